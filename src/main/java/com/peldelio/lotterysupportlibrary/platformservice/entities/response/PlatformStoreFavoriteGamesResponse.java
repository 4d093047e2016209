package com.peldelio.lotterysupportlibrary.platformservice.entities.response;

/**
 * The list of favorite games is stored on the order platform.
 */
public class PlatformStoreFavoriteGamesResponse extends RestSessionResponse {
}
