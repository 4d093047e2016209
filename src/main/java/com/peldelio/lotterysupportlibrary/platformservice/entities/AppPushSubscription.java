package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * One push opt-in flag for one category, given by type.
 */
public class AppPushSubscription
{
	/**
	 * The constants are static, so they never go into the JSON.
	 */
	@JsonIgnore
    public static final int WIN_NOTIFY = 0;
	@JsonIgnore
    public static final int GAMES = 1;
	@JsonIgnore
    public static final int PROMO = 2;

    public int type;
	public boolean subscription;
}
