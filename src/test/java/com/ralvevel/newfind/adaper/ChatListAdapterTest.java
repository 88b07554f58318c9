/*
 * Sends a feedback message that contains a face code through YiJianActivity. It then checks that
 * the newest chat row renders the code as exactly one GifSpan whose drawable is replaced once the
 * paused main looper runs.
 */
package com.ralvevel.newfind.adaper;

import static com.ralvevel.testsupport.NewfindFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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

@RunWith(RobolectricTestRunner.class)
public class ChatListAdapterTest {

    /** A face code in a feedback message shows as an emoji whose frames go on changing. */
    @Test
    public void faceCodeShowsAnimatedEmoji() {
        signIn(user("writer"));
        YiJianActivity feedback = Robolectric.setupActivity(YiJianActivity.class);
        TextView input = feedback.findViewById(R.id.sendmessage_edittext);
        input.setText("hi #[face/png/f_static_000.png]#");
        feedback.findViewById(R.id.sendmessage_button).performClick();

        ListView list = feedback.findViewById(R.id.opinion_listview);
        // The ListView wraps the adapter in a HeaderViewListAdapter, so the ChatListAdapter is
        // unwrapped to ask for rows by data index rather than by list position.
        ChatListAdapter adapter = (ChatListAdapter) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The message just sent is the last item, so getCount() - 1 selects its row; passing null
        // makes the adapter build a new view.
        View row = adapter.getView(adapter.getCount() - 1, null, list);
        TextView text = row.findViewById(R.id.chat_item_right_text);
        GifSpan[] faces = ((Spanned) text.getText()).getSpans(0, text.length(), GifSpan.class);
        assertEquals(1, faces.length);
        Drawable first = faces[0].getDrawable();
        // The first drawable is captured before idling; running the posted main-looper callbacks
        // must swap in a different drawable object, which shows the frames advancing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, faces[0].getDrawable());
    }
}
