/*
 * Reads and writes app settings in the private SharedPreferences file named by prefsName, and
 * first-launch flags in a separate "isFirst" file that clear2 leaves intact. Writes use commit(),
 * which saves synchronously and returns success; the put methods pass that result on, while clear2
 * and remove2 drop it.
 */
package com.ralvevel.newfind.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    /**
     * Public and mutable; every method except the first-launch pair reads it on each call, so a
     * change redirects them.
     */
    public static String prefsName = "SP";

    public static String getString2(Context context, String name) {
        // Null when the key is absent.
        return getStringOrDefault(context, name, null);
    }

    public static void clear2(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    public static boolean putString(Context context, String name, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(name, value);
        return edit.commit();
    }

    public static boolean putBoolean(Context context, String name, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(name, value);
        return edit.commit();
    }

    public static String getStringOrDefault(Context context, String name, String defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Throws ClassCastException if the key holds a value of another type.
        return prefs.getString(name, defaultValue);
    }

    public static void remove2(Context context, String name) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().remove(name).commit();
    }

    public static boolean getBoolean2(Context context, String name, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Likewise throws ClassCastException for a key stored as non-boolean.
        return prefs.getBoolean(name, defaultValue);

    }

    // 句特殊存储，用于存储程序第一次启动的有关数据
    public static boolean putFirstFlag(Context context, String name, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(name, value);
        return edit.commit();
    }

    public static boolean getFirstFlag(Context context, String name, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
        return prefs.getBoolean(name, defaultValue);
    }


}
