/*
 * Reports the client platform, which the constructor fixes to Android after the base constructor
 * has set appId.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformMobileAppVersionRequest extends RestRequest {
    public String platform;

    public PlatformMobileAppVersionRequest(){
        platform = "Android";
    }
}
