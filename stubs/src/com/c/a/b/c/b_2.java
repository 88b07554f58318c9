// Thin name for a served library: Universal Image Loader's RoundedBitmapDisplayer.
package com.c.a.b.c;

public class b_2 extends com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer {
    public b_2(int cornerRadius) {
        super(cornerRadius);
    }
}
