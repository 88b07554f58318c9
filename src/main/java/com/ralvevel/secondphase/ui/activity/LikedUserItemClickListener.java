/*
 * Opens a fresh XiangSiPersonActivity for the liked user tapped in the list. It passes that user's
 * user_id, taken from giftItems at the tapped position, and finishes the current profile screen
 * before starting the new one.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class LikedUserItemClickListener implements AdapterView.OnItemClickListener {

    LikedUserItemClickListener(PersonInfoHandler activity) {
        super();
        this.host = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(host.activity, XiangSiPersonActivity.class);
        intent.putExtra("user_id", ((Map) host.activity.giftItems.get(position)).get("user_id")
                .toString());
        host.activity.finish();
        host.activity.startActivity(intent);
    }

    final PersonInfoHandler host;
}
