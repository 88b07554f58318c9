/*
 * Shows labels as pictures: each LabelsListItemResponse row gets its small picture loaded into
 * iv_label_picture.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.content.Context;
import android.widget.ImageView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;
import com.ralvevel.secondphase.util.ImageOptions;

import java.util.List;

/**
 * 标签列表适配器
 *
 */
public class LabelAdapter extends BaseListAdapter<LabelsListItemResponse> {

    public LabelAdapter(Context context, List<LabelsListItemResponse> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, LabelsListItemResponse item) {
        ImageView ivPicture = (ImageView) viewHolder.findView(R.id.iv_label_picture);
        // Uses the ImageLoader held by ImageOptions and its plain options; the URL is
        // AppConfig.baseUrl, then picture_small/, then the item's picture link.
        ImageOptions.imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + item.getPicture_link(), ivPicture,
                ImageOptions.createPlainOptions());

    }

}
