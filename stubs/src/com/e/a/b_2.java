// Plain stand-in for the analytics agent (under its obfuscated name): page and session events
// are not reported anywhere.
package com.e.a;

import android.content.Context;

public class b_2 {
    public static void a(String page) {
    }

    public static void b(String page) {
    }

    public static void a(boolean enabled) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }
}
