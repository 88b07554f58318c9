/*
 * Handles taps on the album grid. The final cell sends a suoyao request for the target user, and
 * every other cell opens LabelDetailsActivity for the matching albumItems entry by its picture_id.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.label.LabelDetailsActivity;

import java.util.Map;

class SuoyaoOrPictureClickListener implements AdapterView.OnItemClickListener {

    SuoyaoOrPictureClickListener(PersonInfoHandler activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last cell requests access to the user's pictures
        if (position == parent.getCount() - 1) {
            String requestUrl = (new StringBuilder(String.valueOf(AppConfig.baseUrl))).append("MessageAction_suoyao.action?").append("from_user_id=").append(
                    AppConfig.userId).append("&to_user_id=").append(host.activity.targetUserId).toString();
            // The request goes through SuoyaoTask only while useGridAdapter is true; otherwise a
            // toast appears instead.
            if (host.activity.useGridAdapter) {
                (new SuoyaoTask(host.activity)).execute(new Void[0]);
            } else {
                Toast.makeText(host.activity, "已经索要过了", Toast.LENGTH_LONG).show();
            }
        } else {
            Intent intent = new Intent(host.activity, LabelDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", ((Map) host.activity.albumItems.get(position)).get("picture_id")
                    .toString());
            intent.putExtras(bundle);
            host.activity.startActivity(intent);
        }
    }

    final PersonInfoHandler host;
}
