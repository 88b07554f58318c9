/*
 * Completes a label deletion after the server confirms with return code "1". The label with the
 * matching id is removed at the same index from personalLabels, labelIcons, labelViews and
 * labelContainer's children, so those four must stay index-aligned. The labels row is then resized
 * and centred vertically. Any other code shows a failure toast.
 */
package com.ralvevel.secondphase.ui.personal;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.ViewUtils;

class PersonalLabelDeleteCallback implements Callback {
    final PersonalFragment fragment;
    private final int labelId;

    PersonalLabelDeleteCallback(PersonalFragment fragment, int labelId) {
        this.fragment = fragment;
        this.labelId = labelId;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            ListResponse response = gson.fromJson(result, ListResponse.class);
            if (response.getReturn_code().equals("1")) {
                Toast.makeText(fragment.getActivity(), "删除标签成功！", Toast.LENGTH_SHORT).show();
                for (int i = 0; i < fragment.personalLabels.size(); i++) {
                    if (fragment.personalLabels.get(i).getId() == labelId) {
                        fragment.personalLabels.remove(i);
                        fragment.labelIcons.remove(i);
                        fragment.labelViews.remove(i);
                        fragment.labelContainer.removeViewAt(i);
                        fragment.labelContainer.invalidate();
                        // When the container's measured width now falls below the stored
                        // labelWidth, the row is narrowed to that width at full height; a
                        // container of 300 against a labelWidth of 480 sets the row width to 300.
                        int defaultWidth = ViewUtils.getViewWidth(fragment.labelContainer);
                        if (defaultWidth < fragment.labelWidth) {
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(defaultWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                            fragment.labelsRow.setLayoutParams(lp);
                        }
                        // Vertical centring is applied after each removal whether or not the width
                        // changed.
                        fragment.labelsRow.setGravity(Gravity.CENTER_VERTICAL);
                    }
                }
            } else {
                Toast.makeText(fragment.getActivity(), "删除标签失败，请检查网络连接，稍后重试！", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
