/*
 * Applies the fragments' broadcasts to the activity's counts, badges and tabs. "LuckyCard" uses up
 * one card and awards 1, 2 or 3 gifts depending on a random roll against the cumulative
 * thresholds. "LuckyPatch" turns fragmentsPerTime fragments into one card. "CannotClick" and
 * "CanClick" lock and unlock tab switching.
 */
package com.ralvevel.secondphase.ui.luckycard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class LuckyCardReceiver extends BroadcastReceiver {
    final LuckyCardActivity activity;

    LuckyCardReceiver(LuckyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("LuckyCard")) {
            Log.d("BroadcastReceiver", "LuckyCard is running...");
            // Math.random is below 1, so the roll ranges from 0 to 99. With thresholds of 10 and
            // 40, a roll of 75 gives 1 gift, 25 gives 2 and 5 gives 3. While both thresholds are
            // still 0, any roll above 0 gives 1 gift and only 0 gives 3.
            int probability = (int) (100 * Math.random());
            if (probability > activity.twoGiftThreshold) {
                Toast.makeText(activity.getApplicationContext(),
                        "恭喜！获得了1朵鲜花", Toast.LENGTH_SHORT).show();
                activity.luckNum--;
                activity.giftNum += 1;
                activity.giftCount++;
            } else if (probability > activity.threeGiftThreshold) {
                Toast.makeText(activity.getApplicationContext(),
                        "恭喜！获得了2朵鲜花", Toast.LENGTH_SHORT).show();
                activity.luckNum--;
                activity.giftNum += 2;
                activity.giftCount += 2;
            } else {
                Toast.makeText(activity.getApplicationContext(),
                        "恭喜！获得了3朵鲜花", Toast.LENGTH_SHORT).show();
                activity.luckNum--;
                activity.giftNum += 3;
                activity.giftCount += 3;
            }
            // 通知礼物Fragment当前的礼物数量
            activity.giftView.onComplete(String.valueOf(activity.giftNum));
            // 通知抽卡Fragment
            activity.cardView.onComplete("anmi");
            // The badge shows gifts gained since the gift tab was last opened.
            activity.giftBadge.setVisibility(View.VISIBLE);
            activity.giftBadge.setText(new StringBuilder(String
                    .valueOf(activity.giftCount)).toString());

        } else if (action.equals("LuckyPatch")) {

            // Each patch costs fragmentsPerTime fragments and adds one card, and the card tab
            // badge counts these conversions.
            activity.fragmentNum -= activity.fragmentsPerTime;
            activity.luckNum++;
            activity.patchCount++;
            activity.cardBadge.setText(new StringBuilder(String
                    .valueOf(activity.patchCount)).toString());
            activity.cardBadge.setVisibility(View.VISIBLE);

        } else if (action.equals("CannotClick")) {
            // With the tab layouts unclickable, onClick gets no tab clicks, so the shown fragment
            // stays until a CanClick broadcast arrives.
            activity.patchTabLayout.setClickable(false);
            activity.giftTabLayout.setClickable(false);
            activity.cardTabLayout.setClickable(false);

        } else if (action.equals("CanClick")) {
            activity.patchTabLayout.setClickable(true);
            activity.giftTabLayout.setClickable(true);
            activity.cardTabLayout.setClickable(true);
        }

    }
}
