/*
 * Tests the screens around one picture (viewing, liking, reporting, asking to know the author with
 * a gift, and claiming) against the local server. Every test starts from the same state: an
 * author, a signed-in viewer and one picture by the author. Screens are built from explicit
 * intents made by with(). Effects are confirmed on screen through toasts, started activities and
 * finishing, and also on the server through call.
 */
package com.ralvevel.newfind.main;

import static com.ralvevel.newfind.main.SettingsScreensTest.type;
import static com.ralvevel.testsupport.NewfindFixtures.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.fragment.luckycard.LuckGiftFragment;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.testsupport.NewfindFixtures;
import com.ralvevel.testsupport.ProfileFixtures;
import com.ralvevel.testsupport.StartFixtures;
import com.ralvevel.testsupport.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A picture's screens: report, claim. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {
    private int author;
    private int viewer;
    private int picture;

    @Before
    public void aPictureOfSomeoneElse() {
        TestServer.ensureStarted();
        author = NewfindFixtures.user("author");
        viewer = NewfindFixtures.user("viewer");
        picture = NewfindFixtures.picture(author, 0, "hello");
        NewfindFixtures.signIn(viewer);
    }

    /**
     * Reads extras as key and value pairs; an odd count throws at extras[i + 1]. For example,
     * with(X, "picture_id", "7") puts one String extra. Because every extra here is a String, int
     * extras such as type are added after with returns.
     */
    private Intent with(Class<?> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void showsAPictureLikesItAndOpensTheReport() {
        MainPhotoActivity screen = Robolectric.buildActivity(MainPhotoActivity.class,
                with(MainPhotoActivity.class, "picture_id", String.valueOf(picture))).setup().get();
        // A set pictureFileName is taken as the sign that the picture's details have arrived from
        // the server.
        TestServer.waitUntil(() -> screen.pictureFileName != null);
        assertEquals("author", screen.titleText.getText().toString());
        assertEquals("hello", screen.subtitleText.getText().toString());
        screen.commentIcon.performClick();
        // The icon becomes unclickable once the like is done, and only then does descriptionText
        // show the count of 1.
        TestServer.waitUntil(() -> !screen.commentIcon.isClickable());
        assertEquals("1", screen.descriptionText.getText().toString());
        assertTrue(call("NearAction_getPictureById.action?id=" + picture + "&user_id=" + viewer).contains("\"islike\":true"));
        screen.findViewById(R.id.next).performClick();
        // Chooses the report entry from the menu that the click on next opened.
        ProfileFixtures.choosePopupOption("举报");
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(JuBaoActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(String.valueOf(picture), report.getStringExtra("picture_id"));
    }

    @Test
    public void asksToKnowTheAuthorWithAGift() {
        QiurenshiActivity screen = Robolectric.buildActivity(QiurenshiActivity.class, with(QiurenshiActivity.class,
                "picture_id", String.valueOf(picture), "target_user_id", String.valueOf(author))).setup().get();
        TestServer.waitUntil(() -> screen.propsResponse != null);
        // The hint counts the viewer's gifts as 3 at the start; sending one must leave gift_rest
        // at 2 on the server.
        assertTrue(screen.hintText.getText().toString().contains("3个礼物"));
        // The mixed Latin and Chinese text checks that the message reaches the server unchanged.
        type(screen, R.id.qiurenshi_message, "hi 你好");
        screen.findViewById(R.id.qiurenshi_announcement).performClick();
        TestServer.waitUntil(screen::isFinishing);
        assertEquals(SuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(call("PropAction_getPropsByUserId.action?user_id=" + viewer).contains("\"gift_rest\":2"));
        assertTrue(call("WantknowAction_getWantknowListByPictureId.action?picture_id=" + picture).contains("\"content\":\"hi 你好\""));
    }

    @Test
    public void giftLinkOpensTheGiftTabWithTheCountsAndKeepsThem() throws Exception {
        // The counts are set on the server before the screen opens, so the gift tab must show
        // these values rather than the defaults.
        call("PropAction_updateProp.action?user_id=" + viewer + "&fragment_rest=12&card_rest=2&gift_rest=3");
        QiurenshiActivity screen = Robolectric.buildActivity(QiurenshiActivity.class, with(QiurenshiActivity.class,
                "target_user_id", String.valueOf(author))).setup().get();
        TestServer.waitUntil(() -> screen.propsResponse != null);
        Spanned hint = (Spanned) screen.hintText.getText();
        // The hint's first clickable span is the gift link, and its onClick is called directly, as
        // a tap on it would do.
        hint.getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(screen.hintText);
        LuckyCardActivity cards = Robolectric.buildActivity(LuckyCardActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(cards.getFragmentManager().findFragmentById(R.id.main_fragment) instanceof LuckGiftFragment);
        assertEquals(12, LuckyCardActivity.fragmentNum);
        assertEquals(2, LuckyCardActivity.luckNum);
        assertEquals(3, LuckyCardActivity.giftNum);

        // Leaving with the back key must finish the screen without changing the stored counts,
        // which stay 12 2 3.
        cards.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitUntil(cards::isFinishing);
        org.json.JSONObject props = new org.json.JSONObject(call("PropAction_getPropsByUserId.action?user_id=" + viewer));
        assertEquals("12 2 3", props.getInt("fragment_rest") + " " + props.getInt("card_rest") + " " + props.getInt("gift_rest"));
    }

    @Test
    public void withoutGiftsNothingIsSent() {
        // With gift_rest at 0, the announce click must stop at the out-of-gifts toast, send
        // nothing and keep the screen open.
        call("PropAction_updateProp.action?user_id=" + viewer + "&gift_rest=0");
        QiurenshiActivity screen = Robolectric.buildActivity(QiurenshiActivity.class, with(QiurenshiActivity.class,
                "target_user_id", String.valueOf(author))).setup().get();
        TestServer.waitUntil(() -> screen.propsResponse != null);
        screen.findViewById(R.id.qiurenshi_announcement).performClick();
        assertEquals("你的礼物已用完", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void reportsAPictureWithAQqNumber() {
        JuBaoActivity screen = Robolectric.buildActivity(JuBaoActivity.class,
                with(JuBaoActivity.class, "picture_id", String.valueOf(picture)).putExtra("type", 2)).setup().get();
        // A three-digit number is rejected with a toast, while 1234567 is submitted and closes the
        // screen.
        type(screen, R.id.juba5_edittext_et, "123");
        screen.findViewById(R.id.juba5_next_btn).performClick();
        assertEquals("请输入正确QQ号码...", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.juba5_edittext_et, "1234567");
        screen.findViewById(R.id.juba5_next_btn).performClick();
        TestServer.waitUntil(screen::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimFromThePhotoScreenTakesThePicturesGender() {
        AppConfig.gender = "1";
        // The extra gender=2 in the name text gives the picture gender 2, unlike the viewer's 1,
        // so the claim must be refused.
        int woman = NewfindFixtures.picture(author, 0, "hi&gender=2");
        MainPhotoActivity screen = Robolectric.buildActivity(MainPhotoActivity.class,
                with(MainPhotoActivity.class, "picture_id", String.valueOf(woman))).setup().get();
        TestServer.waitUntil(() -> screen.pictureFileName != null);
        screen.findViewById(R.id.next).performClick();
        ProfileFixtures.choosePopupOption("认领");
        // StartFixtures.next builds the RenLingActivity that the photo screen started, so the
        // gender passed along by the photo screen is the one checked.
        StartFixtures.next(screen, RenLingActivity.class).findViewById(R.id.renling_confirm).performClick();
        assertEquals("您不能认领此照片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void claimsAPictureOfTheSameGenderOnly() {
        AppConfig.gender = "1";
        RenLingActivity screen = Robolectric.buildActivity(RenLingActivity.class, with(RenLingActivity.class,
                "picture_id", String.valueOf(picture), "target_user_id", String.valueOf(author), "gender", "2"))
                .setup().get();
        screen.findViewById(R.id.renling_confirm).performClick();
        assertEquals("您不能认领此照片", ShadowToast.getTextOfLatestToast());
        // Changing only the screen's gender field to match the viewer's 1 is enough for the second
        // confirm to succeed.
        screen.gender = "1";
        screen.findViewById(R.id.renling_confirm).performClick();
        TestServer.waitUntil(screen::isFinishing);
        assertEquals("照片认领成功！", ShadowToast.getTextOfLatestToast());
        // After the claim, the picture's id must appear in the viewer's user info on the server.
        assertTrue(call("MainPageAction_getUser_infoByUserId.action?user_id=" + viewer).contains("\"picture_id\":" + picture));
    }

    @Test
    public void ownPicturesCannotBeClaimed() {
        AppConfig.gender = "1";
        // A target user equal to the viewer makes the picture the viewer's own, and the genders
        // match, so only the ownership rule can refuse it.
        RenLingActivity screen = Robolectric.buildActivity(RenLingActivity.class, with(RenLingActivity.class,
                "picture_id", String.valueOf(picture), "target_user_id", String.valueOf(viewer), "gender", "1"))
                .setup().get();
        screen.findViewById(R.id.renling_confirm).performClick();
        // This refusal arrives asynchronously, so the toast is polled for rather than read at
        // once.
        TestServer.waitUntil(() -> "您不能认领自己拍的照片！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
