/*
 * Retrofit converter factory for the gcp3 service that maps three response classes to GCP3Parser
 * calls reading the body's byte stream. responseBodyConverter compares the requested class name
 * with each supported class. Non-Class types and other classes fall through to the base factory,
 * which in Retrofit returns null so later factories are tried. Request bodies always go to the
 * base factory.
 */
package com.peldelio.lotterysupportlibrary.gcpv3service;

import com.peldelio.lotterysupportlibrary.gcpv3service.entities.GCPMoveResponse;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoNormalInitResponse;
import com.peldelio.lotterysupportlibrary.gcpv3service.entities.LottoSystemInitResponse;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converts response-body to {@link LottoNormalInitResponse}, {@link LottoSystemInitResponse} or {@link GCPMoveResponse}.
 */
public class GCP3ConverterFactory extends Converter.Factory {

    /**
     * Sole way to get an instance, because the constructor is private.
     */
    public static GCP3ConverterFactory create() {
        return new GCP3ConverterFactory();
    }

    private GCP3ConverterFactory() {
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Generic types are not Class instances and go straight to the fallback.
        if (type instanceof Class<?>) {
            Class<?> cType = (Class<?>)type;

            // Matching is by class name, so a class of equal name from another class loader also
            // matches.
            if (cType.getName().equals(LottoNormalInitResponse.class.getName())) {
                return new Converter<ResponseBody, LottoNormalInitResponse>() {
                    @Override
                    public LottoNormalInitResponse convert(ResponseBody responseBody) throws IOException {
                        return GCP3Parser.parseLottoNormalInitResponse(responseBody.byteStream());
                    }
                };
            }

            if (cType.getName().equals(LottoSystemInitResponse.class.getName())) {
                return new Converter<ResponseBody, LottoSystemInitResponse>() {
                    @Override
                    public LottoSystemInitResponse convert(ResponseBody responseBody) throws IOException {
                        return GCP3Parser.parseLottoSystemInitResponse(responseBody.byteStream());
                    }
                };
            }

            if (cType.getName().equals(GCPMoveResponse.class.getName())) {
                return new Converter<ResponseBody, GCPMoveResponse>() {
                    @Override
                    public GCPMoveResponse convert(ResponseBody responseBody) throws IOException {
                        // The parser result is returned as is, unlike the gcp2 factory, which
                        // copies only the messages into a new object.
                        return GCP3Parser.parseMoveResponse(responseBody.byteStream());
                    }
                };
            }

        }

        // Any unmatched type ends here, and Retrofit then asks the next converter factory.
        return super.responseBodyConverter(type, annotations, retrofit);
    }

}
