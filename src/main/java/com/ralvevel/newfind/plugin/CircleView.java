/*
 * Adds nothing to RoundImageView: both constructors only pass through, so it clips to the same
 * centred circle whether built in code or XML.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the home screen: the same circular image as RoundImageView.
 */
public class CircleView extends RoundImageView {

    public CircleView(Context context) {
        super(context);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
