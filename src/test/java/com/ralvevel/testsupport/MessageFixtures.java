/*
 * Test data for the message screens. call parses the server's reply to an action as JSON. register
 * and befriend build users and friendships on the server, while loginAs and write act on the app
 * side, setting AppConfig.userId and logging in to EMChatManager with a fixed password. write logs
 * in as the sender every time, so after it the sender is the current user and callers who need
 * another one must call loginAs again.
 */
package com.ralvevel.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.main.HomeActivity;
import com.ralvevel.secondphase.ui.message.MessageHomeFragment;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Test data for the message and chat screens, made through the local server's own actions (sent
 * the way the app sends them: POST, query in the URL): users, friendships, and the current user
 * as after the login screen, logged in to the chat replacement too; texts sent through it, and
 * Home's message tab opened.
 */
public final class MessageFixtures {
    /**
     * Ignores every outcome, so login and send failures show up only in the test's later
     * assertions.
     */
    private static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String error) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    private MessageFixtures() {
    }

    public static JSONObject call(String actionAndQuery) throws Exception {
        return new JSONObject(NewfindFixtures.call(actionAndQuery));
    }

    /** A new user with that nickname; returns its id. */
    public static String register(String nickname) throws Exception {
        // A new phone number for each call keeps registrations from clashing on the phone.
        String phone = StartFixtures.newPhone();
        // The password matches SettingsTest's PASSWORD; the nickname is URL-encoded because it may
        // be non-ASCII.
        return call("RegisterAndLoginAction_register.action?phone=" + phone + "&password=secret1&nickname="
                + URLEncoder.encode(nickname, "UTF-8")).getString("user_id");
    }

    /** Makes the user the app's current one, in AppConfig and in the chat replacement. */
    public static void loginAs(String userId) {
        AppConfig.userId = userId;
        // The chat login uses a fixed password, separate from the server password.
        EMChatManager.getInstance().login(userId, "123456", IGNORED);
    }

    /** As user from, sends a text to user to through the chat replacement (from stays logged in). */
    public static void write(String from, String to, String text) {
        // Logging in as from first makes the message go out as that user.
        loginAs(from);
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.addBody(new TextMessageBody(text));
        message.setReceipt(to);
        EMChatManager.getInstance().sendMessage(message, IGNORED);
    }

    /** A request from a that b accepts (b's own request to a answers it). */
    public static void befriend(String a, String b) throws Exception {
        call("FriendAction_AddFriend.action?from_user_id=" + a + "&to_user_id=" + b);
        call("FriendAction_AddFriend.action?from_user_id=" + b + "&to_user_id=" + a);
    }

    /** 阿明 and his friend 阿花, 阿明 logged in; returns their ids, 阿明's first. */
    public static String[] loggedInWithFriend() throws Exception {
        String me = register("阿明");
        String friend = register("阿花");
        befriend(me, friend);
        // Logs in only after the friendship is made, leaving the first registered user current.
        loginAs(me);
        return new String[] { me, friend };
    }

    /** Taps Home's message tab; returns the tab's fragment. */
    public static MessageHomeFragment openMessageTab(HomeActivity home) {
        home.findViewById(R.id.home_tab_message).performClick();
        // Idles so the tab's transaction has run; the cast fails if another fragment is in
        // home_content.
        shadowOf(Looper.getMainLooper()).idle();
        return (MessageHomeFragment) home.getFragmentManager().findFragmentById(R.id.home_content);
    }
}
