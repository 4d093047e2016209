package com.peldelio.lotterysupportlibrary.platformservice.entities;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Both JSON keys are capitalised, so the annotations are needed.
 */
public class Messages
{
	@JsonProperty("ErrorMessages")
	public ErrorMessages errorMessages;
	@JsonProperty("InfoMessages")
	public InfoMessages infoMessages;
}
