package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonIgnore;

import org.joda.time.DateTime;

/**
 * Mailbox entry. isRead is skipped by JSON, so it stays false after parsing until set locally.
 */
public class AppMessage
{
	public DateTime creationTime;
	public int messageId;
	public String subject;
	public String body;
	public String actionUrl;
	public String creationTimeDisplay;

	@JsonIgnore
	public boolean isRead;
}
