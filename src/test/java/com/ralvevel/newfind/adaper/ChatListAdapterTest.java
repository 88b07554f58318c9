/*
 * Robolectric test of the feedback chat list. A message holding a face code is sent from
 * YiJianActivity, and the list's last row must show exactly one GifSpan. The main looper is
 * advanced to check that the span's drawable changes, then stops changing while nothing draws the
 * span, then changes again after a single draw call.
 */
package com.ralvevel.newfind.adaper;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.gif.GifSpan;
import com.ralvevel.newfind.main.YiJianActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ChatListAdapterTest {

    /** A face code in a feedback message shows as an emoji whose frames go on changing. */
    @Test
    public void faceCodeShowsAnimatedEmoji() {
        // A signed-in user is set up through the fixtures before the feedback screen is created.
        signIn(user("writer"));
        YiJianActivity feedback = Robolectric.setupActivity(YiJianActivity.class);
        TextView input = feedback.findViewById(R.id.sendmessage_edittext);
        input.setText("hi #[face/png/f_static_000.png]#");
        feedback.findViewById(R.id.sendmessage_button).performClick();

        ListView list = feedback.findViewById(R.id.opinion_listview);
        // The ListView's adapter is a HeaderViewListAdapter, so the ChatListAdapter is taken from
        // inside it.
        ChatListAdapter adapter = (ChatListAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The last position holds the message that was just sent.
        View row = adapter.getView(adapter.getCount() - 1, null, list);
        TextView text = row.findViewById(R.id.chat_item_right_text);
        GifSpan[] faces = ((Spanned) text.getText()).getSpans(0, text.length(), GifSpan.class);
        assertEquals(1, faces.length);
        Drawable first = faces[0].getDrawable();
        // Running the queued main-looper work advances the animation, so the span's drawable must
        // no longer be the same instance.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, faces[0].getDrawable());

        // The row is not on screen: its face stops after a frame that was not drawn, and a draw starts it again.
        Drawable shown = faces[0].getDrawable();
        // Ten steps of 100 ms give one second of looper time without a draw; the drawable must
        // stay the same instance throughout.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertSame(shown, faces[0].getDrawable());
        }
        // Draws the span once on a 40 by 40 bitmap, covering text range 0 to 1 at x 0, with top 0,
        // baseline 20 and bottom 40; after this the looper must change the drawable again.
        faces[0].draw(new Canvas(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), text.getText(), 0, 1, 0, 0, 20, 40, new Paint());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, faces[0].getDrawable());
    }
}
