/*
 * Binds ChatInfo entries to recycled chat_list_item rows through a holder kept in each row's tag,
 * showing either the left or the right bubble plus the time. Every bind rebuilds the bubble text
 * with GIF spans for face codes. It also attaches a long-press listener that carries the row view
 * and its position to showLongClickMenu. The menu's delete item leads to one of the row animations
 * (performAction, removeItem or collapseItem), whose listeners receive this adapter, the row view
 * and the position.
 */
package com.ralvevel.newfind.adaper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.bean.ChatInfo;
import com.ralvevel.newfind.gif.GifDrawable;
import com.ralvevel.newfind.gif.GifSpan;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The feedback chat: incoming messages (fromOrTo 0) on the left, the user's own (1) on the right.
 * Face codes in a message show as animated emoji; a long press opens a copy / delete menu.
 */
public class ChatListAdapter extends BaseAdapter {

	/**
	 * Matches a face code with exactly three digits, e.g. #[face/png/f_static_012.png]# captures
	 * 012; the span later covers the whole code, both # marks included.
	 */
	private static final Pattern FACE = Pattern.compile("#\\[face/png/f_static_(\\d{3})\\.png\\]#");

	Context context;
	/**
	 * Read on every getCount, getItem and getView call, so it must match what the list was last
	 * told to show.
	 */
	List<ChatInfo> chatList;
	PopupWindow popupWindow;

	public ChatListAdapter(Context context, List<ChatInfo> chatList) {
		this.context = context;
		this.chatList = chatList;
	}

	/**
	 * Only swaps the reference; the list redraws once the caller calls notifyDataSetChanged, which
	 * BaseAdapter provides.
	 */
	public void setData(List<ChatInfo> chatList) {
		this.chatList = chatList;
	}

	@Override
	public int getCount() {
		return chatList.size();
	}

	@Override
	public Object getItem(int position) {
		return chatList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids shift when an entry before it is removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		// Rows are inflated only when the list has none to recycle; the holder spares repeated
		// findViewById calls and is found again through the row's tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.chat_list_item, parent, false);
			holder = new ItemViewHolder(this);
			holder.timeView = (TextView) convertView.findViewById(R.id.chat_item_time);
			holder.leftContainer = (ViewGroup) convertView.findViewById(R.id.chat_item_left);
			holder.rightContainer = (ViewGroup) convertView.findViewById(R.id.chat_item_right);
			holder.titleView = (TextView) convertView.findViewById(R.id.chat_item_left_text);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.chat_item_right_text);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		ChatInfo chatInfo = chatList.get(position);
		// Only fromOrTo 1 counts as the user's own; 0 and any other value show on the left.
		boolean mine = chatInfo.fromOrTo == 1;
		// Both containers are set on every bind because a recycled row may have shown the other
		// side.
		holder.leftContainer.setVisibility(mine ? View.GONE : View.VISIBLE);
		holder.rightContainer.setVisibility(mine ? View.VISIBLE : View.GONE);
		TextView textView = mine ? holder.subtitleView : holder.titleView;
		// Spans are rebuilt from the raw content each time, so every bind creates fresh GIF
		// drawables tied to this TextView.
		textView.setText(withFaces(chatInfo.content, textView));
		// Replaced on each bind so a recycled row reports its current position and row view, not
		// those of the entry it showed before.
		textView.setOnLongClickListener(new LongClickPositionListener(this, convertView, chatInfo.fromOrTo, position));
		holder.timeView.setText(chatInfo.time);
		return convertView;
	}

	/** Puts an animated face (assets face/gif/fNNN.gif) over each face code of the text. */
	private CharSequence withFaces(String content, TextView textView) {
		// Spans are laid over the original text, so a face code whose GIF cannot be opened stays
		// visible as literal text; the IOException is only printed and the loop moves on to the
		// next match.
		SpannableString text = new SpannableString(content);
		Matcher matcher = FACE.matcher(content);
		while (matcher.find()) {
			try {
				// The three captured digits pick the asset, e.g. code 012 opens face/gif/f012.gif;
				// the callback is given the TextView that shows the text.
				GifDrawable gif = new GifDrawable(context.getAssets().open("face/gif/f" + matcher.group(1) + ".gif"),
						new TextViewRefreshCallback(this, textView));
				text.setSpan(new GifSpan(gif), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return text;
	}

	/** The menu at (x, y): copy the text, or delete the row (action menuType: 1 fades it, 0 slides it out). */
	public void showLongClickMenu(View v, int x, int y, View anchor, int menuType, int index) {
		LinearLayout menu = new LinearLayout(context);
		menu.setBackgroundColor(Color.DKGRAY);
		menu.addView(menuItem("复制", new CopyTextClickListener(this, index)));
		menu.addView(menuItem("删除", new ItemActionClickListener(this, menuType, anchor, index)));
		popupWindow = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The y offset is reduced by the pressed view's height, so the menu appears that far above
		// the given point.
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y - v.getHeight());
	}

	private TextView menuItem(String text, View.OnClickListener listener) {
		TextView item = new TextView(context);
		item.setText(text);
		item.setTextColor(Color.WHITE);
		// These padding values are pixels, not density-independent units.
		item.setPadding(24, 12, 24, 12);
		item.setOnClickListener(listener);
		return item;
	}

	/** Deletes a row by sliding it out. */
	public void performAction(View view, int position) {
		// Moves the row from its place to one full width to the right, e.g. a 720-pixel-wide row
		// slides 720 pixels over 300 ms, after which the listener gets the row and position.
		Animation animation = new TranslateAnimation(0, view.getWidth(), 0, 0);
		animation.setDuration(300);
		animation.setAnimationListener(new FadeOutAnimationListenerAlt(this, view, position));
		view.startAnimation(animation);
	}

	/** Deletes a row by fading it out. */
	public void removeItem(View view, int position) {
		// Fades from fully opaque to fully transparent over 300 ms before the listener gets the
		// row and position.
		Animation animation = new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(300);
		animation.setAnimationListener(new FadeOutAnimationListener(this, view, position));
		view.startAnimation(animation);
	}

	/** Shrinks the row to nothing, then takes its entry out of the list. */
	public void collapseItem(View view, int position) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Height is read from the laid-out view, so a row that has not been laid out yet reports
		// 0.
		int height = view.getHeight();
		// Animates from the current height down to 1 pixel, e.g. 120 to 1 over 300 ms.
		ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(300);
		animator.addUpdateListener(new HeightAnimatorUpdateListener(this, layoutParams, view));
		// The layout params' height is read here, before the animator starts, so the listener gets
		// the value the row had before shrinking.
		animator.addListener(new RemoveItemAnimatorListener(this, position, view, layoutParams.height));
		animator.start();
	}
}
