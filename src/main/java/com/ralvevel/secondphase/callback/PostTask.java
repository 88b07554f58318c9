/*
 * Runs one POST on a worker thread and passes the outcome to the RequestManager's handler as a
 * message code. The request carries the saved cookie. After a successful call to a session URL,
 * the client's cookies are stored in preferences and in AppConfig. The body is stored in
 * manager.response and is parsed into manager.json only for code 1; the handler reads both fields
 * after the message arrives. Failures post code 0 with an error text, except for location uploads.
 */
package com.ralvevel.secondphase.callback;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.HttpUtils;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.util.DebugLog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class PostTask implements Runnable {
	final RequestManager manager;
	private final String url;
	PostTask (RequestManager _manager, String _url) {
		manager = _manager;
		url = _url;
	}

	@Override
	public void run() {
		HttpClient client = HttpClientFactory.createClient(manager.context);
		DebugLog.log("URL==>", url);
		try {
			// If encoding the URL fails, the error lands in the catch blocks below like a network
			// failure.
			HttpPost post = new HttpPost(HttpUtils.encodeQuery(url));
			if (AppConfig.cookie != null) {
				post.setHeader("cookie", AppConfig.cookie);
			}
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == 200) {
				// 会话相关接口返回后保存cookie
				if (url.contains(AppConfig.SESSION_URL)
						|| url.contains(AppConfig.SESSION_URL_ALT)) {
					StringBuilder sb = new StringBuilder();
					// This cast requires the factory's client to be an AbstractHttpClient, since
					// only that class exposes the cookie store.
					AbstractHttpClient defaultclient = (AbstractHttpClient) client;
					CookieStore cookiestore = defaultclient.getCookieStore();
					List<Cookie> listCookie = cookiestore.getCookies();
					// Builds name=value; pairs and skips any cookie with an empty name or value;
					// for example, cookies A=1 and B=2 give "A=1;B=2;".
					for (int i = 0; i < listCookie.size(); i++) {
						Cookie cookie = listCookie.get(i);
						String name = cookie.getName();
						String value = cookie.getValue();
						if (!TextUtils.isEmpty(name)
								&& !TextUtils.isEmpty(value)) {
							sb.append(name + "=");
							sb.append(value + ";");
						}
					}
					PrefsUtils
							.putString(manager.context, "cookie", sb.toString());
					AppConfig.cookie = sb.toString();
				}
				// The body is stored before the message is sent, because the handler reads it from
				// the manager, not from the message.
				manager.response = EntityUtils.toString(response.getEntity(), "UTF-8");
				DebugLog.log("JSON==>", manager.response.toString());
				Message msg = new Message();
				// A literal body of {0} means the session expired (code 3). The two list URLs skip
				// JSON parsing (code 2). Any other body must parse as JSON, or the JSONException
				// posts code 0.
				if (manager.response.equals("{0}")) {
					msg.what = 3;
				} else if (url.contains("WatermarkAction_Watermarklist")
						|| url.contains("BlacklistAction_getBlacklist")) {
					msg.what = 2;
				} else {
					manager.json = new JSONObject(manager.response);
					msg.what = 1;
				}
				manager.handler.sendMessage(msg);
			} else {
				// For a status other than 200, the error text is the bare status code, for example
				// "404".
				String code = String.valueOf(response.getStatusLine()
						.getStatusCode());
				Message msg = new Message();
				Bundle b = new Bundle();// 存放数据
				b.putString("error", code);
				msg.setData(b);
				msg.what = 0;
				manager.handler.sendMessage(msg);
			}
			// Releases the response entity after the message has been posted.
			response.getEntity().consumeContent();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Location uploads send no message on failure, so their callback never runs and any
			// progress dialog stays open.
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", e.getMessage());
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", e.getMessage());
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (SocketTimeoutException e) {
			// Both timeout types are IOException subclasses, so these catches must come before the
			// IOException catch to be reachable.
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (Error e) {
			// Errors such as OutOfMemoryError are reported to the user with the same generic
			// network message.
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		} catch (JSONException e) {
			// The user sees malformed JSON as the generic network message, not as a parse error.
			e.printStackTrace();
			if(!url.contains("LocationAction_uploadLocation")){
			Message msg = new Message();
			Bundle b = new Bundle();// 存放数据
			b.putString("error", "网络不给力啊，请稍后再试！");
			msg.setData(b);
			msg.what = 0;
			manager.handler.sendMessage(msg);
			}
		}
	}

}
