/*
 * Marks a tapped label view as selected and records the label in the activity's tagList. The view,
 * its name text and its delete icon all get the title background colour, and the text turns white.
 */
package com.ralvevel.secondphase.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.ralvevel.newfind.R;

class LabelSelectClickListener implements android.view.View.OnClickListener {

    LabelSelectClickListener(XiangSiPersonActivity host) {
        super();
        selected = true;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        view.setBackgroundColor(host.getResources().getColor(R.color.defaultTitleBackground));
        TextView textView = (TextView) view.findViewById(R.id.iv_label_name);

        textView.setBackgroundColor(host.getResources().getColor(R.color.defaultTitleBackground));
        view.findViewById(R.id.iv_label_delete).setBackgroundColor(
                host.getResources().getColor(R.color.defaultTitleBackground));
        // -1 is the ARGB int for opaque white.
        textView.setTextColor(-1);
        // Inserts the name at the index held in the view's Integer tag, shifting later entries.
        // The tag must not exceed tagList's size, or add throws.
        host.tagList.add(((Integer) view.getTag()).intValue(), textView.getText().toString());
    }

    boolean selected;
    final XiangSiPersonActivity host;
}
