/*
 * Holds the relative request paths that the service interface's GET annotations point at: two
 * carry a fixed encoded content query, and the move path gets its content at call time.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service

object Config {
    const val GCP3SERVICE_LOTTO = "/html/gcp3Lottery?type=xml&content=%3Cns5%3ALottoNormalInit%20xmlns%3Ans5%3D%22LottoRequests%22%20gameFrontend%3D%22lotto_html%22%2F%3E"
    const val GCP3SERVICE_LOTTO_SYSTEM = "html/gcp3Lottery?type=xml&content=%3Cns5%3ALottoSystemInit%20xmlns%3Ans5%3D%22LottoRequests%22%20gameFrontend%3D%22lotto_html%22%2F%3E"
    const val GCP3SERVICE_MOVE = "html/gcp3Lottery?type=xml"
}
