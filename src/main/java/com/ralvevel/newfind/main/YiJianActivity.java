/*
 * Feedback screen laid out as a chat list. Past suggestions load into a DropdownListView through
 * ChatLoadTask, and SendSuggestionClickListener sends new ones. The input box supports face images
 * written as #[face/png/f_static_NNN.png]# tokens; the helpers insert them as image spans and
 * delete each token as one unit. messageList and opinionList are the same LinkedList the
 * ChatListAdapter shows. createChatInfo builds entries for it, stamped with the current time.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.ChatListAdapter;
import com.ralvevel.newfind.bean.ChatInfo;
import com.ralvevel.newfind.plugin.DropdownListView;
import com.ralvevel.newfind.plugin.MyEditText;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public class YiJianActivity extends BaseActivity {
	private FrameLayout faceContainer;
	ChatListAdapter opinionAdapter;
	DropdownListView opinionListView;
	MyEditText inputEditText;
	String requestUrl;
	String titleText;
	StringBuffer cookieBuffer;
	private Button sendButton;
	// 存放表情名
	private List<String> faceNames;
	private int faceRows = 3;
	private int faceColumns = 7;
	private String currentTime;
	private String inputText;
	private String userId;
	String opinionSummary;
	LinkedList<ChatInfo> messageList = new LinkedList<ChatInfo>();
	/**
	 * Both names point to the same list, which the adapter displays; this is not a copy.
	 */
	LinkedList<ChatInfo> opinionList = messageList;
	private Handler handler = new YiJianRefreshHandler(this);

	/**
	 * type goes straight into fromOrTo. The timestamp uses the pattern with two spaces between
	 * date and time, and currentTime is overwritten with every stamp.
	 */
	final ChatInfo createChatInfo(String content, int type) {
		ChatInfo chatInfo = new ChatInfo();
		chatInfo.content = content;
		chatInfo.fromOrTo = type;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd  HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		currentTime = simpleDateFormat.format(date);
		chatInfo.time = currentTime;
		return chatInfo;
	}

	private void initViews() {
		faceContainer = (FrameLayout) findViewById(R.id.fl_facecontainer);
		opinionListView = (DropdownListView) findViewById(R.id.opinion_listview);
		// The adapter wraps messageList directly, so changes made through either list name appear
		// after the adapter is notified.
		opinionAdapter = new ChatListAdapter(YiJianActivity.this, messageList);
		opinionListView.setAdapter(opinionAdapter);

		inputEditText = (MyEditText) findViewById(R.id.sendmessage_edittext);
		sendButton = (Button) findViewById(R.id.sendmessage_button);

		inputText = inputEditText.getText().toString();

		if (!inputText.contains("emotion_del_normal")) {
			// 非删除动作
			insertText(buildFaceSpannable(inputText));
		} else {
			// 删除文字或者表情
			deleteFaceOrChar();
		}

		// 表情输入
		inputEditText.addTextChangedListener(new FaceSpanTextWatcher(this));

		// 发送意见
		sendButton.setOnClickListener(new SendSuggestionClickListener(this));

		faceContainer.setOnClickListener(new YiJianBackClickListener(this));
	}

	/**
	 * Any selected range is replaced with nothing first, and the insertion happens at the cursor
	 * end. The end is read again after that replace because removing the selection moves the
	 * cursor; a selection of 3..7 becomes a cursor at 3.
	 */
	private void insertText(CharSequence text) {
		int iCursorStart = Selection.getSelectionStart(inputEditText.getText());
		int iCursorEnd = Selection.getSelectionEnd(inputEditText.getText());

		if (iCursorStart != iCursorEnd) {
			inputEditText.getText().replace(iCursorStart, iCursorEnd, "");
		}
		int iCursorEndInner = Selection.getSelectionEnd(inputEditText.getText());
		inputEditText.getText().insert(iCursorEndInner, text);
	}

	/**
	 * 判断即将删除的字符串是否是表情
	 */
	private boolean isFaceAt(int location) {
		// The token #[face/png/f_static_000.png]# is 29 characters long, so only the last 29
		// characters before location are tested against the pattern with three digits. Text
		// shorter than that can never end in a face.
		String str = inputEditText.getText().toString().subSequence(0, location)
				.toString();
		if (str.length() >= "#[face/png/f_static_000.png]#".length()) {
			str = str.substring(
					str.length() - "#[face/png/f_static_000.png]#".length(),
					str.length());
			Pattern p = Pattern
					.compile("(\\#\\[face/png/f_static_)\\d{3}(.png\\]\\#)");
			return p.matcher(str).matches();
		}
		return false;
	}

	/**
	 * Works like backspace: a selection is removed whole, and a bare cursor removes a face token
	 * ending there in one step, otherwise one character. For example, a token ending at cursor 40
	 * deletes 11..40. Empty text or a cursor at 0 changes nothing.
	 */
	private void deleteFaceOrChar() {
		if (inputEditText.getText().length() == 0) {
			return;
		}

		// 删除文字或者表情
		int iCursorEnd = Selection.getSelectionEnd(inputEditText.getText());
		int iCursorStart = Selection
				.getSelectionStart(inputEditText.getText());

		if (iCursorEnd > 0) {
			if (iCursorEnd == iCursorStart) {
				if (isFaceAt(iCursorEnd)) {
					inputEditText.getText().delete(iCursorEnd
							- "#[face/png/f_static_000.png]#".length(),
							iCursorEnd);
				} else {
					inputEditText.getText().delete(iCursorEnd - 1, iCursorEnd);
				}
			} else {
				inputEditText.getText().delete(iCursorStart, iCursorEnd);
			}
		}
	}

	/**
	 * 获取表情列表
	 */
	private void loadFaceNames() {
		try {
			// Collects the file names under the face/png assets and drops the delete-button image,
			// so only faces remain. On an asset error the list stays empty or partial and the
			// exception is only printed.
			faceNames = new ArrayList<String>();
			String[] names = getAssets().list("face/png");
			for (int i = 0; i < names.length; i++) {
				faceNames.add(names[i]);
			}
			// 删除掉一个按钮
			faceNames.remove("emotion_del_normal.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Appends the given text and covers all of it with an ImageSpan decoded from the asset at that
	 * same path. If the asset cannot be opened, the exception is printed and the plain text comes
	 * back without a span.
	 */
	private SpannableStringBuilder buildFaceSpannable(
			String faceName) {
		SpannableStringBuilder sb = new SpannableStringBuilder();
		try {
			sb.append(faceName);
			// start is always 0, because the builder begins empty.
			int start = sb.length() -faceName.length();
			int end = sb.length();
			sb.setSpan(
					new ImageSpan(this, BitmapFactory
							.decodeStream(getAssets().open(faceName))),
					start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sb;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_yijian);
		loadFaceNames();
		initViews();
		userId = AppConfig.userId;

		SharedPreferences viewCommentSP = getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		// Uses the cookie string LoginTask saved at login, or an empty buffer if none was stored.
		cookieBuffer = new StringBuffer(viewCommentSP
				.getString("cookie", ""));

		// For example, user 5 gives AppConfig.baseUrl followed by
		// SuggestionAction_getSuggestion.action?user_id=5.
		requestUrl = new StringBuilder(String.valueOf(AppConfig.baseUrl))
				.append("SuggestionAction_getSuggestion.action?user_id=")
				.append(AppConfig.userId).toString();

		// The task runs asynchronously, and results posted to the UI thread cannot arrive before
		// onCreate returns. So the log below shows the list before those results.
		new ChatLoadTask(this, this)
				.execute(new Void[0]);
		
		Log.i("123", "yiJians意见列表集合--------"+opinionList.toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
