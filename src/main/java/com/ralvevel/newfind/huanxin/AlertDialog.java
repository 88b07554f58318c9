/*
 * Reads its extras once in onCreate and hands position back unchanged in the result when the user
 * confirms.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralvevel.newfind.R;

/**
 * A confirm dialog shown as an activity: extras title, msg, cancel (shows the cancel button) and
 * position, which comes back with RESULT_OK when the user confirms.
 */
public class AlertDialog extends BaseActivity implements View.OnClickListener {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chat_alert_dialog);
		Intent intent = getIntent();
		// A missing position extra gives -1, which is then what a confirm returns.
		position = intent.getIntExtra("position", -1);
		((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
		((TextView) findViewById(R.id.alert_message)).setText(intent.getStringExtra("msg"));
		findViewById(R.id.btn_ok).setOnClickListener(this);
		View cancel = findViewById(R.id.btn_cancel);
		cancel.setVisibility(intent.getBooleanExtra("cancel", false) ? View.VISIBLE : View.GONE);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the OK button sets a result; cancel just finishes, so the caller sees the default
		// RESULT_CANCELED with no position.
		if (v.getId() == R.id.btn_ok) {
			setResult(RESULT_OK, new Intent().putExtra("position", position));
		}
		finish();
	}
}
