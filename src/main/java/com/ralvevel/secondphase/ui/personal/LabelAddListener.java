/*
 * Handles the server reply to adding the label named labelName. On return code "1" it appends a
 * PersonalLabel built from that name, the id in the response and the current user id, then redraws
 * the label area through showLabels. Any other code shows a failure toast, and a null reply shows
 * nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.callback.Callback;

class LabelAddListener implements Callback {
    final PersonalOtherActivity activity;
    LabelAddListener(PersonalOtherActivity activity, String labelName) {
        this.activity = activity;
		this.labelName = labelName;
    }

	private final String labelName;
	@Override
	public void onResult(String result) {
	    if(result!=null){
	        ListResponse response = new Gson().fromJson(result, ListResponse.class);
	        if(response.getReturn_code().equals("1")){
	            Toast.makeText(activity.context, "添加标签成功！", Toast.LENGTH_SHORT).show();
	            // AppConfig.userId must be a decimal integer string, otherwise Integer.parseInt
	            // throws here after the success toast has already appeared.
	            activity.personalLabels.add(new PersonalLabel(labelName, response.getId(), Integer.parseInt(AppConfig.userId)));
	            activity.showLabels(activity.personalLabels);
	        }else{
	            Toast.makeText(activity.context, "添加标签失败，请检查网络连接，稍后重试！", Toast.LENGTH_SHORT).show();
	        }
	    }
	}
}
