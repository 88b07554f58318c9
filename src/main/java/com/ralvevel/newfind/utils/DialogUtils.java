/*
 * Static helpers that build dialogs from layout resources, wire up their buttons and usually show
 * them at once, returning the Dialog so the caller can dismiss it later. Each variant fixes how
 * the dialog can be closed: by an outside touch, by the back key, or only through its buttons.
 * createDialog builds on the eight-argument showConfirmDialog and replaces its listeners.
 * showMessageDialog is the only one whose button dismisses the dialog itself.
 */
package com.ralvevel.newfind.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;

public class DialogUtils {
	/**
	 * 显示确认对话框
	 * 
	 * @param context
	 *            上下文
	 * @param logout
	 *            确认按钮的点击监听
	 * @return
	 */
	public static Dialog showConfirmDialog(Context context,
			View.OnClickListener logout) {
		Dialog dialog = new Dialog(context, R.style.FullDialog);
		dialog.setContentView(R.layout.dialog_common);
		((TextView) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_common_confirm))
				.setOnClickListener(logout);
		// An outside touch cancels it. The confirm listener gets no automatic dismiss, so it must
		// close the dialog itself if that is wanted.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		return dialog;
	}

	/**
	 * 创建加载进度对话框（不显示）
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            未使用
	 * @return
	 */
	public static Dialog createLoadingDialog(Context context, String msg) {
		// msg is never read; any text comes from the layout.
		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(R.layout.loading_progressor_dialog, null);// 得到加载view
		ImageView spaceshipImage = (ImageView) v
				.findViewById(R.id.loading_img);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);// 加载布局
		// 加载动画
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
				context, R.anim.loading_animation);
		// 使用ImageView显示动画
		spaceshipImage.startAnimation(hyperspaceJumpAnimation);
		Dialog dialog = new Dialog(context, R.style.MyDialog);// 创建自定义样式dialog
		dialog.setCancelable(true);// 可以用“返回键”取消
		dialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
		dialog.setCanceledOnTouchOutside(false);
		// Returned without being shown. The animation is already running on the image, and the
		// back key cancels the dialog while outside touches do not.
		return dialog;
	}

	/**
	 * 显示带“返回”和“查看详情”两个按钮的提示框
	 * 
	 * @param context
	 *            上下文
	 * @param str
	 *            提示内容
	 * @param l1
	 *            返回
	 * @param l2
	 *            查看详情
	 * @return
	 */
	public static Dialog showTwoButtonDialog(Context context, String str,
			View.OnClickListener l1, View.OnClickListener l2) {
		Dialog dialog = new Dialog(context, R.style.FullDialog);
		dialog.setContentView(R.layout.dialog_impression);
		TextView content = (TextView) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_view);
		Button tv_back = (Button) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_btn_back);
		Button tv_xiangqing = (Button) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_btn_xiangqing);
		// The labels are fixed here, whatever text the layout gives the buttons.
		tv_back.setText("返回");
		tv_xiangqing.setText("查看详情");
		content.setText(str);
		tv_back.setOnClickListener(l1);
		tv_xiangqing.setOnClickListener(l2);
		// With outside touch and the back key both disabled, only code in l1 or l2 can close this
		// dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;

	}

	/**
	 * 
	 * @param context
	 *            上下文
	 * @param str
	 *            提示内容
	 * @param l1
	 *            按钮一
	 * @param l2
	 *            按钮二
	 * @param left
	 *            按钮一名
	 * @param right
	 *            按钮二名
	 * @param isMatch
	 *            为 true 时最后 7 个字符用浅灰色显示
	 * @param isCancelable
	 *            是否可以消失
	 * @return
	 */
	public static Dialog showConfirmDialog(Context context, String str,
			View.OnClickListener l1, View.OnClickListener l2, String left, String right,
			boolean isMatch, boolean isCancelable) {
		Dialog dialog = new Dialog(context, R.style.FullDialog);
		dialog.setContentView(R.layout.dialog_impression_detail);
		TextView content = (TextView) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_detail_content);
		Button tv_back = (Button) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_btn_back);
		Button tv_xiangqing = (Button) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_btn_xiangqing);
		// isMatch colours the text in two parts: all but the last seven characters dark grey, the
		// last seven light grey. For a 10-character string, indices 0 to 2 get the darker colour
		// and 3 to 9 the lighter one. str needs at least seven characters here, because shorter
		// strings give span bounds that make setSpan throw.
		if (isMatch) {
			ForegroundColorSpan span = new ForegroundColorSpan(
					Color.parseColor("#ff999999"));
			ForegroundColorSpan span2 = new ForegroundColorSpan(
					Color.parseColor("#ff424242"));
			SpannableStringBuilder builder = new SpannableStringBuilder(str);
			builder.setSpan(span2, 0, str.length() - 7,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			builder.setSpan(span, str.length() - 7, str.length(),
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			content.setText(builder);
		} else {
			content.setText(str);
		}
		tv_back.setText(left);
		tv_xiangqing.setText(right);
		// Lets long content scroll inside the TextView.
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		tv_back.setOnClickListener(l1);
		tv_xiangqing.setOnClickListener(l2);
		dialog.setCanceledOnTouchOutside(false);
		// isCancelable governs only the back key; outside touches never close this dialog.
		dialog.setCancelable(isCancelable);
		dialog.show();
		return dialog;

	}

	/**
	 * 同 showConfirmDialog，按钮的监听收到对话框本身
	 */
	public static Dialog createDialog(Context context, String str,
			final DialogClickListener l1, final DialogClickListener l2, String left, String right,
			boolean isMatch, boolean isCancelable) {
		// Built with null listeners, after which each button's listener is replaced by one that
		// passes the dialog itself to l1 or l2. A null l1 or l2 fails only when its button is
		// clicked, with a NullPointerException.
		final Dialog dialog = showConfirmDialog(context, str, null, null, left, right, isMatch,
				isCancelable);
		dialog.findViewById(R.id.dialog_impression_content_btn_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						l1.onClick(dialog);
					}
				});
		dialog.findViewById(R.id.dialog_impression_content_btn_xiangqing).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						l2.onClick(dialog);
					}
				});
		return dialog;
	}

	/**
	 * 提示对话框
	 * 
	 * @param context
	 *            上下文
	 * @param msg
	 *            显示内容
	 */
	public static void showMessageDialog(Context context, String msg) {
		// Returns nothing, so the dialog can be closed only by the back key or by its button,
		// which dismisses it directly.
		final Dialog dialog = new Dialog(context, R.style.FullDialog);
		dialog.setContentView(R.layout.dialog_message);
		TextView content = (TextView) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_detail_content);
		Button tv_back = (Button) dialog.getWindow().getDecorView()
				.findViewById(R.id.dialog_impression_content_btn_back);
		content.setText(msg);
		content.setMovementMethod(ScrollingMovementMethod.getInstance());
		tv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
