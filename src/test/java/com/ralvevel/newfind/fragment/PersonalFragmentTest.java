/*
 * Builds server data for all four grids of PersonalFragment and hosts the fragment for the
 * signed-in user. It then opens the add-photo popup from the selfie grid and checks the camera
 * request. The fixture gives one picture to each grid (the selfie, the one of me, the one by me)
 * and one like on the selfie, plus a nickname and a signature.
 */
package com.ralvevel.newfind.fragment;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static com.ralvevel.testsupport.TestServer.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.ralvevel.newfind.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PersonalFragmentTest {

    /** My page shows my selfies (plus the add cell), photos of me, photos I took and who liked mine; add takes a photo. */
    @Test
    public void myPageGridsAndAddPhoto() {
        int me = user("me"), other = user("other");
        int selfie = picture(me, me, "selfie");
        picture(other, me, "of-me");
        picture(me, other, "by-me");
        call("BelikeAction_doBelike.action?user_id=" + other + "&picture_id=" + selfie);
        call("User_infoAction_register2.action?user_id=" + me + "&nickname=Mine&signature=hello");
        signIn(me);

        PersonalFragment page = host(new PersonalFragment());
        // The test treats grid four's adapter as the sign that loading is done before it reads the
        // other grids.
        waitUntil(() -> page.photoGridFour.getAdapter() != null);
        assertEquals("Mine", page.nameView.getText().toString());
        assertEquals("hello", page.signView.getText().toString());
        // Two cells: the single selfie plus the add cell.
        assertEquals(2, page.photoGridOne.getAdapter().getCount());
        assertEquals(1, page.photoGridTwo.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.layoutOne.getVisibility());
        assertEquals(1, page.photoGridThree.getAdapter().getCount());
        assertEquals(View.VISIBLE, page.layoutTwo.getVisibility());
        assertEquals(1, page.photoGridFour.getAdapter().getCount());

        GridView selfies = page.photoGridOne;
        // Position 1 is the add cell after the one selfie, so clicking it opens the photo popup
        // rather than a picture.
        selfies.performItemClick(selfies.getAdapter().getView(1, null, selfies), 1, 1);
        page.popupWindow.getContentView().findViewById(R.id.btn_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page.getActivity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera uses request code 1.
        assertEquals(1, camera.requestCode);
        // The flag stored here is "zipai", whereas the photo tab stores "zhaoxiang", so the two
        // capture paths leave different marks.
        assertEquals("zipai", page.getActivity().getSharedPreferences("newCapturePhotoPath", Context.MODE_PRIVATE)
                .getString("ZipaiFlag", null));
    }
}
