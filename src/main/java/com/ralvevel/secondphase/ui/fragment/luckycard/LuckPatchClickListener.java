/*
 * Handles taps on the compose progress bar and on the mode icon of LuckPatchFragment. When the
 * fragment is idle, a tap on the bar starts composing; otherwise it asks the running progress
 * thread to stop. Either way it broadcasts CannotClick or CanClick so other parts of the screen
 * can follow. A tap on the icon opens the mode popup.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

class LuckPatchClickListener implements View.OnClickListener {
    final LuckPatchFragment fragment;
    int index = 0;

    LuckPatchClickListener(LuckPatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
        case R.id.fragment_lucky_patch_main_pb:
            // stopRequested doubles as the idle flag: it starts true, so the first tap begins a
            // run.
            if (fragment.stopRequested) {

                fragment.stopRequested = false;
                fragment.running = true;
                fragment.progress = 0;
                fragment.actionImage.setVisibility(View.GONE);
                fragment.costPerPatch = LuckyCardActivity.fragmentsPerTime;
                // Rounds are whole multiples of the per-time cost, and a cost of zero or less
                // yields no rounds instead of a division by zero; for example, 25 pieces at 10
                // each give 2 rounds and a status of 1/2.
                fragment.remaining = fragment.costPerPatch > 0 ? LuckyCardActivity.fragmentNum
                        / fragment.costPerPatch : 0;
                fragment.total = fragment.remaining;// 总的需要转几轮

                if (fragment.remaining > 0) {
                    if (fragment.composeAll) {
                        fragment.statusText.setText("1/" + fragment.total);
                    } else {
                        fragment.statusText.setText("正在合成");
                    }
                    fragment.patchImage.setImageResource(R.drawable.fragment_lucky_patch_start);
                    fragment.startProgressThread();

                    Intent dstnt = new Intent();
                    dstnt.setAction("CannotClick");
                    fragment.getActivity().sendBroadcast(dstnt);// 不可点击
                } else {
                    Toast.makeText(fragment.getActivity(), "碎片不足",
                            Toast.LENGTH_SHORT).show();
                    fragment.actionImage.setVisibility(View.VISIBLE);
                }

            } else {
                // 暂停
                fragment.stopRequested = true;
                fragment.running = false;
                Intent intent = new Intent();
                intent.setAction("CanClick");
                fragment.getActivity().sendBroadcast(intent);
            }
            break;
        case R.id.fragment_lucky_patch_main_iv_action:
            fragment.showChoicePopup();
            break;
        default:
            break;
        }

    }

}
