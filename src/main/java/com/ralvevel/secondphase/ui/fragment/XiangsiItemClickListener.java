/*
 * Opens XiangSiPersonActivity for a tapped user in the similar-users grid. It passes that user's
 * user_id, and the current user's nickname read from the profile map under name1 as
 * from_user_name.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.secondphase.ui.activity.XiangSiPersonActivity;

class XiangsiItemClickListener implements AdapterView.OnItemClickListener {

    final PersonalHandler handler;

    XiangsiItemClickListener(PersonalHandler h) {
        handler = h;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps past albumList's end are ignored. propsList.get(0) below relies on a successful
        // load, which holds whenever this listener is installed, because message 5 is sent only
        // after one.
        if (position >= handler.fragment.albumList.size()) return;
        Intent intent = new Intent(handler.fragment.getActivity(),
                XiangSiPersonActivity.class);
        intent.putExtra("user_id",handler.fragment.albumList.get(position).get("user_id").toString());
        intent.putExtra("from_user_name",handler.fragment.propsList.get(0).get("name1").toString());
        Log.i("123","listXiangsi----------"+String.valueOf(handler.fragment.albumList));
        Log.i("123","from_user_id----------"+handler.fragment.propsList.get(0).get("name1"));
        Log.i("123","list------"+handler.fragment.albumList.get(position).get("user_id"));
        handler.fragment.startActivity(intent);
    }
}
