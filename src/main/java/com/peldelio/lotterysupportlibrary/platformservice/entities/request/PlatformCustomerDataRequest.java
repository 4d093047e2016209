/*
 * Adds no fields; the request consists only of the inherited base fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformCustomerDataRequest extends RestRequest {}
