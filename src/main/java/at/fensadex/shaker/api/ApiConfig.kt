/*
 * Base URLs for the HTTP services; every constant here except BASE_URL_APPSERVICE resolves to the
 * same host.
 */
package at.fensadex.shaker.api

object ApiConfig {

    private const val BASE_URL_W2D = "www.games.example"
    const val BASE_URL_WEBVIEW = "https://$BASE_URL_W2D"

    const val BASE_URL_PLATFORMSERVICE = "https://$BASE_URL_W2D"
    const val BASE_URL_GCP2SERVICE = "https://$BASE_URL_W2D"
    const val BASE_URL_GCP3SERVICE = "https://$BASE_URL_W2D"
    const val BASE_URL_DATASERVICE = "https://$BASE_URL_W2D"


    const val BASE_URL_APPSERVICE = "https://app.service.example"

}
