/*
 * Abstract base that adds no fields to RestRequest; some requests extend it.
 */
package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

public abstract class LotteryRequest extends RestRequest {

}
