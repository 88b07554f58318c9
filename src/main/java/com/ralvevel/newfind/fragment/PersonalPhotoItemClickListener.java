/*
 * Opens MainPhotoActivity for a tapped cell of the grid bound to photoListFive. It puts that map's
 * picture_id value into the intent extras as a string. A position at or past the list size returns
 * early, so it never reaches get.
 */
package com.ralvevel.newfind.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvevel.newfind.main.MainPhotoActivity;

class PersonalPhotoItemClickListener implements AdapterView.OnItemClickListener{
    
    final PersonalHandler handler;
    
    PersonalPhotoItemClickListener(PersonalHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= handler.fragment.photoListFive.size()) {
            return;
        }
        Intent intent = new Intent(handler.fragment.getActivity(), MainPhotoActivity.class);
        Bundle bundle = new Bundle();  
        bundle.putString("picture_id",(String)handler.fragment.photoListFive.get(position).get("picture_id").toString());
        intent.putExtras(bundle);
        handler.fragment.startActivity(intent);
    }
}
