package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * Electronic bet slip with barcode, name and validity time.
 */
public class EBetslip
{
	public String barcode;
	public String name;
	public DateTime valid;
}
