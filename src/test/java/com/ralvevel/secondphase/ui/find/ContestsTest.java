/*
 * Walks through the contest screens of the find section against the test server. The list fills
 * hotActivities and bannerPictures, and a row opens ActivitysDetails, whose title arrives in the
 * static sharedTitle. Signing up goes from the details to ChoosePhotos, where one of the user's
 * pictures is selected and submitted. The my-contests tab then shows the entry and can quit it.
 * next drains the main looper first, so starts posted there have happened before the intent is
 * read. firstContest reads the id straight from the server so that the tests can start from the
 * details.
 */
package com.ralvevel.secondphase.ui.find;

import static com.ralvevel.testsupport.MessageFixtures.call;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.testsupport.FindFixtures;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContestsTest {

    private static Intent next(Activity from) {
        // Starts posted to the main looper only show up as started activities once it has run
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(from).getNextStartedActivity();
    }

    private static int firstContest() throws Exception {
        // Takes the first activityInfo entry of the first returned group, on page 0 with 10 per
        // page.
        return call("ActivityAction_findActivities.action?pageNo=0&pageSize=10").getJSONArray("activities")
                .getJSONObject(0).getJSONArray("activityInfo").getJSONObject(0).getInt("id");
    }

    /** Home, find, contests: the list shows the contests; a row opens its details with their pictures. */
    @Test
    public void listsContestsAndShowsOnesDetails() throws Exception {
        FindFixtures.login("观众");
        ActivitysFragment contests = FindFixtures.openFind(R.id.activity_btn, ActivitysFragment.class);
        // Both lists fill from asynchronous replies, so the test waits until each has at least two
        // entries.
        waitUntil(() -> contests.hotActivities.size() >= 2 && contests.bannerPictures.size() >= 2);

        // Position 2 is expected to open hotActivities.get(0), as the id check below confirms, so
        // the two rows above it are not contests.
        contests.hotList.performItemClick(null, 2, 0);
        Intent details = next(contests.getActivity());
        assertEquals(ActivitysDetails.class.getName(), details.getComponent().getClassName());
        int id = contests.hotActivities.get(0).getActivityInfo().get(0).getId();
        assertEquals(String.valueOf(id), details.getStringExtra("id"));

        ActivitysDetails screen = Robolectric.buildActivity(ActivitysDetails.class, details).setup().get();
        JSONObject contest = call("ActivityAction_getActivityInfo.action?id=" + id);
        // The details screen publishes its loaded title in the static sharedTitle, so matching the
        // server's activity_name shows the load has finished.
        waitUntil(() -> contest.optString("activity_name").equals(ActivitysDetails.sharedTitle));
        // The time view is expected to show only the first ten characters of end_time after the
        // label.
        assertEquals("截止时间：" + contest.getString("end_time").substring(0, 10),
                ((TextView) screen.findViewById(R.id.activity_time)).getText().toString());
    }

    /** Sign up with a chosen picture, see it under my contests, then quit from there. */
    @Test
    public void signsUpWithAChosenPictureAndQuits() throws Exception {
        String me = FindFixtures.login("参赛者");
        int picture = FindFixtures.upload(me, "参赛照片");
        int contest = firstContest();
        ActivitysDetails details = Robolectric.buildActivity(ActivitysDetails.class,
                new Intent().putExtra("id", String.valueOf(contest))).setup().get();
        // On the details screen, photo_layout opens ChoosePhotos, which is captured through next.
        details.findViewById(R.id.photo_layout).performClick();
        ChoosePhotos choose = Robolectric.buildActivity(ChoosePhotos.class, next(details)).setup().get();
        // The user uploaded exactly one picture, so the grid has one item once loaded.
        waitUntil(() -> choose.pictures.size() == 1);

        choose.gridView.performItemClick(null, 0, 0);
        // On ChoosePhotos the same id submits the selected picture.
        choose.findViewById(R.id.photo_layout).performClick();
        waitUntil(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent success = shadowOf(choose).getNextStartedActivity();
        assertEquals(SignSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(String.valueOf(picture), success.getStringExtra("picture_id"));
        assertTrue(success.getStringExtra("content").length() > 0);

        ActivitysFragment contests = FindFixtures.openFind(R.id.activity_btn, ActivitysFragment.class);
        // firstTab switches the fragment to the user's own contests.
        contests.firstTab.performClick();
        waitUntil(() -> contests.myActivities.size() == 1);
        assertEquals(picture, contests.myActivities.get(0).getPictures().get(0).getPicture_id());
        // a tap reaches the click listener only on an enabled position: the footer below the row is none
        assertFalse(contests.activityList.getAdapter().isEnabled(contests.activityList.getCount() - 1));
        // The row view is built straight from the adapter and its imageData tapped, which triggers
        // quitting the contest.
        contests.activityAdapter.getView(0, null, contests.activityList).findViewById(R.id.imageData).performClick();
        waitUntil(() -> "退赛成功".equals(ShadowToast.getTextOfLatestToast()));
        // After quitting, the entry stays in the local list with no pictures, and the server lists
        // no contests for the user.
        assertEquals(0, contests.myActivities.get(0).getPictures().size());
        assertEquals(0, call("ActivityAction_findMyActivities.action?user_id=" + me).getJSONArray("activities").length());
    }

    /** Submitting without a picture asks for one; entering the same picture twice is refused. */
    @Test
    public void refusesASignUpWithoutAPictureOrTwice() throws Exception {
        String me = FindFixtures.login("重复者");
        int picture = FindFixtures.upload(me, "只此一张");
        int contest = firstContest();
        // The sign-up is made directly on the server, so the same picture is already entered when
        // the screen submits it.
        call("ActivityAction_regActivity.action?id=" + contest + "&user_id=" + me + "&picture_id=" + picture);
        ChoosePhotos choose = Robolectric.buildActivity(ChoosePhotos.class,
                new Intent().putExtra("id", String.valueOf(contest))).setup().get();
        waitUntil(() -> choose.pictures.size() == 1);

        // Nothing is selected yet, so submitting shows a dialog asking for a picture instead of
        // sending a request.
        choose.findViewById(R.id.photo_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请选择参赛照片",
                ((TextView) dialog.findViewById(R.id.dialog_impression_detail_content)).getText().toString());

        choose.gridView.performItemClick(null, 0, 0);
        choose.findViewById(R.id.photo_layout).performClick();
        // The server refuses the duplicate; the screen finishes and reports the refusal in a
        // toast.
        waitUntil(choose::isFinishing);
        assertEquals("您已参加此活动，不能再次参加", ShadowToast.getTextOfLatestToast());
    }
}
