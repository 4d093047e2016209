package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * One error or info message of a platform response: key names the case, description is the text
 * to show.
 */
public class Message
{
	public String key;
	public String description;
}
