/*
 * Adds nothing to EditText; its two constructors only pass through, so it can be built in code or
 * inflated from XML.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The input field of the feedback chat; a plain EditText.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
