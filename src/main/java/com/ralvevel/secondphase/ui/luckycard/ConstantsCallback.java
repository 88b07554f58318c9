/*
 * Parses the server's constants JSON into the activity and turns the three gift percentages into
 * cumulative thresholds that LuckyCardReceiver compares a random roll against. The thresholds
 * stack in a fixed order: three-gift first, then two-gift on top of it, then one-gift on top of
 * that. fragmentsPerTime is also copied so that patch broadcasts know how many fragments one card
 * costs.
 */
package com.ralvevel.secondphase.ui.luckycard;

import android.util.Log;

import com.google.gson.Gson;
import com.ralvevel.secondphase.bean.GetconstantProps;
import com.ralvevel.secondphase.callback.Callback;

class ConstantsCallback implements Callback {
    final LuckyCardActivity activity;

    ConstantsCallback(LuckyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // On a null result nothing is assigned, so the thresholds keep their earlier values, which
        // are zero before any successful reply.
        if (result != null) {
            Gson gson = new Gson();
            activity.constants = gson.fromJson(result, GetconstantProps.class);
            Log.d("result", activity.constants.getPROBABILITY_FOR_THREE_GIFT()
                    .substring(
                            0,
                            activity.constants.getPROBABILITY_FOR_THREE_GIFT()
                                    .indexOf("%")));

            // Each probability string must contain a "%": the digits before it are parsed as an
            // integer. For example "10%", "30%" and "60%" give thresholds 10, 40 and 100.
            activity.threeGiftThreshold = 0
                    + Integer.parseInt(activity.constants
                            .getPROBABILITY_FOR_THREE_GIFT().substring(
                                    0,
                                    activity.constants
                                            .getPROBABILITY_FOR_THREE_GIFT()
                                            .indexOf("%")));
            // Adding onto the three-gift value makes the two-gift band the range just above it.
            // With the example above, rolls 10 to 39 land in this band.
            activity.twoGiftThreshold = activity.threeGiftThreshold
                    + Integer.parseInt(activity.constants
                            .getPROBABILITY_FOR_TWO_GIFT().substring(
                                    0,
                                    activity.constants
                                            .getPROBABILITY_FOR_TWO_GIFT()
                                            .indexOf("%")));
            activity.oneGiftThreshold = activity.twoGiftThreshold
                    + Integer.parseInt(activity.constants
                            .getPROBABILITY_FOR_ONE_GIFT().substring(
                                    0,
                                    activity.constants
                                            .getPROBABILITY_FOR_ONE_GIFT()
                                            .indexOf("%")));
            // fragmentsPerTime is static on the activity, so the value set here is what every
            // later LuckyPatch broadcast subtracts.
            activity.fragmentsPerTime = activity.constants
                    .getFRAGMENTS_FOR_EVERY_TIME();
        }
    }
}
