/*
 * Turns a labels response from the server into the near screen's overlay. For each label it
 * computes a bearing from the user's position, then builds a card with picture, avatar, nickname,
 * text and distance, scales the card by distance, and adds a matching marker icon. Everything is
 * written into the fragment's shared arrays and view lists. The fragment's layout thread is then
 * started once, guarded by the loading flag that MoveAnimationTask also loops on. A null result
 * changes nothing.
 */
package com.ralvevel.secondphase.ui.near;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.ImageOptions;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

class LabelsLoadCallback implements Callback {
    
    final NearFragment fragment;
    
    LabelsLoadCallback(NearFragment nearFragment) {
        fragment = nearFragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            // The card container is hidden while old markers are reset and the new cards are
            // built.
            fragment.frameContainer.setVisibility(View.INVISIBLE);
            try {
                // resetMarkers runs before parsing, so it runs even when the response is rejected
                // or fails to parse.
                fragment.resetMarkers();
                Gson gson = new Gson();
                fragment.labelsResponse = gson.fromJson(result, LabelsResponse.class);
                // Only a return code of "1" builds the overlay; any other code falls through
                // silently.
                if (fragment.labelsResponse.getReturn_code().equals("1")) {
                    fragment.labelsList = fragment.labelsResponse.getLabels();
                    // Every per-label array is reallocated to the new label count, so index i here
                    // and the animation loop over these arrays stay in range.
                    fragment.unusedOffsetsP = new int[fragment.labelsList.size()];
                    fragment.xOffsets = new int[fragment.labelsList.size()];
                    fragment.unusedOffsetsR = new int[fragment.labelsList.size()];
                    fragment.unusedOffsetsS = new int[fragment.labelsList.size()];
                    fragment.yOffsets = new int[fragment.labelsList.size()];
                    fragment.unusedOffsetsU = new int[fragment.labelsList.size()];
                    fragment.unusedValues = new double[fragment.labelsList.size()];
                    fragment.angles = new double[fragment.labelsList.size()];
                    
                    for (int i = 0; i < fragment.labelsList.size(); i++) {
                        fragment.unusedCount = i;
                        
                        // The bearing is taken as atan2 of the longitude difference and the
                        // latitude difference, in degrees from 0 to 360. For example, 1 and 1
                        // give 45, and -1 and -1 give 225.
                        double angle = Math.atan2(Double.parseDouble(fragment.labelsList.get(i).getLongitude()) - Double.parseDouble(fragment.longitude),
                                Double.parseDouble(fragment.labelsList.get(i).getLatitude()) - Double.parseDouble(fragment.latitude));
                        fragment.angles[i] = (angle / Math.PI * 180 + 360) % 360;
                        
                        View markerView = fragment.inflater.inflate(R.layout.near_label_item_view, null);
                        ImageView picIv = (ImageView) markerView.findViewById(R.id.a_fan_item_colseup_iv);
                        
                        RelativeLayout contentRl = (RelativeLayout) markerView.findViewById(R.id.a_fan_item_content_rl);
                        RelativeLayout headViewBorder = (RelativeLayout) markerView.findViewById(R.id.head_view_border);
                        TextView juliTv = (TextView) markerView.findViewById(R.id.a_fan_item_julu_tv);
                        TextView nicknameTv = (TextView) markerView.findViewById(R.id.a_fan_item_nickname_tv);
                        TextView contentTv = (TextView) markerView.findViewById(R.id.a_fan_item_content_tv);
                        // Both images load from AppConfig.baseUrl plus the picture_small or
                        // user_icon folder, with the label's file name appended.
                        ImageOptions.imageLoader.displayImage(
                                AppConfig.baseUrl + "picture_small/" + fragment.labelsList.get(i).getPicture_link(),
                                picIv, ImageOptions.createPlainOptions());
                        RoundAngleImageView userIconIv = (RoundAngleImageView) markerView.findViewById(R.id.a_fan_item_avadar_iv);
                        ImageOptions.imageLoader.displayImage(
                                AppConfig.baseUrl + "user_icon/" + fragment.labelsList.get(i).getUser_icon(),
                                userIconIv, ImageOptions.createPlainOptions());
                        nicknameTv.setText(fragment.labelsList.get(i).getUser_nickname());
                        // An empty content falls back to showing the label's address.
                        if (StringUtils.isEmpty(fragment.labelsList.get(i).getContent())) {
                            contentTv.setText(fragment.labelsList.get(i).getAddress());
                        } else {
                            contentTv.setText(fragment.labelsList.get(i).getContent());
                        }
                        // Distances of 1000 or more are shown in km by dividing by 1000.00; for
                        // example, 1500 gives "1.5km".
                        juliTv.setText(fragment.labelsList.get(i).getJuli() >= 1000 ? fragment.labelsList.get(i)
                                .getJuli() / 1000.00 + "km" : fragment.labelsList.get(i).getJuli() + "m");
                        // The card scale is 0.5 for 1000 or more, 0.7 for 500 up to under 1000,
                        // and 1.0 for anything nearer; for example, 750 / 500.00 = 1.5, so 0.7.
                        if (fragment.labelsList.get(i).getJuli() / 1000.00 >= 1) {
                            fragment.unusedValues[i] = 0.5;
                        } else if (fragment.labelsList.get(i).getJuli() / 500.00 >= 1) {
                            fragment.unusedValues[i] = 0.7;
                        } else {
                            fragment.unusedValues[i] = 1.00;
                        }
                        
                        // Labels whose user id matches AppConfig.userId, parsed as an int, get the
                        // red border background.
                        if (fragment.labelsList.get(i).getUser_id() == Integer.parseInt(AppConfig.userId)) {
                            headViewBorder.setBackgroundResource(R.drawable.button_bg_head_red);
                        }
                        
                        // The card content is scaled by the same distance factor on both axes.
                        fragment.animateScale(contentRl, (float) fragment.unusedValues[i],
                                (float) fragment.unusedValues[i]);
                        
                        fragment.markerViews.add(markerView);
                        fragment.frameContainer.addView(markerView);
                        
                        // Both values are recomputed on each pass from 200 and 115 dp, converted
                        // to pixels for the current screen density.
                        fragment.offsetPx = DensityUtils.dp2px(200, fragment.getActivity());
                        fragment.unusedLeft = DensityUtils.dp2px(115, fragment.getActivity());
                        // Each card's listener carries its own index i into labelsList.
                        contentRl.setOnClickListener(new LabelItemClickListener(this, i));
                        
                        // -2 is the wrap-content constant for both width and height.
                        RelativeLayout.LayoutParams markerParams = new RelativeLayout.LayoutParams(-2, -2);
                        ImageView markerImageView = new ImageView(fragment.getActivity());
                        markerImageView.setLayoutParams(markerParams);
                        markerImageView.setBackgroundResource(R.drawable.fan_marker_icon);
                        
                        fragment.markerContainer.addView(markerImageView);
                        fragment.markerContainer.invalidate();
                        
                        // One icon goes to markerImages in the same pass that adds one card to
                        // markerViews.
                        fragment.markerImages.add(markerImageView);
                        // After the loop, markerSize holds the width measured for the last icon.
                        fragment.markerSize = ViewUtils.getViewWidth(markerImageView);
                    }
                    
                    // The loading flag lets the layout thread start only once across repeated
                    // loads; later responses only refill the shared arrays.
                    if (!fragment.loading) {
                        fragment.loading = true;
                        fragment.startLayoutThread();
                    }
                    return;
                }
            } catch (JsonSyntaxException e) {
                // Only JsonSyntaxException is caught here. A NumberFormatException from parsing
                // coordinates or the user id propagates to the caller.
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), "JSON解析异常", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
