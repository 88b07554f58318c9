/*
 * Applies progress-thread results for LuckPatchFragment on the handler's thread. Message 1 means a
 * round filled the bar: pieces are deducted, a LuckyPatch broadcast reports the new count, and in
 * compose-all mode the next round starts until none remain. Message 2 means the run was stopped,
 * and the idle labels and icons return.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

class LuckPatchHandler extends Handler {
    final LuckPatchFragment fragment;

    LuckPatchHandler(LuckPatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // A message can arrive after the fragment has left its activity; views and broadcasts need
        // the activity, so such a message is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        switch (msg.what) {
        case 1:
            Intent dstnt = null;

            if (!fragment.composeAll) {
                fragment.statusText.setText("合成一张");
            }
            dstnt = new Intent();
            dstnt.setAction("LuckyPatch");

            // The shown count falls by the current fragmentsPerTime on each finished round, e.g.
            // 25 becomes 15 at 10 per round.
            fragment.totalPieces -= LuckyCardActivity.fragmentsPerTime;
            fragment.totalText.setText(String.valueOf(fragment.totalPieces));
            
            if (fragment.composeAll) {

                fragment.patchImage.setImageResource(R.drawable.fragment_lucky_patch_start);
                fragment.actionImage.setVisibility(View.INVISIBLE);
                fragment.remaining--;

                if (fragment.remaining > 0) {// 如果还没玩够，继续

                    // After the decrement, remaining counts the rounds still to go, so with total
                    // 3 and remaining 2 the status reads 2/3 for the round being started.
                    fragment.statusText.setText(fragment.total - fragment.remaining
                            + 1 + "/" + fragment.total);
                    fragment.running = true;
                    fragment.progress = 0;
                    fragment.startProgressThread();
                    fragment.getActivity().sendBroadcast(dstnt);// 碎片数更新
                } else {

                    // The last round returns the fragment to idle and re-enables the rest of the
                    // screen with CanClick after the count update.
                    fragment.stopRequested = true;
                    fragment.running = false;
                    fragment.statusText.setText("全部合成");
                    fragment.patchImage.setImageResource(R.drawable.fragment_lucky_patch_stop);
                    fragment.actionImage.setVisibility(View.VISIBLE);
                    fragment.getActivity().sendBroadcast(dstnt);// 碎片数更新

                    dstnt = new Intent();
                    dstnt.setAction("CanClick");
                    fragment.getActivity().sendBroadcast(dstnt);
                }

            } else {
                // Single mode stops after one round, however many rounds the pieces would allow.
                fragment.stopRequested = true;
                fragment.running = false;
                fragment.patchImage.setImageResource(R.drawable.fragment_lucky_patch_stop);
                fragment.actionImage.setVisibility(View.VISIBLE);
                fragment.getActivity().sendBroadcast(dstnt);// 碎片数更新

                dstnt = new Intent();
                dstnt.setAction("CanClick");
                fragment.getActivity().sendBroadcast(dstnt);
            }

            break;
        case 2:
            if (fragment.composeAll) {
                fragment.statusText.setText("全部合成");
            } else {
                fragment.statusText.setText("合成一张");
            }
            fragment.patchImage.setImageResource(R.drawable.fragment_lucky_patch_stop);
            fragment.actionImage.setVisibility(View.VISIBLE);
            break;
        }
    }
}
