/*
 * Tests the lucky-card screen. open signs in a user, sets their fragment and card counts on the
 * server, and starts LuckyCardActivity with the same counts as extras. It then waits for the
 * static fragmentsPerTime to reach 10. Counts live in static fields of LuckyCardActivity
 * (fragmentNum, luckNum, giftNum), which the tests read directly. Combining ten fragments gives
 * one card, opening a card gives one to three flowers, and the back key stores the counts on the
 * server before the screen finishes. Too few fragments or no card are refused with toasts.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import static com.ralvevel.testsupport.MessageFixtures.call;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.testsupport.MessageFixtures;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckyCardTest {

    /** Makes the user current and opens the lucky-card screen as the personal page does, with the user's counts. */
    private LuckyCardActivity open(String user, int fragments, int cards) throws Exception {
        MessageFixtures.loginAs(user);
        // Server counts and intent extras are set to the same values, so the screen and the server
        // start in agreement.
        call("PropAction_updateProp.action?user_id=" + user + "&fragment_rest=" + fragments + "&card_rest=" + cards
                + "&gift_rest=0");
        Intent intent = new Intent().putExtra("fragmentChoose", 1).putExtra("person_fragment_num", fragments)
                .putExtra("person_luck_num", cards).putExtra("person_gift_num", 0);
        LuckyCardActivity activity = Robolectric.buildActivity(LuckyCardActivity.class, intent).setup().get();
        // fragmentsPerTime is static and loaded asynchronously, and combining must not start
        // before it is 10.
        waitUntil(() -> LuckyCardActivity.fragmentsPerTime == 10);
        return activity;
    }

    /** Combining ten fragments makes a card; opening it gives flowers; leaving stores the counts. */
    @Test
    public void combinesFragmentsIntoACardAndOpensItForFlowers() throws Exception {
        String user = MessageFixtures.register("幸运");
        LuckyCardActivity activity = open(user, 10, 0);

        // Tapping the progress bar starts a combine round.
        activity.findViewById(R.id.fragment_lucky_patch_main_pb).performClick();
        LuckPatchFragment patches = (LuckPatchFragment) activity.getFragmentManager().findFragmentById(R.id.main_fragment);
        patches.progress = 95; // the round takes 8 s; skip to its end
        // With 10 fragments and 10 per card, one round leaves 10 - 10 = 0 fragments and 1 card.
        waitUntil(() -> LuckyCardActivity.luckNum == 1);
        assertEquals(0, LuckyCardActivity.fragmentNum);
        assertEquals("1", ((TextView) activity.findViewById(R.id.card_badge)).getText().toString());

        // The card tab swaps in a fragment; idling commits that transaction before the fragment is
        // looked up.
        activity.findViewById(R.id.card_relative_layout).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Tapping the card fragment's view opens a card.
        activity.getFragmentManager().findFragmentById(R.id.main_fragment).getView().performClick();
        waitUntil(() -> LuckyCardActivity.luckNum == 0);
        int flowers = LuckyCardActivity.giftNum;
        // One opened card gives between one and three flowers.
        assertTrue(flowers >= 1 && flowers <= 3);

        activity.findViewById(R.id.gift_relative_layout).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("鲜花*" + flowers,
                ((TextView) activity.findViewById(R.id.fragment_lucky_gift_main_tv_gift)).getText().toString());

        // Pressing back is what saves the counts, and the screen finishes once the save is done.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitUntil(activity::isFinishing);
        JSONObject props = call("PropAction_getPropsByUserId.action?user_id=" + user);
        assertEquals(0, props.getInt("fragment_rest"));
        assertEquals(0, props.getInt("card_rest"));
        assertEquals(flowers, props.getInt("gift_rest"));
    }

    /** Without fragments nothing is combined, and without cards none is opened. */
    @Test
    public void refusesToCombineOrOpenWithoutFragmentsOrCards() throws Exception {
        // Five fragments are fewer than the ten a card needs, so combining is refused.
        LuckyCardActivity activity = open(MessageFixtures.register("空手"), 5, 0);

        activity.findViewById(R.id.fragment_lucky_patch_main_pb).performClick();
        assertEquals("碎片不足", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.card_relative_layout).performClick();
        shadowOf(activity.getMainLooper()).idle();
        View cards = activity.getFragmentManager().findFragmentById(R.id.main_fragment).getView();
        cards.performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("幸运卡不足", ShadowToast.getTextOfLatestToast());
        // Neither count changes after the refusals.
        assertEquals(0, LuckyCardActivity.giftNum);
        assertEquals(0, LuckyCardActivity.luckNum);
    }
}
