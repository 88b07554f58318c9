/*
 * Handles the server reply to deleting the label with labelId. On return code "1" it removes that
 * label at one index from every parallel structure the activity keeps: personalLabels,
 * labelCloseIcons, labelViews and the child views of labelContainer. It then shrinks the wrapping
 * layout to the container's new width when that is below labelMaxWidth. Other codes show a failure
 * toast, and a null reply shows nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ViewUtils;

class LabelDeleteListener implements Callback {
    final PersonalOtherActivity activity;
    LabelDeleteListener(PersonalOtherActivity activity, int labelId) {
        this.activity = activity;
		this.labelId = labelId;
    }

	private final int labelId;
	@Override
	public void onResult(String result) {
	    if(result!=null){
	        ListResponse response = new Gson().fromJson(result, ListResponse.class);
	        if(response.getReturn_code().equals("1")){
	            Toast.makeText(activity.context, "删除标签成功！", Toast.LENGTH_SHORT).show();
	            for(int i=0; i<activity.personalLabels.size(); i++){
	                if(((PersonalLabel) activity.personalLabels.get(i)).getId()==labelId){
	                    // All four removals use the same index i, so these lists and the
	                    // container's children must stay in the same order or the wrong view
	                    // disappears.
	                    activity.personalLabels.remove(i);
	                    activity.labelCloseIcons.remove(i);
	                    activity.labelViews.remove(i);
	                    activity.labelContainer.removeViewAt(i);
	                    activity.labelContainer.invalidate();
	                    // Measured after the removal: if the container is now 300 wide and
	                    // labelMaxWidth is 500, the wrap layout becomes exactly 300 wide at full
	                    // parent height; at 500 or more it keeps its current parameters.
	                    int realLabelWidth = ViewUtils.getViewWidth(activity.labelContainer);
	                    if(realLabelWidth<activity.labelMaxWidth){
	                        LinearLayout.LayoutParams labelWrapLayoutLp = new LinearLayout.LayoutParams(realLabelWidth, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
	                        activity.labelWrapLayout.setLayoutParams(labelWrapLayoutLp);
	                    }
	                    activity.labelWrapLayout.setGravity(Gravity.CENTER_VERTICAL);
	                }
	            }
	        }else{
	            Toast.makeText(activity.context, "删除标签失败，请检查网络连接，稍后重试！", Toast.LENGTH_SHORT).show();
	        }
	    }
	}
	
}
