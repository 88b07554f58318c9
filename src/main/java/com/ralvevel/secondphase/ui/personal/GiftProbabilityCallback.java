/*
 * Turns the server's gift constants into the cumulative thresholds used by the lucky-card draw and
 * sets the fragment cost per synthesis. Each probability arrives as a percentage string, and the
 * digits before "%" are parsed. They are added in the order three, two, then one gift.
 */
package com.ralvevel.secondphase.ui.personal;

import android.util.Log;

import com.ralvevel.secondphase.bean.GetconstantProps;
import com.ralvevel.secondphase.callback.Callback;

class GiftProbabilityCallback implements Callback {
    final GiftActivity activity;

    GiftProbabilityCallback(GiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String json) {
        if (json != null) {
            com.google.gson.Gson gsons = new com.google.gson.Gson();
            activity.constantProps = gsons.fromJson(json, GetconstantProps.class);
            // A value without "%" makes indexOf return -1, so substring throws before any
            // threshold is set.
            Log.d("result", activity.constantProps.getPROBABILITY_FOR_THREE_GIFT().substring(0, activity.constantProps.getPROBABILITY_FOR_THREE_GIFT().indexOf("%")));
            // 设置中奖以及各位中的概率数值
            activity.pendingA = Integer.parseInt(activity.constantProps.getPROBABILITY_FOR_THREE_GIFT().substring(0, activity.constantProps.getPROBABILITY_FOR_THREE_GIFT().indexOf("%")));
            // The thresholds are cumulative: 10%, 30% and 60% give pendingA 10, pendingB 40 and
            // pendingC 100.
            activity.pendingB = activity.pendingA + Integer.parseInt(activity.constantProps.getPROBABILITY_FOR_TWO_GIFT().substring(0, activity.constantProps.getPROBABILITY_FOR_TWO_GIFT().indexOf("%")));
            activity.pendingC = activity.pendingB + Integer.parseInt(activity.constantProps.getPROBABILITY_FOR_ONE_GIFT().substring(0, activity.constantProps.getPROBABILITY_FOR_ONE_GIFT().indexOf("%")));
            // unitPrice is static, so this cost is shared by every GiftActivity and is read by
            // GiftCountHandler on each synthesis.
            GiftActivity.unitPrice = activity.constantProps.getFRAGMENTS_FOR_EVERY_TIME();
            activity.titleLabel.setText("*每合成一张刮刮卡需要消耗" + GiftActivity.unitPrice + "个碎片");

        }
    }
}
