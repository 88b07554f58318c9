/*
 * Pins the relative-time labels and the one-day expiry check of DateUtils against a fixed "now"
 * string.
 */
package com.ralvevel.newfind.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DateUtilsTest {

    /** Lists show minutes or hours within a day, else month and day with a two-digit month. */
    @Test
    public void relativeTimeOfAPost() throws Exception {
        String now = "2024-03-08 12:00:00";
        // Thirty minutes before gives the minutes form, and five hours the hours form. Three days
        // before gives month and day, with the month zero-padded to two digits but the day not.
        assertEquals("30分钟前", DateUtils.formatRelativeTime("2024-03-08 11:30:00", now));
        assertEquals("5小时前", DateUtils.formatRelativeTime("2024-03-08 07:00:00", now));
        assertEquals("03月5日", DateUtils.formatRelativeTime("2024-03-05 12:00:00", now));
        // A date in the previous year still shows only month and day, with no year.
        assertEquals("11月5日", DateUtils.formatRelativeTime("2023-11-05 12:00:00", now));
    }

    /** Saved collections expire once more than a day has passed. */
    @Test
    public void moreThanOneDayApart() throws Exception {
        // Twenty-three hours apart is not more than a day; twenty-five hours is, and so is
        // forty-nine.
        assertFalse(DateUtils.isMoreThanOneDayApart("2024-03-07 13:00:00", "2024-03-08 12:00:00"));
        assertTrue(DateUtils.isMoreThanOneDayApart("2024-03-07 11:00:00", "2024-03-08 12:00:00"));
        assertTrue(DateUtils.isMoreThanOneDayApart("2024-03-06 11:00:00", "2024-03-08 12:00:00"));
    }
}
