// Thin name for a served library: nineoldandroids' ViewHelper.
package com.b.c;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

public class a_2 {
    public static void a(View view, float alpha) {
        ViewHelper.setAlpha(view, alpha);
    }

    public static void d(View view, float translationX) {
        ViewHelper.setTranslationX(view, translationX);
    }
}
