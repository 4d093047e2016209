/*
 * Retrofit converter factory that answers every response type with an
 * InfoServiceResponseBodyConverter, while request bodies and string parameters fall through to the
 * base Converter.Factory.
 */
package com.peldelio.lotterysupportlibrary.infoservice.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class InfoServiceConverterFactory extends Converter.Factory {

	public static InfoServiceConverterFactory create() {
		return new InfoServiceConverterFactory();
	}
	
	// We can't instantiate this directly, use {@link #create()} instead.
	private InfoServiceConverterFactory() {
	}
	
	/**
	 * Type and annotations are ignored, so every endpoint served by this factory is read by the
	 * same XML parser, whatever return type it declares.
	 */
	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(
			Type type, Annotation[] annotations, Retrofit retrofit) {
		return new InfoServiceResponseBodyConverter<>();
	}

	/**
	 * The base Converter.Factory returns null, which makes Retrofit try the next registered
	 * factory for request bodies.
	 */
	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type,
			Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
			Retrofit retrofit) {
		return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
	}

	@Override
	public Converter<?, String> stringConverter(Type type,
			Annotation[] annotations, Retrofit retrofit) {
		return super.stringConverter(type, annotations, retrofit);
	}
}
