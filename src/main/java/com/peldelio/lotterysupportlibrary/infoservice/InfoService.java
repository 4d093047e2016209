package com.peldelio.lotterysupportlibrary.infoservice;

import com.peldelio.lotterysupportlibrary.infoservice.entities.Game;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * This interface is used for remote calls (baseURL).
 */
public interface InfoService {

    /**
     * Get the InfoService with all games.
     */
    @GET( Config.Endpoints.INFOSERVICE )
    public Observable<List<Game>> getGames();

}
