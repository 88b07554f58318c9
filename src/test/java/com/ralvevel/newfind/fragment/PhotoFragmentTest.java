/*
 * Hosts PhotoFragment, which at once shows a popup with camera and gallery choices. The test
 * chooses the gallery and checks the pick request, the ShowBack broadcast and the capture flag.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralvevel.newfind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PhotoFragmentTest {

    /** The photo tab offers camera or gallery; the gallery opens the picker after the back control comes back. */
    @Test
    public void galleryChosenFromThePhotoTab() {
        signIn(user("shooter"));
        PhotoFragment photo = host(new PhotoFragment());
        // The popup appears as soon as the fragment is hosted, so the application's latest popup
        // window is this one.
        PopupWindow options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup rows = options.getContentView().findViewById(R.id.options_container);
        // The gallery button is the first child of row 1 in the options container, and the text
        // assertion guards that position.
        Button gallery = (Button) ((ViewGroup) rows.getChildAt(1)).getChildAt(0);
        assertEquals("从相册中选取", gallery.getText().toString());
        gallery.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(photo.getActivity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery uses request code 2, while the camera on the personal page uses 1.
        assertEquals(2, pick.requestCode);
        // HomeScreensTest shows that a ShowBack broadcast returns MainActivity to tab 0.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ShowBack".equals(i.getAction())));
        assertEquals("zhaoxiang", photo.getActivity().getSharedPreferences("newCapturePhotoPath", Context.MODE_PRIVATE)
                .getString("ZipaiFlag", null));
    }
}
