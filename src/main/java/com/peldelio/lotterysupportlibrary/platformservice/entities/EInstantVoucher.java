package com.peldelio.lotterysupportlibrary.platformservice.entities;

import org.joda.time.DateTime;

/**
 * Electronic instant voucher with barcode, names and validity time.
 */
public class EInstantVoucher
{
	public String barcode;
	public String name;
	public String gameName;
	public DateTime valid;
}
