/*
 * Touching the chat area collapses every input panel. It calls the activity's hideAllPanels, hides
 * the emoji, extra and more panels, and shows the record toggle.
 */
package com.ralvevel.secondphase.ui.message;

import android.view.MotionEvent;
import android.view.View;

// 触摸隐藏掉各种面板
class TouchHidePanelListener implements View.OnTouchListener {
	final ChatActivityNew chatActivity;

	TouchHidePanelListener(final ChatActivityNew chatActivity) {
		this.chatActivity = chatActivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		chatActivity.hideAllPanels();
		chatActivity.emojiPanel.setVisibility(View.GONE);
		chatActivity.recordToggle.setVisibility(View.VISIBLE);
		chatActivity.extraPanel.setVisibility(View.GONE);
		chatActivity.morePanel.setVisibility(View.GONE);
		// Returning false lets the touched view keep its own normal touch handling.
		return false;
	}
}
