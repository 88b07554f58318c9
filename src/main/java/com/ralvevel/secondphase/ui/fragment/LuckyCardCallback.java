/*
 * Parses the lucky card count response with Gson. On return code "1", it stores three remaining
 * counts on the fragment, shows them in three text views and then reloads the profile. Otherwise
 * it shows a failure toast.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.widget.Toast;

import com.ralvevel.secondphase.bean.LuckyCardPath;
import com.ralvevel.secondphase.callback.Callback;

class LuckyCardCallback implements Callback {

    final PersonalFragment fragment;

    LuckyCardCallback(PersonalFragment f) {
        fragment = f;
    }

    @Override
    public void onResult(String result) {
        if (result != null) {

            com.google.gson.Gson gson = new com.google.gson.Gson();
            LuckyCardPath allPath = gson.fromJson(result, LuckyCardPath.class);

            if (allPath.getReturn_code().equals("1")) {// 成功
                // The fields are paired crosswise: albumCount takes fragment_rest, tagCount takes
                // gift_rest and giftCount takes card_rest. PersonalClickListener forwards these
                // fields under other extra names, so changing this pairing changes what
                // LuckyCardActivity receives.
                fragment.albumCount = allPath.getFragment_rest();
                fragment.tagCount = allPath.getGift_rest();
                fragment.giftCount = allPath.getCard_rest();
                fragment.propsCountText.setText(String.valueOf(allPath.getFragment_rest()));
                fragment.giftCountText.setText(String.valueOf(allPath.getGift_rest()));
                fragment.albumCountText.setText(String.valueOf(allPath.getCard_rest()));

                // The profile reload is chained only to a successful count fetch, so a failed
                // response does not reload the profile.
                fragment.loadProfile(fragment.profileUrl);
            } else {
                Toast.makeText(fragment.getActivity(), "数据获取失败，请检查网络连接，稍后重试！",
                        Toast.LENGTH_LONG).show();
            }
        }
    }
}
