/*
 * Shows the gift count as a flower label, seeding it from the static giftNum on LuckyCardActivity
 * once the view exists and replacing it with whatever string later arrives through onComplete.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.listener.StringCallback;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

public class LuckGiftFragment extends Fragment implements StringCallback {
    // 幸运卡界面的幸运礼品提供者
    private TextView giftText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_gift, container,
                false);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        giftText = (TextView) getView().findViewById(
                R.id.fragment_lucky_gift_main_tv_gift);
        giftText.setText("鲜花*" + LuckyCardActivity.giftNum);
    }

    @Override
    public void onComplete(String s) {
        // The label is only looked up in onActivityCreated, so a callback that arrives before then
        // is dropped rather than written to a view that has not been found yet.
        if (giftText != null) {
            giftText.setText("鲜花*" + s);
        }
    }
}
