/*
 * Parses the level reply into LevelActivity.levelResponse. On return_code "1" it shows exp_now in
 * levelText, exp in rankText and the level in scoreText.
 */
package com.ralvevel.secondphase.ui.activity;

import com.ralvevel.secondphase.bean.LevelPesponse;
import com.ralvevel.secondphase.callback.Callback;

class LevelCallback implements Callback
{
	final LevelActivity activity;

	LevelCallback(LevelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String json) {
		com.google.gson.Gson gson = new com.google.gson.Gson();
		activity.levelResponse = gson.fromJson(json, LevelPesponse.class);
		if (activity.levelResponse.getReturn_code().equals("1")) {
			activity.levelText.setText(activity.levelResponse.getExp_now()+"");
			activity.rankText.setText(activity.levelResponse.getExp()+"");
			
			int level = activity.levelResponse.getLevel();
			// Level 0 is shown as "Lv1"; any other value shows as is, so 3 becomes "Lv3".
			if (level==0) {
				level =1;
			}
			activity.scoreText.setText("Lv"+level);
		}
	}
}
