/*
 * Follows one label from the list, through the collection screen, to its details, all against the
 * local server. Another user's picture is created with a URL-encoded name, and the app's static
 * position is set before LabelFragment is hosted, because the list query depends on it. From the
 * fragment, a collect tap starts CollectActivity, where the first row is liked. Clicking that row
 * then opens LabelDetailsActivity with the picture id, and the screen should show the decoded
 * name.
 */
package com.ralvevel.secondphase.ui.label;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The label list (LabelFragment), the collected labels (CollectActivity) and a label's details. */
@RunWith(RobolectricTestRunner.class)
public class LabelTest {

    @Test
    public void labelIsListedCollectedLikedAndShown() throws Exception {
        // another user's picture, beside the app's position
        String picture = NewfindFixtures.picture(NewfindFixtures.user("lily"), 0,
                URLEncoder.encode("路边的花", "UTF-8")) + "";
        ProfileFixtures.signedInUser();
        // These static AppConfig fields must be set before the fragment is hosted, because its
        // list request is made with them.
        AppConfig.longitude = "116.3975";
        AppConfig.latitude = "39.9087";
        LabelFragment list = NewfindFixtures.host(new LabelFragment());
        TestServer.waitUntil(() -> list.json != null);
        // The new picture must come first in the list the fragment loaded.
        assertEquals(picture, list.labels.get(0).getId() + "");

        list.getView().findViewById(R.id.iv_collect).performClick();
        // The collect tap only records an intent, so the test builds CollectActivity from that
        // intent itself.
        Intent open = shadowOf(list.getActivity()).getNextStartedActivity();
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, open).setup().get();
        TestServer.waitUntil(() -> collect.adapter != null);
        ListView rows = collect.findViewById(R.id.listview);
        // A ListView has no child rows until it is laid out; populateItems creates them so
        // getChildAt(0) is not null.
        shadowOf(rows).populateItems();
        rows.getChildAt(0).findViewById(R.id.tv_label_like).performClick();
        // The like goes to the server; the test waits until belike on the first label becomes 1
        // before it reads the toast.
        TestServer.waitUntil(() -> collect.labels.get(0).getBelike() == 1);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        shadowOf(rows).performItemClick(0);
        Intent details = shadowOf(collect).getNextStartedActivity();
        assertEquals(picture, details.getStringExtra("id"));
        LabelDetailsActivity screen = Robolectric.buildActivity(LabelDetailsActivity.class, details).setup().get();
        TestServer.waitUntil(() -> screen.commentAdapter != null);
        assertEquals("路边的花", screen.nameView.getText().toString());
    }
}
