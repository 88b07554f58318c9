/*
 * Creates 16 pictures for the signed-in user, hosts MessageFragment and switches to its
 * SixinFragment tab. The test checks that this tab pages in 15 pictures and then 16.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.*;

import com.ralvevel.newfind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SixinFragmentTest {

    /** The 可能相关 tab lists the pictures that may show me, 15 at a time; load more fetches the next page. */
    @Test
    public void maybeTabPagesThroughPicturesOfMe() {
        int me = user("me"), other = user("spotter");
        for (int i = 0; i < 16; i++) {
            picture(other, me, "maybe" + i);
        }
        signIn(me);
        MessageFragment tab = host(new MessageFragment());
        KenengFragment keneng = (KenengFragment) tab.fragments.get(0);
        // The switch waits until the first tab's adapter exists, so that tab has finished loading
        // before its fragment is replaced.
        waitUntil(() -> keneng.adapter != null);
        tab.getView().findViewById(R.id.tab_sixin_tv).performClick();
        // Runs the pending fragment replacement at once, so findFragmentById returns the new
        // SixinFragment and not the old tab.
        tab.getActivity().getSupportFragmentManager().executePendingTransactions();
        SixinFragment sixin = (SixinFragment) tab.getActivity().getSupportFragmentManager().findFragmentById(R.id.messages_fg);

        waitUntil(() -> sixin.messages.size() == 15);
        sixin.onLoadMore();
        waitUntil(() -> sixin.messages.size() == 16);
    }
}
