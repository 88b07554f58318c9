/*
 * Tests NearFragment, the first tab of MainMActivity. The picture list must load, refresh and page
 * against the local server, and with GPS off a prompt must lead to the location settings. square
 * builds the home screen and takes the fragment from its container, and gps switches the shadow
 * GPS provider. The GPS state must be set before square(), because the prompt is already showing
 * when setup returns.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.app.Dialog;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.MainMActivity;
import com.ralvevel.newfind.R;


import com.ralvevel.newfind.model.NearbyPerson;
import com.ralvevel.newfind.utils.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NearFragmentTest {

    /** The home screen, whose first tab is the square. */
    private static NearFragment square() {
        MainMActivity home = Robolectric.setupActivity(MainMActivity.class);
        return (NearFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_layout_m);
    }

    private static void gps(boolean on) {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is switched, and the shadow LocationManager keeps that state for
        // the rest of the test.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** The square lists the newest pictures 15 at a time; a refresh shows a new one, load more the next page. */
    @Test
    public void squareListLoadsRefreshesAndLoadsMore() {
        int poster = user("poster");
        List<Integer> pictures = new ArrayList<>();
        // Sixteen pictures is one more than a page of 15, so the oldest one, p0, is left for load
        // more to fetch.
        for (int i = 0; i < 16; i++) {
            pictures.add(picture(poster, 0, "p" + i));
        }
        signIn(user("viewer"));
        AppConfig.longitude = "116.3975";
        AppConfig.latitude = "39.9087";
        gps(true);

        NearFragment near = square();
        waitUntil(() -> near.items != null && near.items.size() == 15);
        // The list is newest first, so the last picture made, at index 15, must head the list.
        assertEquals((int) pictures.get(15), near.items.get(0).getPictureId());
        assertEquals("poster", near.items.get(0).getUserNickname());

        int newer = picture(poster, 0, "new");
        near.onRefresh();
        // The wait compares the first id rather than the size, because the list can still hold 15
        // items after a refresh.
        waitUntil(() -> near.items.get(0).getPictureId() == newer);

        near.onLoadMore();
        waitUntil(() -> near.items.size() > 15);
        List<Integer> shown = new ArrayList<>();
        for (NearbyPerson p : near.items) {
            shown.add(p.getPictureId());
        }
        // The oldest picture can appear only on the second page, so finding it proves that page
        // was appended.
        assertTrue(shown.contains(pictures.get(0)));
    }

    /** With GPS off the square first asks to turn it on; the button opens the location settings. */
    @Test
    public void gpsOffPromptOpensLocationSettings() {
        signIn(user("walker"));
        gps(false);
        NearFragment near = square();
        // The prompt is raised during setup, so it is already the latest alert dialog when
        // square() returns.
        Dialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GPS未开启", ((TextView) prompt.findViewById(R.id.global_alert_dialog_title)).getText().toString());
        ((LinearLayout) prompt.findViewById(R.id.global_alert_dialog_button_layout)).getChildAt(0).performClick();
        // The first button of the prompt must start the location settings screen for a result and
        // close the dialog.
        ShadowActivity.IntentForResult settings = shadowOf(near.getActivity()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertFalse(prompt.isShowing());
        // Even with GPS off, the list must still load after the prompt is handled.
        waitUntil(() -> near.items != null);
    }
}
