/*
 * Turns a JSON reply into NearbyPerson records gathered in one static list that is returned
 * itself, not a copy. st = true clears it first, while false appends to earlier results. A
 * return_code other than "1" gives null; a JSON error stops the loop and returns the records added
 * before it.
 */
package com.ralvevel.newfind.utils;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ralvevel.newfind.model.NearbyPerson;

/**
 * 清单解析
 * 
 */
public class MessageListParser {

	/**
	 * Shared by every call; a list returned earlier changes when a later call clears or appends to
	 * it.
	 */
	private static List<NearbyPerson> messages = new ArrayList<NearbyPerson>();

	public static List<NearbyPerson> parseMessages(String str, boolean st) {
		NearbyPerson mes = null;
		JSONObject json = null;
		if (st) {
			messages.clear();
		}
		Log.i("123", "data----------" + str);

		try {
			json = new JSONObject(str);
			// A missing return_code throws and is caught, returning the list instead of null.
			if (!json.getString("return_code").equals("1")) {
				return null;
			}
			JSONArray array = json.getJSONArray("messages");
			for (int i = 0; i < array.length(); i++) {
				mes = new NearbyPerson();
				JSONObject o = array.getJSONObject(i);
				mes.setInTime(o.getString("in_time"));
				// Numeric fields are read with type coercion; a missing key or non-numeric value
				// throws JSONException. String fields are still cast and need exact JSON types.
				mes.setFromUserId(o.getInt("from_user_id"));
				mes.setPictureLink((String) o.get("picture_link"));
				mes.setUserNickname((String) o.get("user_nickname"));
				mes.setDistance(o.getDouble("juli"));
				mes.setUserSignature((String) o.get("user_signature"));
				mes.setId(o.getInt("id"));
				mes.setContent((String) o.get("content"));
				Log.d("content.toString()", "" + o.get("content").toString().length()+"+"+o.get("content").toString());
				// An exact match on this text marks the message as an image post.
				if (o.get("content").toString().equals("上传了自拍照片")) {
					mes.setImgFlag(true);
				} else {
					mes.setImgFlag(false);
				}
				mes.setUserIcon((String) o.get("user_icon"));
				mes.setPictureWantknow(o.getInt("picture_wantknow"));
				mes.setPictureId(o.getInt("picture_id"));
				mes.setPictureBelike(o.getInt("picture_belike"));
				mes.setMessageType(o.getInt("message_type"));
				messages.add(mes);
			}
			Log.d("listGuangChangs.length", messages.size() + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return messages;
	}
}
