/*
 * Holds relative endpoint paths for the gcp2 lottery service, gathered in the nested Endpoints
 * class.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service;

/**
 * Configuration of gcp2 services.
 */
public final class Config {

    /**
     * Each path picks a game through the gameName and j_game_frontend_name query parameters.
     */
    public static final class Endpoints {
        public static final String GCP2SERVICE_MOVE_SYSTEM = "/html/gcpLotteryNew?gameName=euromillionensystem&j_game_frontend_name=euromillionsystem_html";
        public static final String GCP2SERVICE_MOVE = "/html/gcpLotteryNew?gameName=euromillionen&j_game_frontend_name=euromillion_html";
        /**
         * The EUML paths add an xml parameter that is already URL-encoded, so encoding these
         * strings once more would change the request.
         */
        public static final String GCP2SERVICE_EUML = "/html/gcpLotteryNew?gameName=euromillionen&j_game_frontend_name=euromillion_html&xml=%3CGCPRequest%20version%3D%221%22%3E%3CLotteryInitEuromillion%20%2F%3E%3C%2FGCPRequest%3E";
        public static final String GCP2SERVICE_EUML_SYSTEM = "/html/gcpLotteryNew?gameName=euromillionensystem&j_game_frontend_name=euromillionsystem_html&xml=%3CGCPRequest%20version=%221%22%3E%3CLotteryInitEuromillionSystem%3E%3C/LotteryInitEuromillionSystem%3E%3C/GCPRequest%3E";
    }

}
