/*
 * Turns an HTTP response body into a parsed object: it feeds the body's byte stream to an Android
 * pull parser and hands that parser to InfoServiceParser.readInfoService.
 */
package com.peldelio.lotterysupportlibrary.infoservice.retrofit2;

import android.util.Log;
import android.util.Xml;

import com.peldelio.lotterysupportlibrary.infoservice.InfoServiceParser;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import retrofit2.Converter;

final class InfoServiceResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private static final String TAG = InfoServiceResponseBodyConverter.class.getSimpleName();
	
	@Override 
	public T convert(ResponseBody body) throws IOException {
		InputStream stream = null;
		try {
			stream = body.byteStream();
			
			XmlPullParser xmlPullParser = Xml.newPullParser();
			xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			// A null encoding lets the parser detect the charset from the XML declaration or the
			// byte stream.
			xmlPullParser.setInput(stream, null);
			// Moves to the root start tag so readInfoService begins there; it throws if the first
			// real content is not a tag.
			xmlPullParser.nextTag();
		
			// The cast is unchecked because of erasure, so a type mismatch surfaces only where the
			// caller uses the result.
			return (T) InfoServiceParser.readInfoService(xmlPullParser);
		} catch (XmlPullParserException | IOException e) {
			e.printStackTrace();
			// Parse and I/O failures leave as an unchecked RuntimeException, not as the declared
			// IOException.
			throw new RuntimeException(e);
		} finally {
			// The stream is closed on success and failure alike; an error while closing is only
			// logged, so it never hides the result or the original exception.
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Log.e(TAG, "error", e);
				}
			}
		}
	}
}
