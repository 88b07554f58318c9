/*
 * onCreate wires the views, the emoji pages and the helper listeners. Everything else runs through
 * the conversation from EMChatManager and the ChatAdapter built over it. Every outgoing text,
 * picture or voice message passes through send, which adds it to the conversation, hands it to the
 * SDK with this activity as callback and refreshes the list. When the SDK later calls onSuccess or
 * onError, the list is redrawn on the UI thread. The input bar changes mode in onClick by toggling
 * the visibility of the typing, voice and panel views. A receiver lives from onCreate to
 * onDestroy.
 */
package com.ralvevel.secondphase.ui.message;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.PathUtil;
import com.easemob.util.VoiceRecorder;
import com.ralvevel.newfind.huanxin.ChatAdapter;
import com.ralvevel.newfind.huanxin.ExpandGridView;
import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.ExpressionPagerAdapter;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One-to-one chat with the user of the extras user_id / name / chat_user_icon, through the chat
 * SDK: text with emoji, pictures and held-to-record voice. Opening it reads the conversation; a
 * tapped bubble can be deleted, a long-pressed text copied, a failed message sent again.
 */
public class ChatActivityNew extends BaseActivity implements View.OnClickListener, EMCallBack {
	/** Request code of the picture chosen to send; 5 to 14 are the delete confirmations. */
	static final int REQUEST_CODE_LOCAL = 19;

	EditText inputEdit;
	/** moreButton goes back from voice to typing; voiceButton switches to voice. */
	View moreButton, sendButton, voiceButton, emojiPanel, recordToggle, extraPanel, morePanel,
			loadingView, recordingLayout;
	TextView recordHintText;
	ListView messageListView;
	/**
	 * Taken from the user_id extra. It keys the conversation and is the receipt of every sent
	 * message.
	 */
	String toUser;
	/** 1 is a one-to-one chat. */
	int chatType = 1;
	/**
	 * Package-visible so the helper listeners can use them; this class only gives them their
	 * starting values.
	 */
	boolean isLoadingMore;
	boolean hasMoreMessages = true;
	EMConversation conversation;
	ChatAdapter chatAdapter;
	PowerManager.WakeLock wakeLock;
	VoiceRecorder voiceRecorder;

	private View pressToSpeak, attachButton;
	private NewMessageReceiver newMessageReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		// The extra must be present, because it keys the conversation fetched below.
		toUser = getIntent().getStringExtra("user_id");
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle(getIntent().getStringExtra("name"));
		titleBar.setOnTitleBarClickListener(new MessageBackListener(this));

		inputEdit = (EditText) findViewById(R.id.et_sendmessage);
		moreButton = findViewById(R.id.btn_set_mode_keyboard);
		sendButton = findViewById(R.id.btn_send);
		voiceButton = findViewById(R.id.btn_set_mode_voice);
		pressToSpeak = findViewById(R.id.btn_press_to_speak);
		recordToggle = findViewById(R.id.iv_emoticons);
		attachButton = findViewById(R.id.btn_more);
		morePanel = findViewById(R.id.more);
		emojiPanel = findViewById(R.id.vPager);
		extraPanel = findViewById(R.id.ll_btn_container);
		loadingView = findViewById(R.id.pb_load_more);
		recordingLayout = findViewById(R.id.recording_container);
		recordHintText = (TextView) findViewById(R.id.recording_hint);
		messageListView = (ListView) findViewById(R.id.list);
		// The picture button shares this onClick and ends in its final else branch.
		for (View button : new View[] {sendButton, voiceButton, moreButton, recordToggle, attachButton,
				findViewById(R.id.btn_picture)}) {
			button.setOnClickListener(this);
		}
		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		pressToSpeak.setOnTouchListener(new VoiceRecordTouchListener(this));
		messageListView.setOnTouchListener(new TouchHidePanelListener(this));
		messageListView.setOnScrollListener(new LoadMoreScrollListener(this));
		List<View> pages = new ArrayList<View>();
		// Two pages: ee_1 to ee_20 and ee_21 to ee_35. Each ends with the delete key, giving 21
		// and 16 cells.
		pages.add(createEmojiPage(1, 20));
		pages.add(createEmojiPage(21, 35));
		((ViewPager) emojiPanel).setAdapter(new ExpressionPagerAdapter(pages, this));

		wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.SCREEN_DIM_WAKE_LOCK, "newfind:chat");
		voiceRecorder = new VoiceRecorder();

		// The adapter reads from this conversation, so the conversation is fetched before the
		// adapter is built.
		conversation = EMChatManager.getInstance().getConversation(toUser);
		chatAdapter = new ChatAdapter(this, conversation, getIntent().getStringExtra("chat_user_icon"));
		messageListView.setAdapter(chatAdapter);
		// Opens scrolled to the last row, which is the newest message.
		messageListView.setSelection(chatAdapter.getCount() - 1);

		newMessageReceiver = new NewMessageReceiver(this);
		IntentFilter filter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		// before the home screen's receiver, which the open chat's messages do not concern
		filter.setPriority(5);
		// Not exported, so only broadcasts from this app reach it. The matching unregister is in
		// onDestroy.
		registerReceiver(newMessageReceiver, filter, RECEIVER_NOT_EXPORTED);
	}

	/** Emoji ee_first to ee_last, then the delete key. */
	private View createEmojiPage(int first, int last) {
		View page = View.inflate(this, R.layout.expression_gridview, null);
		List<String> names = new ArrayList<String>();
		// The range is inclusive: (1, 20) yields 20 names before delete_expression is added.
		for (int i = first; i <= last; i++) {
			names.add("ee_" + i);
		}
		names.add("delete_expression");
		ExpressionAdapter adapter = new ExpressionAdapter(this, 1, names);
		ExpandGridView grid = (ExpandGridView) page.findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		// Each page's grid gets its own listener, bound to that page's adapter.
		grid.setOnItemClickListener(new SmileItemClickListener(this, adapter));
		return page;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reset on both resume and pause, so messages that arrive while the chat is visible are
		// not left unread.
		conversation.resetUnreadMsgCount();
	}

	@Override
	protected void onPause() {
		super.onPause();
		conversation.resetUnreadMsgCount();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so the receiver lives exactly as long as the
		// activity.
		unregisterReceiver(newMessageReceiver);
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		if (v == sendButton) {
			String content = inputEdit.getText().toString();
			// Empty text is not sent, but text of only spaces is.
			if (content.length() > 0) {
				EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
				message.addBody(new TextMessageBody(content));
				send(message);
				// Cleared only after send has handed the message on.
				inputEdit.setText("");
			}
		} else if (v == voiceButton) {
			// Voice mode: the keyboard and panel close, and the hold-to-talk button takes the
			// place of the text field.
			hideAllPanels();
			inputEdit.setVisibility(View.GONE);
			pressToSpeak.setVisibility(View.VISIBLE);
			voiceButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.GONE);
			moreButton.setVisibility(View.VISIBLE);
		} else if (v == moreButton) {
			pressToSpeak.setVisibility(View.GONE);
			inputEdit.setVisibility(View.VISIBLE);
			moreButton.setVisibility(View.GONE);
			// Back in typing mode, a leftover draft shows send, while an empty field shows voice.
			boolean empty = inputEdit.getText().length() == 0;
			voiceButton.setVisibility(empty ? View.VISIBLE : View.GONE);
			sendButton.setVisibility(empty ? View.GONE : View.VISIBLE);
		} else if (v == recordToggle || v == attachButton) {
			// the emoji button opens the emoji pages, the attach button the picture choice
			boolean emoji = v == recordToggle;
			View panel = emoji ? emojiPanel : extraPanel;
			// open is true only when this same panel is already showing. For example, with emoji
			// showing, pressing emoji hides the container, while pressing attach switches to the
			// extra panel.
			boolean open = morePanel.getVisibility() == View.VISIBLE && panel.getVisibility() == View.VISIBLE;
			// This also hides the keyboard, so the keyboard and a panel never show together.
			hideAllPanels();
			morePanel.setVisibility(open ? View.GONE : View.VISIBLE);
			emojiPanel.setVisibility(emoji ? View.VISIBLE : View.GONE);
			extraPanel.setVisibility(emoji ? View.GONE : View.VISIBLE);
		} else {
			// Only the picture button reaches this branch, because every other registered view is
			// matched above.
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, REQUEST_CODE_LOCAL);
		}
	}

	/** Hides the soft keyboard and the panel under the input bar. */
	void hideAllPanels() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
		morePanel.setVisibility(View.GONE);
	}

	/** Adds the message to this chat and sends it to toUser. */
	private void send(EMMessage message) {
		// The receipt is set before the message is added, so the stored copy already names the
		// recipient.
		message.setReceipt(toUser);
		conversation.addMessage(message);
		// The send is asynchronous. This activity is the callback, and its onSuccess and onError
		// redraw the list when the status changes.
		EMChatManager.getInstance().sendMessage(message, this);
		// Refreshed at once, so the message appears before the SDK reports back.
		chatAdapter.refresh();
		messageListView.setSelection(chatAdapter.getCount() - 1);
		// the chat list shows the last message of each chat
		sendBroadcast(new Intent("refresh"));
	}

	void sendVoiceMessage(String path, String name, String length, boolean resend) {
		File file = new File(path);
		// A missing file sends nothing and reports nothing.
		if (file.exists()) {
			EMMessage message = EMMessage.createSendMessage(EMMessage.Type.VOICE);
			// length must parse as an int; any other text throws NumberFormatException.
			message.addBody(new VoiceMessageBody(file, Integer.parseInt(length)));
			send(message);
		}
	}

	/** A message of another chat arrived while this one is open: it is announced. */
	void addMessage(EMMessage message) {
		showNotification(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results, and results without data, are ignored for every request code.
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		// A picture result that carries no Uri is dropped.
		if (requestCode == REQUEST_CODE_LOCAL && data.getData() != null) {
			sendPicture(data.getData());
		} else if (requestCode >= 5 && requestCode <= 14) {
			// a deletion confirmed in the dialog that a tapped bubble opened
			EMMessage message = chatAdapter.getItem(data.getIntExtra("position", -1));
			// The message is removed from the SDK's conversation by id, and the adapter then
			// redraws from that conversation.
			conversation.removeMessage(message.getMsgId());
			chatAdapter.refresh();
		}
	}

	/** Copies the chosen picture into the chat's image folder and sends that copy. */
	private void sendPicture(Uri uri) {
		// The copy goes into the SDK's image folder under a name made from the current time in
		// milliseconds.
		File file = new File(PathUtil.getInstance().getImagePath(), System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			// If reading or writing fails, nothing is sent.
			Toast.makeText(this, "图片无法读取", Toast.LENGTH_SHORT).show();
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.IMAGE);
		message.addBody(new ImageMessageBody(file));
		send(message);
	}

	@Override
	public void onSuccess() {
		// SDK callbacks may come from another thread, so the refresh is posted to the UI thread.
		runOnUiThread(chatAdapter::refresh);
	}

	@Override
	public void onError(int code, String error) {
		// A failure also only redraws the list, so the message's new status shows.
		runOnUiThread(chatAdapter::refresh);
	}

	/**
	 * Progress of a send is not shown.
	 */
	@Override
	public void onProgress(int progress, String status) {
	}
}
