package com.ralvevel.newfind.main;

import static com.ralvevel.testsupport.NewfindFixtures.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.activity.ReleaseActivity;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo editor: a filter and a watermark, then the selfie published. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    @Test
    public void filtersMarksAndPublishesASelfie() throws Exception {
        TestServer.ensureStarted();
        int me = NewfindFixtures.user("camera");
        NewfindFixtures.signIn(me);
        AppConfig.capturePath = ProfileFixtures.photo(File.createTempFile("shot", ".jpg")).getPath();
        ShowPicActivity editor = Robolectric.setupActivity(ShowPicActivity.class);
        GridView filters = editor.findViewById(R.id.image_grid);
        filters.performItemClick(null, 2, 2);
        assertEquals(2, editor.filterIndex);
        TestServer.waitUntil(() -> editor.watermarkBitmaps.size() > 1 && editor.lementList.size() == editor.watermarkBitmaps.size() - 1);
        editor.watermarkGrid.performItemClick(null, 1, 1);
        assertTrue(editor.previewContainer.getChildCount() > 0);
        editor.findViewById(R.id.confirm).performClick();
        assertEquals(ReleaseActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        TestServer.waitUntil(editor::isFinishing);
        assertTrue(call("MainPageAction_getUser_infoByUserId.action?user_id=" + me).matches(".*\"zipai\":\\[\\{\"picture.*"));
    }
}
