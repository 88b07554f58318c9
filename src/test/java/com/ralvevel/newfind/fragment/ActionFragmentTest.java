/*
 * Hosts ActionFragment for a signed-in user and drives two of its tabs: tab4 runs the version
 * check against the local server and tab7 logs out. Results are read through Robolectric shadows:
 * the latest toast and alert dialog, the next started activity, shared preferences and the push
 * state.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.LoginActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionFragmentTest {

    /** The update check says the app is current when the versions match, and offers the update page when not. */
    @Test
    public void updateCheck() {
        signIn(user("setter"));
        ActionFragment settings = host(new ActionFragment());
        settings.getView().findViewById(R.id.tab4).performClick();
        // The version check finishes asynchronously, so the test polls until the up-to-date toast
        // appears while the package version still matches.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the installed package's versionCode to 2 makes it differ from what the server
        // reports, so the same click must now raise the update dialog instead of the toast.
        shadowOf(settings.getActivity().getPackageManager())
                .getInternalMutablePackageInfo(settings.getActivity().getPackageName()).versionCode = 2;
        settings.getView().findViewById(R.id.tab4).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        LinearLayout buttons = dialog.findViewById(R.id.global_alert_dialog_button_layout);
        // Child 1 of the dialog's button layout is the update button, and the text assertion
        // guards that position.
        Button update = (Button) buttons.getChildAt(1);
        assertEquals("更新", update.getText().toString());
        update.performClick();
        Intent page = shadowOf(settings.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://homepage.example", page.getDataString());
        // A single click on update must both start a view intent for the homepage and dismiss the
        // dialog.
        assertFalse(dialog.isShowing());
    }

    /** Logging out clears the login flag, stops push, opens the login screen and closes the home screen. */
    @Test
    public void logOut() {
        signIn(user("leaver"));
        ActionFragment settings = host(new ActionFragment());
        settings.getView().findViewById(R.id.tab7).performClick();

        // The default is true, so the assertion passes only if islogin was actually written as
        // false, not if the key is merely missing.
        assertFalse(settings.getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE).getBoolean("islogin", true));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings.getActivity()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(JPushInterface.isPushStopped(settings.getActivity()));
        assertTrue(settings.getActivity().isFinishing());
    }
}
