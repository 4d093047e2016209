/*
 * Retrofit converter factory that turns gcp2 response bodies into three result classes by passing
 * the body's byte stream to GCP2Parser. responseBodyConverter matches the requested type by class
 * name. Any other class, and any non-Class type, falls through to the base factory, which in
 * Retrofit returns null so that the next registered factory is tried. Request bodies are never
 * handled here.
 */
package com.peldelio.lotterysupportlibrary.gcpv2service;

import com.peldelio.lotterysupportlibrary.gcpv2service.entities.EuromillionMoveResponse;
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.GCPMoveResponse;
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionResponse;
import com.peldelio.lotterysupportlibrary.gcpv2service.entities.LotteryInitEuromillionSystemResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts response-body to {@link LotteryInitEuromillionResponse}, {@link LotteryInitEuromillionSystemResponse} or {@link EuromillionMoveResponse}.
 */
public class GCP2ConverterFactory extends Converter.Factory {

    /**
     * Only way to get an instance, since the constructor is private. The factory keeps no state,
     * so one instance can serve every Retrofit call.
     */
    public static GCP2ConverterFactory create() {
        return new GCP2ConverterFactory();
    }

    private GCP2ConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Parameterized types such as List<...> are not Class instances, so they skip all three
        // checks.
        if (type instanceof Class<?>) {
            Class<?> cType = (Class<?>)type;

            // Compares names rather than Class identity, so a same-named class from another class
            // loader also matches.
            if (cType.getName().equals(LotteryInitEuromillionResponse.class.getName())) {
                return new Converter<ResponseBody, LotteryInitEuromillionResponse>() {
                    @Override
                    public LotteryInitEuromillionResponse convert(ResponseBody responseBody) throws IOException {
                        return GCP2Parser.parseLotteryInitEuromillionResponse(responseBody.byteStream());
                    }
                };
            }

            if (cType.getName().equals(LotteryInitEuromillionSystemResponse.class.getName())) {
                return new Converter<ResponseBody, LotteryInitEuromillionSystemResponse>() {
                    @Override
                    public LotteryInitEuromillionSystemResponse convert(ResponseBody responseBody) throws IOException {
                        return GCP2Parser.parseLotteryInitEuromillionSystemResponse(responseBody.byteStream());
                    }
                };
            }

            if (cType.getName().equals(EuromillionMoveResponse.class.getName())) {
                return new Converter<ResponseBody, EuromillionMoveResponse>() {
                    @Override
                    public EuromillionMoveResponse convert(ResponseBody responseBody) throws IOException {
                        // The parser yields a general move response, and only its messages are
                        // passed into the Euromillion-specific result.
                        final GCPMoveResponse moveResponse = GCP2Parser.parseMoveResponse(responseBody.byteStream());
                        return new EuromillionMoveResponse(moveResponse.getMessages());
                    }
                };
            }

        }

        // Reached for every unsupported type, so Retrofit moves on to the next registered
        // converter factory.
        return super.responseBodyConverter(type, annotations, retrofit);
    }

}
