/*
 * Shows a user's nickname and avatar above a list of messages loaded from the server. onCreate
 * wires the views and reads the user id, avatar URL and nickname from the intent extras, plus a
 * stored cookie. onResume starts MessageLoadTask with this activity as its MessageListener.
 * onResult then parses the reply into five parallel arrays, starts the avatar load and sets a new
 * MessageListAdapter. Because the load restarts on every resume, the list is rebuilt each time the
 * screen comes back.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.utils.MessageListener;
import com.ralvevel.secondphase.common.BaseActivity;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProbablyActivity extends BaseActivity implements MessageListener{
	ListView resultList;
	HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
	boolean isKnown;
	String userId = "";
	String iconUrl = "";
	String nickname = "";
	StringBuffer cookieBuffer;
	String token;
	private TextView nicknameView;
	private RoundImageView avatarView;
	private ImageView backImage;
	private ImageView chatImage;
	private TextView messageView;
	private Button actionButton;
	/**
	 * Parallel arrays that are all sized to the length of the "result" array; index i in each
	 * describes the same message.
	 */
	private String[] contents;
	private String[] inTimes;
	private int[] readFlags;
	private int[] messageTypes;
	private int[] suoyaoTypes;
	@Override
	public void onRequestStart() {
		
	}
	@Override
	public void onResult(Object result) {
		// result must be non-null, because toString is called on it directly.
		String json = result.toString();
		Log.i("123", "ProbablyActivity----result-----"+json);
		try {
			JSONObject jObject = new JSONObject(json);
			// Expects a boolean isKnown and a result array whose items carry content, in_time,
			// isread, message_type and suoyao_type. A missing key throws JSONException, which is
			// only logged. The adapter below is still built from whatever the arrays hold at that
			// point: items after the failure keep null strings and 0 ints.
			isKnown = jObject.getBoolean("isKnown");
			Log.i("123", "ProbablyActivity1111----isKnown----"+isKnown);
			JSONArray arr = jObject.getJSONArray("result");
			contents = new String[arr.length()];
			inTimes = new String[arr.length()];
			readFlags = new int[arr.length()];
			messageTypes = new int[arr.length()];
			suoyaoTypes = new int[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				contents[i] = obj.getString("content");
				inTimes[i] = obj.getString("in_time");
				readFlags[i] = obj.getInt("isread");
				messageTypes[i] = obj.getInt("message_type");
				suoyaoTypes[i] = obj.getInt("suoyao_type");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}   
		// The avatar and nickname come from the intent extras captured in onCreate, not from this
		// reply.
		new IconLoadTask(ProbablyActivity.this, avatarView, iconUrl).execute();
		nicknameView.setText(nickname);
		MessageListAdapter adapter = new MessageListAdapter(this, ProbablyActivity.this, contents, messageTypes, inTimes, suoyaoTypes, readFlags);
		resultList.setAdapter(adapter);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_probably);
		nicknameView = (TextView) findViewById(R.id.probably_nickname);
		messageView = (TextView) findViewById(R.id.group_message);
		chatImage = (ImageView) findViewById(R.id.group_chat);
		backImage = (ImageView) findViewById(R.id.back);
		backImage.setOnClickListener(new ProbablyClickListener(this));
		avatarView = (RoundImageView) findViewById(R.id.probably_head);
		resultList = (ListView) findViewById(R.id.message_result_list);
		actionButton = (Button) findViewById(R.id.action_button);
		actionButton.setOnClickListener(new ProbablyClickListener(this));
		avatarView.setOnClickListener(new ProbablyClickListener(this));
		backImage.setOnClickListener(new ProbablyClickListener(this));
		messageView.setOnClickListener(new ProbablyClickListener(this));
		chatImage.setOnClickListener(new ProbablyClickListener(this));
		SharedPreferences preferences = getSharedPreferences("SP", MODE_PRIVATE);
		// Cookie from the "SP" preferences, or empty if none is stored.
		cookieBuffer = new StringBuffer(preferences.getString("cookie", ""));
		Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			// Without extras these keep their "" defaults. A missing key inside the extras yields
			// null.
			userId = bundle.getString("id");
			iconUrl = bundle.getString("icon");
			nickname = bundle.getString("user_nickname");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the messages are reloaded each time the screen returns.
		new MessageLoadTask(ProbablyActivity.this, getApplicationContext(), this).execute();
	}
}
