package com.peldelio.lotterysupportlibrary.gcpv2service

import com.peldelio.lotterysupportlibrary.gcpv2service.entities.EuromillionMoveResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionResponse
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionSystemResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface containing all Methods needed for communication with the GCP Webservice (Euromillionen).
 * When using it to generate a Retrofit Service, always use the Http Methods as defined by the WebService!
 */
interface GCP2Service {

    /**
     * Sends a Move request to the server during step 'Place Bet' (Wetteinsatz setzen).
     */
    @GET("/html/gcpLotteryNew?gameName=euromillionen&j_game_frontend_name=euromillion_html")
    fun euromillionNormalMove(
        @Query("xml") xml: String,
        @Query("sessionID") sessionToken: String,
    ): Observable<EuromillionMoveResponse>

    /**
     * Sends a Move request to the server during step 'Place Bet' (Wetteinsatz setzen).
     */
    @GET("/html/gcpLotteryNew?gameName=euromillionensystem&j_game_frontend_name=euromillionsystem_html")
    fun euromillionSystemMove(
        @Query("xml") xml: String,
        @Query("sessionID") sessionToken: String,
    ): Observable<EuromillionMoveResponse>

    /**
     * Sends an Init request to the server which is usually called during step 'Place Bet' (Wetteinsatz setzen).
     * Retrieves the general params and credentials for this game.
     */
    @GET("/html/gcpLotteryNew?gameName=euromillionen&j_game_frontend_name=euromillion_html&xml=%3CGCPRequest%20version%3D%221%22%3E%3CLotteryInitEuromillion%20%2F%3E%3C%2FGCPRequest%3E")
    fun initEuromillions(): Observable<LotteryInitEuromillionResponse>

    /**
     * Sends an Init request to the server which is usually called during step 'Place Bet' (Wetteinsatz setzen)
     * for Systems.
     * Retrieves the general params and credentials for this game.
     */
    @GET("/html/gcpLotteryNew?gameName=euromillionensystem&j_game_frontend_name=euromillionsystem_html&xml=%3CGCPRequest%20version=%221%22%3E%3CLotteryInitEuromillionSystem%3E%3C/LotteryInitEuromillionSystem%3E%3C/GCPRequest%3E")
    fun initEuromillionsSystem(): Observable<LotteryInitEuromillionSystemResponse>

}
