package com.ralvevel.newfind.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtils {

    /**
     * Returns the body with line breaks removed, or an empty string when the status is not 200 or
     * there is no entity.
     */
    public static String fetchResponse(String uri, StringBuffer cookies) throws IOException {
        BufferedReader reader = null;
        StringBuffer sb = new StringBuffer();
        HttpPost httppost = new HttpPost(encodeQuery(uri));
        if (cookies != null)
            httppost.setHeader("cookie", cookies.toString());
        HttpClient client = new DefaultHttpClient();
        HttpParams params = client.getParams();
        // 1 s to connect, 5 s between reads; timeouts surface as exceptions to the caller.
        HttpConnectionParams.setConnectionTimeout(params, 1000);
        HttpConnectionParams.setSoTimeout(params, 5000);
        try {
            HttpResponse response = client.execute(httppost);
            HttpEntity entity = response.getEntity();
            int stateCode = response.getStatusLine().getStatusCode();
            if (stateCode == HttpStatus.SC_OK && entity != null) {
                reader = new BufferedReader(new InputStreamReader(entity.getContent()));
                String line = null;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
            }
        } catch (Exception e) {
            // Network IOExceptions reach the caller as they are.
            throw rethrow(e);
        }
        return sb.toString();
    }

    /**
     * Callers put raw text (comments, nicknames, links) into the query; each value is URL-encoded
     * here, e.g. "content=a b" becomes "content=a+b". A new pair starts only where "&name=" follows,
     * so a typed '&' stays inside its value. A null url comes back null, for the caller to refuse.
     */
    public static String encodeQuery(String url) throws UnsupportedEncodingException {
        int q = url == null ? -1 : url.indexOf('?');
        if (q < 0) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url.substring(0, q + 1));
        String[] pairs = url.substring(q + 1).split("&(?=\\w+=)", -1);
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            if (i > 0) {
                sb.append('&');
            }
            if (eq < 0) {
                sb.append(pairs[i]);
            } else {
                sb.append(pairs[i], 0, eq + 1).append(URLEncoder.encode(pairs[i].substring(eq + 1), "UTF-8"));
            }
        }
        return sb.toString();
    }

    // Passes checked exceptions on to the caller unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
