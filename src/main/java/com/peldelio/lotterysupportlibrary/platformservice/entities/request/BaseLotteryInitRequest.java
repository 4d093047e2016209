package com.peldelio.lotterysupportlibrary.platformservice.entities.request;

/**
 * Use this class when there are no request parameters
 */
public class BaseLotteryInitRequest extends RestRequest {

}
