// Thin name for a served library: Universal Image Loader's RoundedBitmapDisplayer under a second
// name that the code calls (see b_2).
package com.c.a.b.c;

public class RoundedBitmapDisplayer extends com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer {
    public RoundedBitmapDisplayer(int cornerRadius) {
        super(cornerRadius);
    }
}
