package com.ralvevel.newfind.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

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
        HttpPost httppost = new HttpPost(uri);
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

    // Passes checked exceptions on to the caller unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
