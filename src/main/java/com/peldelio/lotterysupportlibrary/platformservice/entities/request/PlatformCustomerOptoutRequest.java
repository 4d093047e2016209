/*
 * Sends the installation token, email and privacy-policy flag; the flag is always written, false
 * by default.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformCustomerOptoutRequest extends RestRequest {
    public String installationToken;
    public String email;
    public boolean privacyPolicyAccepted;
}
