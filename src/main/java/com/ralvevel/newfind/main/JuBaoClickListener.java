/*
 * Routes clicks on the report screen: each of the three title views closes the activity, and each
 * submit button starts a ReportSubmitTask with the activity's type and cookie, so what is reported
 * depends on that type rather than on which button was pressed.
 */
package com.ralvevel.newfind.main;

import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;

class JuBaoClickListener implements View.OnClickListener {
	final JuBaoActivity activity;

	JuBaoClickListener(JuBaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.juba11_title_tv:
			activity.finish();
			break;

		case R.id.juba5_title_tv:
			activity.finish();
			break;

		case R.id.juba9_title_tv:
			activity.finish();
			break;

		// No input is checked here; the task sends an empty qq when type is 1.
		case R.id.juba11_lijiju_btn:

			// 举报发布图片的人
			new ReportSubmitTask(activity, String.valueOf(activity.type),
					activity.cookie).execute();
			break;

		case R.id.juba5_next_btn:

			// Input shorter than 5 characters only shows a toast and sends nothing; the juba9
			// button below applies the same check to its own field.
			if (activity.juba5Edit.getText().toString().length() < 5) {
				Toast.makeText(activity.getApplicationContext(), "请输入正确QQ号码...",
						Toast.LENGTH_SHORT).show();

			} else {
				new ReportSubmitTask(activity,
						String.valueOf(activity.type), activity.cookie)
						.execute();
			}

			break;

		case R.id.juba9_next_btn:

			if (activity.juba9Edit.getText().toString().length() < 5) {
				Toast.makeText(activity.getApplicationContext(), "请输入正确QQ号码...",
						Toast.LENGTH_SHORT).show();
			} else {
				new ReportSubmitTask(activity,
						String.valueOf(activity.type), activity.cookie)
						.execute();
			}
			break;
		}
	}

}
