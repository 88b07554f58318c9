/*
 * Report screen whose layout depends on the integer "type" extra. Types 1, 2 and 3 each select one
 * of three layouts, and every case attaches a new JuBaoClickListener, given this activity, to its
 * title text, its button and, for types 2 and 3, its edit field. The cookie from the "SP"
 * preferences and the picture_id extra are kept in package-visible fields, where the listener can
 * reach them. With no extras, or with any other type, no layout is set and the screen stays empty.
 */
package com.ralvevel.newfind.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.common.BaseActivity;

public class JuBaoActivity extends BaseActivity {

	int type;

	private TextView juba11TitleText;

	private TextView juba5TitleText;

	private TextView juba9TitleText;

	EditText juba5Edit;

	EditText juba9Edit;

	String pictureId;

	StringBuffer cookie;

	private Button juba11Button;

	private Button juba5NextButton;

	private Button juba9NextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = getSharedPreferences("SP",
				Activity.MODE_PRIVATE);
		// A missing cookie gives an empty buffer, never null.
		cookie = new StringBuffer(preferences.getString("cookie", ""));
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			// getInt returns 0 when the key is absent, and 0 falls through to the default branch.
			type = bundle.getInt("type");
			pictureId = bundle.getString("picture_id");
			switch (type) {
			case 1:
				setContentView(R.layout.acty_juba11_1);
				juba11TitleText = (TextView) findViewById(R.id.juba11_title_tv);
				juba11TitleText.setOnClickListener(new JuBaoClickListener(this));
				juba11Button = (Button) findViewById(R.id.juba11_lijiju_btn);
				juba11Button.setOnClickListener(new JuBaoClickListener(this));
				break;
			case 2:
				setContentView(R.layout.acty_juba5_qita);
				juba5TitleText = (TextView) findViewById(R.id.juba5_title_tv);
				juba5TitleText.setOnClickListener(new JuBaoClickListener(this));
				juba5Edit = (EditText) findViewById(R.id.juba5_edittext_et);
				// The edit field also gets a click listener, so taps on the input reach
				// JuBaoClickListener as well.
				juba5Edit.setOnClickListener(new JuBaoClickListener(this));
				juba5NextButton = (Button) findViewById(R.id.juba5_next_btn);
				juba5NextButton.setOnClickListener(new JuBaoClickListener(this));
				break;
			case 3:
				setContentView(R.layout.acty_juba9_qita);
				juba9TitleText = (TextView) findViewById(R.id.juba9_title_tv);
				juba9TitleText.setOnClickListener(new JuBaoClickListener(this));
				juba9Edit = (EditText) findViewById(R.id.juba9_edittext_et);
				juba9Edit.setOnClickListener(new JuBaoClickListener(this));
				juba9NextButton = (Button) findViewById(R.id.juba9_next_btn);
				juba9NextButton.setOnClickListener(new JuBaoClickListener(this));
			// Case 3 has no break and runs on into default, which only breaks.
			default:
				break;
			}
		}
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
