/*
 * Exercises the grading screen against the local test server. Setup signs in a rater, has another
 * registered user send a street picture to that rater, and reads back the delivery id from the
 * rater's own list. Each test opens GradeActivity with that delivery id and a type extra, then
 * waits until the screen's server response has arrived. The first test rates through tab_two,
 * follows the dialog to the photo details, and then opens the "check" view. The second marks the
 * delivery beforehand and expects a later tap to raise no dialog.
 */
package com.ralvevel.secondphase.ui.grade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.near.PhotoDetailsActivity;
import com.ralvevel.testsupport.MessageFixtures;
import com.ralvevel.testsupport.NearFixtures;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rating a photo sent to me, and seeing the rating afterwards, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class GradeActivityTest {
    /**
     * Set in setup and compared with the id extra that the details screen is started with.
     */
    private String pictureId;
    private String deliveryId;

    @Before
    public void aPhotoSentToMe() throws Exception {
        int me = NearFixtures.signedIn("评分人");
        pictureId = String.valueOf(NewfindFixtures.picture(Integer.parseInt(MessageFixtures.register("拍照的")), me,
                "street"));
        // Takes the first entry of pingjiaList, assuming the delivery made just above is the one
        // listed there for this rater.
        deliveryId = MessageFixtures.call("PingjiaAction_getPingjiaListByUid.action?user_id=" + me)
                .getJSONArray("pingjiaList").getJSONObject(0).getString("id");
    }

    private GradeActivity open(String type) {
        GradeActivity activity = Robolectric.buildActivity(GradeActivity.class,
                new Intent().putExtra("id", deliveryId).putExtra("type", type)).setup().get();
        // setup() returns before the network reply comes back, so this polls the activity's
        // response field; without it, the view assertions would run against empty views.
        TestServer.waitUntil(() -> activity.response != null);
        return activity;
    }

    private static String text(GradeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void ratingAPhotoIsStoredAndThenShownAsRated() throws Exception {
        GradeActivity rate = open("grade");
        assertEquals("拍照的", text(rate, R.id.nickname));
        assertEquals(View.VISIBLE, rate.findViewById(R.id.rate).getVisibility());

        // The tap sends the mark to the server, and dialog2 is only filled in once that reply is
        // handled, so the next line waits on it.
        rate.findViewById(R.id.tab_two).performClick();

        TestServer.waitUntil(() -> rate.dialog2 != null);
        // Asks the server directly whether the mark was stored; after tab_two the test expects flg
        // to be 2.
        assertEquals(2, MessageFixtures.call("PingjiaAction_getCountPingjia.action?id=" + deliveryId)
                .getInt("flg"));
        rate.dialog2.findViewById(R.id.dialog_impression_content_btn_xiangqing).performClick();
        Intent photo = shadowOf(rate).getNextStartedActivity();
        assertEquals(PhotoDetailsActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(pictureId, photo.getStringExtra("id"));

        // A second screen on the same delivery with type "check" shows the thanks text and hides
        // the rate controls.
        GradeActivity check = open("check");
        assertEquals("谢谢你的评价", text(check, R.id.thanks));
        assertEquals(View.GONE, check.findViewById(R.id.rate).getVisibility());
    }

    @Test
    public void aSecondRatingIsRefusedWithoutDialog() throws Exception {
        // Stores a mark with flg=1 before the screen opens, so the tap below counts as a second
        // rating.
        MessageFixtures.call("PingjiaAction_doMark.action?picture_id=" + pictureId + "&id=" + deliveryId + "&flg=1");
        GradeActivity rate = open("grade");

        rate.findViewById(R.id.tab_three).performClick();

        // Lets pending replies arrive first, so dialog2 being null means no dialog was shown, not
        // that the reply was still on its way.
        NearFixtures.awaitReplies();
        assertNull(rate.dialog2);
    }
}
