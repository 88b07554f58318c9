/*
 * Checks the personal screens against the local server: the "me" tab inside HomeActivity
 * (PersonalFragment), PersonalOtherActivity opened with an "id" extra, and PersonalListActivity.
 * Each test signs in a new user and seeds pictures, props, friendships or labels through the
 * fixtures' server calls. It then waits until the screen's response fields are filled before
 * reading views or clicking. The assertions check shown text, view visibility and the intents or
 * toasts that clicks produce. Some tests also read the result back from the server afterwards.
 */
package com.ralvevel.secondphase.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.activity.ChangeInfoActivity;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.secondphase.ui.message.AddFriendActivity;
import com.ralvevel.secondphase.ui.message.ChatActivityNew;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** My page as Home's "me" tab, another user's page and a user's photo list, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {

    /**
     * Returns the shown text of a TextView found by id; it fails with a ClassCastException if the
     * view is not a TextView.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the page for the given user id and returns only after its personalResponse has been
     * filled, so callers can read views straight away.
     */
    private static PersonalOtherActivity openPage(String userId) {
        PersonalOtherActivity page = Robolectric.buildActivity(PersonalOtherActivity.class,
                new Intent().putExtra("id", userId)).setup().get();
        TestServer.waitUntil(() -> page.personalResponse != null);
        return page;
    }

    @Test
    public void myPageShowsMyPhotoItsListAndOpensTheProfileEdit() throws Exception {
        // signedIn returns the new user's id as an int; it is reused here as both owner and
        // uploader of the picture.
        int me = NearFixtures.signedIn("主人");
        NewfindFixtures.picture(me, me, "selfie");
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        home.findViewById(R.id.home_tab_personal).performClick();
        // Running the pending transactions attaches the tab's fragment at once, so
        // findFragmentById below does not return null.
        home.getFragmentManager().executePendingTransactions();

        PersonalFragment page = (PersonalFragment) home.getFragmentManager().findFragmentById(R.id.home_content);
        // Both the page data and the lucky-card path load asynchronously, and both are awaited.
        TestServer.waitUntil(() -> page.personalResponse != null && page.luckyCardPath != null);
        assertEquals("主人", text(home, R.id.name_text));
        assertEquals(1, page.pictureLists.size());
        // With one picture only the first photo slot is filled, so the second slot, index 1, stays
        // invisible.
        assertEquals(View.INVISIBLE, page.photoViews.get(1).getVisibility());
        // The expected number is read from the server, not hardcoded, so the check holds whatever
        // count a new user starts with.
        int fragments = MessageFixtures.call("PropAction_getPropsByUserId.action?user_id=" + me)
                .getInt("fragment_rest");
        assertEquals(String.valueOf(fragments), text(home, R.id.card_num));
        // one's own page offers no friend request to oneself
        assertEquals(View.GONE, home.findViewById(R.id.listview_foot_more).getVisibility());

        home.findViewById(R.id.edited_img).performClick();
        assertEquals(ChangeInfoActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // This tap opens the full photo list, which is then built from the intent it started.
        home.findViewById(R.id.person_show_reverse).performClick();
        PersonalListActivity list = Robolectric.buildActivity(PersonalListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestServer.waitUntil(() -> list.pictureList.size() == 1);
        // The list title is the nickname followed by a fixed suffix.
        assertEquals("主人的主页", text(list, R.id.title_text));
    }

    /** A photo slot left empty on one visit shows the photo added before the next. */
    @Test
    public void myPageShowsAPhotoAddedSinceTheLastVisit() throws Exception {
        int me = NearFixtures.signedIn("新照片");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.get().findViewById(R.id.home_tab_personal).performClick();
        controller.get().getFragmentManager().executePendingTransactions();
        PersonalFragment page = (PersonalFragment) controller.get().getFragmentManager().findFragmentById(R.id.home_content);
        TestServer.waitUntil(() -> page.personalResponse != null);
        // With no pictures yet, the first slot is invisible.
        assertEquals(View.INVISIBLE, page.photoViews.get(0).getVisibility());

        NewfindFixtures.picture(me, me, "selfie");
        // Pausing and resuming the same activity makes the fragment fetch again; no new activity
        // is built.
        controller.pause().resume();
        TestServer.waitUntil(() -> page.pictureLists.size() == 1);
        assertEquals(View.VISIBLE, page.photoViews.get(0).getVisibility());
    }

    @Test
    public void ownPageShowsMyCountsAndOpensTheFragments() throws Exception {
        int me = NearFixtures.signedIn("自己");
        // Sets fragment_rest to 7, card_rest to 2 and gift_rest to 4, so each value below can be
        // traced to its view.
        MessageFixtures.call("PropAction_updateProp.action?user_id=" + me + "&fragment_rest=7&card_rest=2&gift_rest=4");
        PersonalOtherActivity page = openPage(String.valueOf(me));
        // The gift count is awaited because the props load after the page itself; the other counts
        // are then read without waiting.
        TestServer.waitUntil(() -> "4".equals(text(page, R.id.txt_gift_count)));
        // fragment_rest (7) shows in txt_like_count and card_rest (2) in txt_visit_count.
        assertEquals("7", text(page, R.id.txt_like_count));
        assertEquals("2", text(page, R.id.txt_visit_count));

        page.findViewById(R.id.lyt_luckcard).performClick();
        Intent cards = shadowOf(page).getNextStartedActivity();
        assertEquals(LuckyCardActivity.class.getName(), cards.getComponent().getClassName());
        // The lucky-card screen receives the fragment count (7) and the gift count (4) as int
        // extras.
        assertEquals(7, cards.getIntExtra("person_fragment_num", 0));
        assertEquals(4, cards.getIntExtra("person_gift_num", 0));
    }

    @Test
    public void aNewBackgroundOnMyPageReachesTheServer() throws Exception {
        String me = String.valueOf(NearFixtures.signedIn("换背景"));
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.home_tab_personal).performClick();
        home.getFragmentManager().executePendingTransactions();
        PersonalFragment page = (PersonalFragment) home.getFragmentManager().findFragmentById(R.id.home_content);
        TestServer.waitUntil(() -> page.personalResponse != null);

        home.findViewById(R.id.background_img).performClick();
        // The popup option is chosen by its shown text; it starts a pick for a result.
        ProfileFixtures.choosePopupOption("从相册中选取");
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        File picked = ProfileFixtures.photo(new File(home.getCacheDir(), "picked.jpg"));
        // Returning the picked file's Uri makes the page start a crop for a result next.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        // The crop's "output" Uri is filled as a crop app would fill it before the result is
        // delivered.
        ProfileFixtures.photo((Uri) crop.getParcelableExtra("output"));
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent());

        // A loading dialog that exists and is no longer showing is taken as the end of the upload.
        TestServer.waitUntil(() -> page.loadingDialog != null && !page.loadingDialog.isShowing());
        // The server's record of the page, not the screen, shows that a background image was
        // stored.
        assertFalse(ProfileFixtures.userPage(me).getString("back_image").isEmpty());
    }

    @Test
    public void anotherUsersPageShowsThemAndAsksForFriendship() throws Exception {
        NearFixtures.signedIn("访客");
        String other = MessageFixtures.register("邻居");

        PersonalOtherActivity page = openPage(other);

        assertEquals("邻居的主页", text(page, R.id.lyt_name));
        // The settings icon is hidden on someone else's page.
        assertEquals(View.GONE, page.findViewById(R.id.img_settings).getVisibility());
        page.findViewById(R.id.lyt_friends).performClick();
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(AddFriendActivity.class.getName(), ask.getComponent().getClassName());
        // The friend request is addressed to the page's owner through to_user_id.
        assertEquals(other, ask.getStringExtra("to_user_id"));
    }

    @Test
    public void aFriendsPageOffersChatAndAPendingOneWaits() throws Exception {
        String me = String.valueOf(NearFixtures.signedIn("朋友甲"));
        String friend = MessageFixtures.register("朋友乙");
        String asked = MessageFixtures.register("路人丙");
        // The two users are made friends, while the request to the third user is only sent and
        // stays unanswered.
        MessageFixtures.befriend(me, friend);
        MessageFixtures.call("FriendAction_AddFriend.action?from_user_id=" + me + "&to_user_id=" + asked);

        PersonalOtherActivity page = openPage(friend);
        // relationType 1 (friends) makes the friends button offer a private chat instead of a
        // request.
        TestServer.waitUntil(() -> page.relationType == 1);
        assertEquals("私聊", text(page, R.id.txt_level));
        page.findViewById(R.id.lyt_friends).performClick();
        Intent chat = shadowOf(page).getNextStartedActivity();
        assertEquals(ChatActivityNew.class.getName(), chat.getComponent().getClassName());
        assertEquals(friend, chat.getStringExtra("user_id"));

        PersonalOtherActivity waiting = openPage(asked);
        // relationType 2 (request pending) makes the same button show a waiting toast instead of
        // starting anything.
        TestServer.waitUntil(() -> waiting.relationType == 2);
        waiting.findViewById(R.id.lyt_friends).performClick();
        assertEquals(waiting.getString(R.string.toast_waiteing_validate), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLabelAddedOnAPageIsShownAndKept() throws Exception {
        NearFixtures.signedIn("贴标签的");
        String other = MessageFixtures.register("被贴的");
        PersonalOtherActivity page = openPage(other);

        page.findViewById(R.id.img_addlabel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_label)).setText("爱笑 的人");
        dialog.findViewById(R.id.btn_ok).performClick();

        // Adding the label is asynchronous; the page's label list is awaited before its view is
        // read.
        TestServer.waitUntil(() -> page.personalLabels.size() == 1);
        assertEquals("爱笑 的人", ((TextView) page.labelContainer.getChildAt(0).findViewById(R.id.txt_label))
                .getText().toString());
        JSONObject stored = ProfileFixtures.userPage(other);
        // The server's copy is checked as well, so the label is known to be kept and not only
        // shown.
        assertEquals("爱笑 的人", stored.getJSONArray("label").getJSONObject(0).getString("content"));
    }
}
