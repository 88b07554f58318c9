/*
 * Parses the labels reply for the label fragment and keeps the parsed response, its label list and
 * the raw JSON string on the fragment; a parse failure shows an error toast and leaves the
 * previous values in place.
 */
package com.ralvevel.secondphase.ui.label;

import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.Callback;

class LabelsFragmentCallback implements Callback {

    final LabelFragment fragment;

    LabelsFragmentCallback(LabelFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            try {
                com.google.gson.Gson gson = new com.google.gson.Gson();
                fragment.labelsResponse = gson.fromJson(result, LabelsResponse.class);
                fragment.labels = fragment.labelsResponse.getLabels();
                // The raw text is assigned last, so it is stored only after parsing has succeeded.
                fragment.json = result;
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "JSON解析异常", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
