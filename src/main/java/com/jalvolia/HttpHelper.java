/*
 * Drains an HttpClient response body into one String, using the charset the response declares or
 * UTF-8 when it declares none; the entity is consumed.
 */
package com.jalvolia;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class HttpHelper {

	/** Returns the response body as a String. */
	public static String request(HttpResponse response) throws IOException {
		return EntityUtils.toString(response.getEntity(), "UTF-8");
	}
}
