package com.ralvevel.newfind.adaper;

import static org.junit.Assert.*;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.bean.ChatInfo;
import com.ralvevel.newfind.gif.GifSpan;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatListAdapterTest {
    @Test
    public void faceCodeShowsAnimatedEmoji() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<ChatInfo> list = new ArrayList<>();
        ChatInfo c = new ChatInfo();
        c.content = "hi #[face/png/f_static_000.png]#";
        c.fromOrTo = 1;
        c.time = "now";
        list.add(c);
        ChatListAdapter adapter = new ChatListAdapter(activity, list);
        View row = adapter.getView(0, null, new FrameLayout(activity));
        TextView text = row.findViewById(R.id.chat_item_right_text);
        GifSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), GifSpan.class);
        assertEquals(1, spans.length);
        assertEquals(24, spans[0].getDrawable().getBounds().width());
    }
}
