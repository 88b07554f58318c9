/*
 * Gives callers a client with fixed connect and read timeouts. Nothing is cached, so every call
 * returns an independent client with its own cookie store.
 */
package com.ralvevel.secondphase.callback;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * A new client for each request. It is a DefaultHttpClient, whose cookie store PostTask reads
 * after a login.
 */
class HttpClientFactory {

	static HttpClient createClient(Context context) {
		HttpParams params = new BasicHttpParams();
		// Connecting fails after 5 s. Once connected, each read waits up to 30 s for data before
		// it fails.
		HttpConnectionParams.setConnectionTimeout(params, 5000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		return new DefaultHttpClient(params);
	}
}
