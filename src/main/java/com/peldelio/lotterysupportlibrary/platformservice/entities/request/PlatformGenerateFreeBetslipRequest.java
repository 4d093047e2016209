/*
 * Installation token plus beacon UID, major and minor under capitalized JSON keys; major and minor
 * are ints, written as 0 when unset.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PlatformGenerateFreeBetslipRequest extends RestRequest {
    public String installationToken;

    @JsonProperty("BeaconUID")
    public String beaconUID;
    @JsonProperty("BeaconMajor")
    public int beaconMajor;
    @JsonProperty("BeaconMinor")
    public int beaconMinor;
}
