/*
 * Clicking the footer of XListViewActivity's list must, after two seconds of main-looper time,
 * leave the adapter with 10 rows.
 */
package com.ralvevel.newfind.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class XListViewActivityTest {

    /** A tap on the list's footer loads five more rows after the pause. */
    @Test
    public void footerLoadsMoreRows() {
        XListViewActivity screen = Robolectric.setupActivity(XListViewActivity.class);
        screen.listView.mFooterView.performClick();
        // Two seconds of virtual time covers the pause before the rows are added; 10 is the
        // initial five rows plus the five loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(10, screen.adapter.getCount());
    }
}
