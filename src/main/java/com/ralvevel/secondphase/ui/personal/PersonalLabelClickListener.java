/*
 * Deletes a tapped label, but only while the label area is expanded. The clicked view is found by
 * identity in labelViews, and its index picks the label id from the given list.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.View;

import com.ralvevel.secondphase.bean.personal.PersonalLabel;

import java.util.List;

class PersonalLabelClickListener implements View.OnClickListener {
    final PersonalFragment fragment;
    private final List labels;

    PersonalLabelClickListener(PersonalFragment fragment, List labels) {
        this.fragment = fragment;
        this.labels = labels;
    }

    @Override
    public void onClick(View v) {
        if (fragment.labelsExpanded) {
            for (int i = 0; i < fragment.labelViews.size(); i++) {
                // The given list must stay index-aligned with labelViews, or get(i) reads the
                // wrong label or throws.
                if (fragment.labelViews.get(i) == v) {
                    fragment.deleteByIds(((PersonalLabel) labels.get(i)).getId());
                }
            }
        }
    }
}
