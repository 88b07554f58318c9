/*
 * Holds the drawable that GuideAdapter shows center-cropped on one guide page.
 */
package com.ralvevel.secondphase.views.absguide;

import android.graphics.drawable.Drawable;

/**
 * One page of an AbsGuideActivity: the picture it shows.
 */
public class GuidePage {
    public Drawable image;
}
