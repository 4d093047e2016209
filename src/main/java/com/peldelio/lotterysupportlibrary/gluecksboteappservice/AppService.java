/*
 * Declares Retrofit GET endpoints for banner content; each call returns an RxJava Observable of
 * the converted response. Path placeholders are filled from the annotated parameters.
 */
package com.peldelio.lotterysupportlibrary.gluecksboteappservice;

import com.peldelio.lotterysupportlibrary.appservice.entities.Banner;
import com.peldelio.lotterysupportlibrary.appservice.entities.CardSection;
import com.peldelio.lotterysupportlibrary.appservice.entities.Image;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AppService {

    @GET("/banner/v1/productcategories/{product}")
    public Observable<List<CardSection>> getCategoryCards( @Path("product") String product );

    /**
     * The density fills the last path segment between @ and x, so productId "p" with density 2
     * requests /banner/v1/winquery/p@2x.
     */
    @GET("/banner/v1/winquery/{product}@{size}x")
    public Observable<Image> getWinQueryBanner( @Path("product") String productId, @Path("size") int density );

    @GET("/banner/v1/product/{product}@{size}x")
    public Observable<List<Banner>> getBanners( @Path("product") String productId, @Path("size") int density );

    @GET("/banner/v1/secondchance/{id}")
    public Observable<Banner> getSecondChanceBanner( @Path("id") String id );

}
