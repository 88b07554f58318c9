/*
 * Opens the profile screen for a nearby-person row: the clicked view's tag gives the row position,
 * whose fromUserId is sent as the "user_id" string extra.
 */
package com.ralvevel.newfind.adaper;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.main.XiangSiPersonActivity;
import com.ralvevel.newfind.model.NearbyPerson;

class OpenPersonClickListener implements View.OnClickListener {			//打开人物资料的点击监听

	final PersonListAdapter adapter;

	OpenPersonClickListener(PersonListAdapter personlistadapter) {
        super();
        adapter = personlistadapter;
	}

	@Override
	public void onClick(View view) {
		Log.d("view.tag", (new StringBuilder(String.valueOf(view.getTag()))).toString());
		// The tag must be the row position set in PersonListAdapter.getView; a tag that is not a
		// number makes parseInt throw.
		int i = ((NearbyPerson)adapter.personList.get(Integer.parseInt(String.valueOf(view.getTag())))).getFromUserId();
		Intent intent = new Intent(adapter.context, XiangSiPersonActivity.class);
		intent.putExtra("user_id", String.valueOf(i));
		adapter.context.startActivity(intent);
	}
}
