/*
 * Newsletter status query keyed by installation token and email.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public class PlatformGetNewsletterStatusRequest extends LotteryRequest {
    public String installationToken;
    public String email;
}
