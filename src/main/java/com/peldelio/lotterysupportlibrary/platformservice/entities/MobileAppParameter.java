package com.peldelio.lotterysupportlibrary.platformservice.entities;

import java.io.Serializable;

/**
 * Name-value pair; Serializable so it can be passed in serialized form.
 */
public class MobileAppParameter implements Serializable
{
	public String name;
	public String value;
}
