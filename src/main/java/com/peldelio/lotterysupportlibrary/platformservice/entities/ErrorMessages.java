package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The JSON key "Message" holds a list, mapped here by annotation.
 */
public class ErrorMessages
{
	@JsonProperty("Message")
	public List<Message> messageList;
}
