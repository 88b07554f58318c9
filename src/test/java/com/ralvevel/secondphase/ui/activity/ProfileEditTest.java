/*
 * Robolectric tests of the profile forms, run against the local TestServer. Each test signs in a
 * user through ProfileFixtures, drives ChangeInfoActivity or DataModifyActivity, and submits. It
 * then waits with TestServer.waitUntil, usually for the screen to finish. The stored data is
 * checked through ProfileFixtures.userPage and AppConfig or SharedPreferences. pickAndCrop answers
 * the gallery and crop intents that the avatar buttons start, in that order.
 */
package com.ralvevel.secondphase.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.TestServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Editing my profile: the form of ChangeInfoActivity, and DataModifyActivity's older form. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    @Test
    public void savedProfileShowsOnMyPage() throws Exception {
        // signedInUser returns the user whose page is read back from the server after the save.
        String me = ProfileFixtures.signedInUser();
        ChangeInfoActivity screen = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        shadowOf(screen).setCurrentFocus(screen.nicknameEdit);
        screen.nicknameEdit.setText("小红");
        screen.signatureEdit.setText("你好呀");
        screen.profileEdit.setText("爱拍照");

        // The title bar's right text is the save action of this form.
        screen.findViewById(R.id.title_bar_right_text).performClick();

        // The screen finishes only after the save has gone through, so the server page is read
        // after that.
        TestServer.waitUntil(screen::isFinishing);
        JSONObject page = ProfileFixtures.userPage(me);
        assertEquals("小红", page.getString("nickname"));
        assertEquals("你好呀", page.getString("signature"));
        assertEquals("爱拍照", page.getString("personal_profile"));
        // The profile text is also kept in the "SP" preferences under "personal_profile".
        assertEquals("爱拍照", screen.getSharedPreferences("SP", Context.MODE_PRIVATE)
                .getString("personal_profile", ""));
    }

    @Test
    public void emptyNicknameIsRefused() throws Exception {
        ProfileFixtures.signedInUser();
        ChangeInfoActivity screen = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        // Checked right after the click with no wait: the refusal toast appears at once, and the
        // screen stays open.
        screen.nicknameEdit.setText("");

        screen.findViewById(R.id.title_bar_right_text).performClick();

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws Exception {
        String me = ProfileFixtures.signedInUser();
        DataModifyActivity screen = Robolectric.buildActivity(DataModifyActivity.class).setup().get();
        shadowOf(screen).setCurrentFocus(screen.nicknameEdit);

        screen.findViewById(R.id.avatar_view).performClick();
        pickAndCrop(screen);

        // AppConfig.userIcon stays empty until the upload completes; then it must equal the icon
        // on the server page.
        TestServer.waitUntil(() -> !AppConfig.userIcon.isEmpty());
        assertEquals(ProfileFixtures.userPage(me).getString("user_icon"), AppConfig.userIcon);
    }

    @Test
    public void failedAvatarUploadTakesTheProgressAway() throws Exception {
        ProfileFixtures.signedInUser();
        String server = AppConfig.baseUrl;
        // The base URL is static in AppConfig, so it is swapped for this test only and restored in
        // the finally block.
        AppConfig.baseUrl = "http://127.0.0.1:9/"; // nothing answers there: the upload fails
        try {
            DataModifyActivity screen = Robolectric.buildActivity(DataModifyActivity.class).setup().get();
            screen.findViewById(R.id.avatar_view).performClick();
            pickAndCrop(screen);
            // The test passes once a dialog exists and is no longer showing, so the progress
            // dialog must be dismissed after the failed upload.
            TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppConfig.baseUrl = server;
        }
    }

    @Test
    public void newAvatarReachesTheServerWhenSaved() throws Exception {
        String me = ProfileFixtures.signedInUser();
        ChangeInfoActivity screen = Robolectric.buildActivity(ChangeInfoActivity.class).setup().get();
        shadowOf(screen).setCurrentFocus(screen.nicknameEdit);
        // user_avatar_hint opens the photo popup that pickAndCrop answers.
        screen.findViewById(R.id.user_avatar_hint).performClick();
        pickAndCrop(screen);

        screen.findViewById(R.id.title_bar_right_text).performClick();
        TestServer.waitUntil(screen::isFinishing);
        // The icon reaches the server only through the save, so it is checked after the screen
        // finishes.
        assertFalse(ProfileFixtures.userPage(me).getString("user_icon").isEmpty());
    }

    /** Chooses the gallery in the photo popup, answers with a picture and then the crop with its output written. */
    private static void pickAndCrop(Activity screen) throws Exception {
        // The crop intent is read only after the gallery result, because the screen starts the
        // crop in response to that result.
        ShadowActivity shadow = shadowOf(screen);
        ProfileFixtures.choosePopupOption("从相册中选取");
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // The picked picture is written to the cache directory, and its file Uri is returned as
        // the result data.
        File picked = ProfileFixtures.photo(new File(screen.getCacheDir(), "picked.jpg"));
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop's output Uri is filled with a photo before the crop result is delivered, so a
        // file exists there when the screen handles it.
        ProfileFixtures.photo((Uri) crop.getParcelableExtra("output"));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void olderFormSavesTheChosenGenderAndIndustry() throws Exception {
        String me = ProfileFixtures.signedInUser();
        DataModifyActivity screen = Robolectric.buildActivity(DataModifyActivity.class).setup().get();
        screen.findViewById(R.id.job_layout).performClick();
        Intent choose = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The chooser is built with the intent the screen started, so it receives that intent's
        // extras.
        ChooseIndustryActivity chooser = Robolectric.buildActivity(ChooseIndustryActivity.class, choose)
                .setup().get();
        ListView categories = chooser.findViewById(R.id.profession_list);
        // Category position 1 and then industry position 0; with the fixture data this choice must
        // yield the job checked below.
        categories.performItemClick(null, 1, 1);
        ListView industries = chooser.findViewById(R.id.industry_list);
        industries.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        // The chooser's result code and intent are handed back to the screen for the request it
        // started.
        shadowOf(screen).receiveResult(choose, shadowOf(chooser).getResultCode(),
                shadowOf(chooser).getResultIntent());

        shadowOf(screen).setCurrentFocus(screen.signatureEdit);
        screen.findViewById(R.id.gender_male).performClick();
        screen.findViewById(R.id.submit_button).performClick();

        TestServer.waitUntil(screen::isFinishing);
        JSONObject page = ProfileFixtures.userPage(me);
        assertEquals("银行", page.getString("job"));
        assertEquals(1, page.getInt("gender"));
        // The gender is sent as 1, stored on the server as an int and kept in AppConfig as the
        // string "1".
        assertEquals("1", AppConfig.gender);
    }
}
