/*
 * Click handler on the lucky card fragment. It checks the static LuckyCardActivity.luckNum, which
 * is shared across screens.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

/**
 * Opens a lucky card: while cards are left it sends the "LuckyCard" broadcast, which
 * LuckyCardReceiver turns into flowers and a flip of the card; with none left it refuses.
 */
class LuckCardClickListener implements View.OnClickListener {

    final LuckCardFragment fragment;

    LuckCardClickListener(LuckCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // luckNum is only read here, not decremented. A count of zero or less shows the shortage
        // toast.
        if (LuckyCardActivity.luckNum > 0) {
            // The fragment must be attached when the click comes, because both the broadcast and
            // the toast go through getActivity().
            fragment.getActivity().sendBroadcast(new Intent("LuckyCard"));
        } else {
            Toast.makeText(fragment.getActivity(), "幸运卡不足", Toast.LENGTH_SHORT).show();
        }
    }
}
