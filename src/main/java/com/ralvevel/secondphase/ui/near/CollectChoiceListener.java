/*
 * Closes CollectActivity with result code 10 and a "succeed" extra. "left" reports "fail". "right"
 * first empties collects and refreshes the adapter when one exists, then reports "succeed".
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;

import com.ralvevel.secondphase.listener.StringListener;

class CollectChoiceListener implements StringListener {
    final CollectActivity activity;

    CollectChoiceListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(String choice) {
        if (choice.equals("left")) {
            Intent intent = new Intent();
            // The activity's result field is kept equal to the extra it returns.
            activity.result = "fail";
            intent.putExtra("succeed", activity.result);
            activity.setResult(10, intent);
            activity.finish();
        } else if (choice.equals("right")) {
            if(activity.adapter != null){
                activity.collects.clear();
                activity.adapter.notifyDataSetChanged();
            }
            activity.result = "succeed";
            Intent intent = new Intent();
            intent.putExtra("succeed", activity.result);
            activity.setResult(10, intent);
            activity.finish();
        }
    }
}
