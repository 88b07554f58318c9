/*
 * Filled once per inflated row by ChatAdapter.getView and found again through the row's tag; the
 * fields are package-visible so the listeners can reach them.
 */
package com.ralvevel.newfind.huanxin;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The views of one chat row: time, avatar, the bubble (text or picture) and, for sent messages,
 * the sending progress and the failure mark.
 */
class MessageViewHolder {
	TextView timeView;
	ImageView avatarView;
	TextView textView;
	ImageView pictureView;
	ProgressBar progressBar;
	TextView percentageView;
	View statusView;
}
