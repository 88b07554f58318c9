/*
 * Click listener for CollectFragment views whose switch has only a default branch, so a click on
 * any view does nothing.
 */
package com.ralvevel.newfind.fragment;

import android.view.View;

class CollectClickListener implements View.OnClickListener{
    
    final CollectFragment fragment;
    
    CollectClickListener(CollectFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }
    }
}
