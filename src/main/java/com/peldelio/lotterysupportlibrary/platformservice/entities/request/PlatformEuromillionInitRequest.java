/*
 * Euromillion init request with no parameters beyond the inherited base fields.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformEuromillionInitRequest extends BaseLotteryInitRequest {
}
