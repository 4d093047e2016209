package com.peldelio.lotterysupportlibrary.platformservice.entities;

/**
 * Session parameter names and values.
 */
public class SessionData
{
	public String viewmodeParameterName;
	public String viewmodeValueApp;
	public String sessionCookieName;
	public String sessionTokenName;
	public String sessionCookie;
	public String sessionToken;

	/**
	 * Prints name=value pairs joined by ';', including the raw token and cookie values.
	 */
	@Override
	public String toString()
	{
		return "SessionData: " +
				       viewmodeParameterName + "=" + viewmodeValueApp + ";" +
				       sessionTokenName + "=" + sessionToken + ";" +
				       sessionCookieName + "=" + sessionCookie;
	}
}
