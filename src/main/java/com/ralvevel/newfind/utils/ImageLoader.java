/*
 * Fetches an image by HTTP GET on the calling thread and decodes it into a Bitmap. Any status
 * other than 200 and any exception give null. The connection is disconnected on every path.
 */
package com.ralvevel.newfind.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking image download for the background tasks; call it off the main thread.
 */
public class ImageLoader {

	/**
	 * GET of url with the session cookie, when given; null when the image can't be had.
	 */
	public static Bitmap loadBitmap(String url, Context context, StringBuffer cookie) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(30000);
			// A null or empty cookie buffer sends no cookie header.
			if (cookie != null && cookie.length() > 0) {
				conn.setRequestProperty("cookie", cookie.toString());
			}
			// Only 200 is accepted, so other 2xx replies also give null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				// decodeStream itself returns null when the bytes aren't a decodable image.
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
