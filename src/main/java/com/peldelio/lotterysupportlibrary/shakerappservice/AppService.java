/*
 * Retrofit interface: each method sends a GET to its ConfigShaker path constant and fills the
 * path's named placeholder from its argument. It returns an RxJava Observable of the parsed body,
 * so no request goes out until something subscribes.
 */
package com.peldelio.lotterysupportlibrary.shakerappservice;

import com.peldelio.lotterysupportlibrary.appservice.ConfigShaker;
import com.peldelio.lotterysupportlibrary.appservice.entities.Banner;
import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection;
import com.peldelio.lotterysupportlibrary.appservice.entities.JSONPage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The shaker's app service, on the ConfigShaker paths.
 */
public interface AppService {

    @GET( ConfigShaker.PRODUCT )
    public Observable<List<Banner>> getBanners( @Path("product") String product );

    @GET( ConfigShaker.PRODUCTCATEGORIES )
    public Observable<List<CardSection>> getCategoryCards( @Path("product") String product );

    @GET( ConfigShaker.JSONPAGE )
    public Observable<JSONPage> getJsonPage( @Path("pagename") String pagename );

}
