/*
 * Switches MessageFragment between its two child fragments. A tap on tab_sixin_tv or tab_keneng_tv
 * replaces the messages_fg container with the matching entry of fragment.fragments and swaps the
 * two indicator colours. Taps on other views are ignored.
 */
package com.ralvevel.newfind.fragment;

import android.graphics.Color;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.R;

class TabClickListener implements View.OnClickListener{
    
    final MessageFragment fragment;
    
    TabClickListener(MessageFragment fragment){
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tab_sixin_tv:
            Log.d("sixin", "onclick");
            // When sixin is chosen, kenengIndicator takes the red and sixinIndicator the white;
            // the keneng case applies the mirror image.
            fragment.kenengIndicator.setBackgroundColor(Color.rgb(227, 64, 43));
            fragment.sixinIndicator.setBackgroundColor(Color.rgb(255, 255, 255));
            FragmentTransaction ft1 = fragment.fragmentManager.beginTransaction();
            // MessageFragment lists keneng at index 0 and sixin at index 1.
            ft1.replace(R.id.messages_fg, fragment.fragments.get(1));
            ft1.commit();
            break;
        case R.id.tab_keneng_tv:
            Log.d("keneng", "onclick");
            fragment.sixinIndicator.setBackgroundColor(Color.rgb(227, 64, 43));
            fragment.kenengIndicator.setBackgroundColor(Color.rgb(255, 255, 255));
            FragmentTransaction ft = fragment.fragmentManager.beginTransaction();
            ft.replace(R.id.messages_fg, fragment.fragments.get(0));
            ft.commit();
            break;
        default:
            break;
        }
    }

}
