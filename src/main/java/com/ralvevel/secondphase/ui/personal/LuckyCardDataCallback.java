/*
 * Fills the personal page's three balance counters from the server's lucky-card reply, which Gson
 * parses into a LuckyCardPath kept on the fragment. Return code "1" updates the texts, any other
 * code shows a long toast asking to check the network, and a null reply changes nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import android.widget.Toast;

import com.ralvevel.secondphase.bean.LuckyCardPath;
import com.ralvevel.secondphase.callback.Callback;

class LuckyCardDataCallback implements Callback {
    final PersonalFragment fragment;

    LuckyCardDataCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            fragment.luckyCardPath = gson.fromJson(result, LuckyCardPath.class);
            if (fragment.luckyCardPath.getReturn_code().equals("1")) {
                // Each value is concatenated with "" so that setText receives text for these
                // fields.
                fragment.cardCountText.setText(fragment.luckyCardPath.getFragment_rest() + "");
                fragment.coinCountText.setText(fragment.luckyCardPath.getCard_rest() + "");
                fragment.scoreText.setText(fragment.luckyCardPath.getGift_rest() + "");

            } else {
                Toast.makeText(fragment.getActivity(), "数据获取失败，请检查网络连接，稍后重试！", Toast.LENGTH_LONG).show();
            }
        }
    }
}
