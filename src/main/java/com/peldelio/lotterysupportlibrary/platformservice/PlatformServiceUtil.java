/*
 * Declares no members, so it offers only the implicit default constructor.
 */
package com.peldelio.lotterysupportlibrary.platformservice;

public class PlatformServiceUtil {
}
