package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * validated and subscribed are final and set only by the constructors.
 */
public class NewsletterStatus
{
	public String email;
	public final boolean validated;
	public final boolean subscribed;

	/**
	 * Note the order: subscribed comes first. email stays null here.
	 */
	public NewsletterStatus(boolean subscribed, boolean validated)
	{
		this.validated = validated;
		this.subscribed = subscribed;
	}

	public NewsletterStatus(boolean subscribed, boolean validated, String email)
	{
		this.subscribed = subscribed;
		this.validated = validated;
		this.email = email;
	}
}
