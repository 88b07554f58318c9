/*
 * Parses and formats timestamps in the "yyyy-MM-dd HH:mm:ss" pattern through shared static
 * formatters and turns the gap between two into display text: relative hours or minutes within a
 * day, a month-day label otherwise, a one-day validity check against currentDateTime(), and a
 * two-hour countdown.
 */
package com.ralvevel.newfind.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    public static int[] thresholds = {15, 13, 11, 10, 8, 7, 6, 5, 4, 3, 2, 1, 0};
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String currentDateTime() {
        return dateTimeFormat.format(new Date()).toString();
    }

    public static String formatRelativeTime(String src, String compare) throws ParseException {
        Date time = null;
        Date compareD = null;
        time = dateTimeFormat.parse(src);
        compareD = dateTimeFormat.parse(compare);
        long timeD = time.getTime();
        long compareDate = compareD.getTime();
        // Seconds by which compare is later than src; e.g. 10:00:00 against 12:30:00 the same day
        // gives 9000, so hours 2 and "2小时前".
        long delta = (compareDate - timeD) / 1000;

        long days = delta / (24 * 60 * 60);
        long hours = (delta % (24 * 60 * 60)) / (60 * 60);
        long minutes = (delta % (60 * 60)) / 60;
        long seconds = (delta % 60) / 60;
        // 一天之内显示小时或分钟，超出一天显示日期
        if (days < 3 && days >= 0) {
            // One or two full days get the same month-day label as the fallback; only day zero is
            // relative.
            if (days == 2) {
                // Single-digit months get a leading "0".
                if (time.getMonth() + 1 < 10) {
                    return "0" + (time.getMonth() + 1) + "月" + time.getDate() + "日";
                }
                return (time.getMonth() + 1) + "月" + time.getDate() + "日";
            } else if (days == 1) {
                if (time.getMonth() + 1 < 10) {
                    return "0" + (time.getMonth() + 1) + "月" + time.getDate() + "日";
                }
                return (time.getMonth() + 1) + "月" + time.getDate() + "日";
            } else {
                if (hours >= 1) {
                    return hours + "小时前";
                } else {
                    // e.g. a delta of 1500 seconds gives "25分钟前".
                    return minutes + "分钟前";
                }
            }
        } else {
            // Also reached when compare precedes src; getMonth is zero-based and only the month is
            // padded, so month 3, day 5 reads "03月5日".
            if (time.getMonth() + 1 < 10) {
                return "0" + (time.getMonth() + 1) + "月" + time.getDate() + "日";
            }
            return (time.getMonth() + 1) + "月" + time.getDate() + "日";
        }

    }

    /**
     * 判断 compare 是否比 src 晚 1天以上
     */
    public static boolean isMoreThanOneDayApart(String src, String compare) throws ParseException {
        Date time = null;
        Date compareD = null;
        time = dateTimeFormat.parse(src);
        compareD = dateTimeFormat.parse(compare);
        long timeD = time.getTime();
        long compareDate = compareD.getTime();
        long delta = (compareDate - timeD) / 1000;
        // Strictly over 86400 seconds; exactly one day, or compare earlier, returns false.
        if (delta > 24 * 60 * 60) {
            return true;
        }
        return false;
    }

    public static String formatDate(Date date) {
        return dateTimeFormat.format(date);
    }

    /**
     * Keeps the "yyyy-MM-dd" part of a date or date-time; text that is not a date comes back as is.
     */
    public static String formatDate(String date) {
        try {
            // parse stops after the date and drops any time suffix; lenient parsing rolls month 13
            // into the next year.
            return dateFormat.format(dateFormat.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * A time saved with currentDateTime() stays valid for a day; a missing one has expired.
     */
    public static boolean isNotExpired(String savedTime) {
        try {
            // Unparseable text counts as expired; a savedTime later than now stays valid.
            return savedTime != null && !isMoreThanOneDayApart(savedTime, currentDateTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Both times as "yyyy-MM-dd[ HH:mm:ss]", which sort as text.
     */
    public static boolean isBefore(String time, String compare) {
        // Needs the same zero-padded pattern on both sides; a bare date sorts before that day's
        // date-times.
        return time.compareTo(compare) < 0;
    }

    /**
     * Text of the time left until a picture kept for 2 hours after inTime is deleted.
     */
    public static String remainingTime(String inTime, String now) {
        try {
            // e.g. start 10:00:00 and now 11:15:30 leave 2670 seconds, truncated to 44 minutes.
            long left = (dateTimeFormat.parse(inTime).getTime() + 2 * 60 * 60 * 1000
                    - dateTimeFormat.parse(now).getTime()) / 1000 / 60;
            if (left < 0) {
                left = 0;
            }
            // e.g. 75 reads "1小时15分钟", 59 reads "59分钟".
            return left >= 60 ? left / 60 + "小时" + left % 60 + "分钟" : left + "分钟";
        } catch (ParseException e) {
            return "";
        }
    }
}
