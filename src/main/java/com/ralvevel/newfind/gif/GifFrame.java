/*
 * Pairs one fully composited frame bitmap with its delay in milliseconds and the decoder that
 * produced it.
 */
package com.ralvevel.newfind.gif;

import android.graphics.Bitmap;

class GifFrame {
	public Bitmap bitmap; 
	public int delay; 
	final GifDecoder decoder;
	
	public GifFrame(GifDecoder decoder,Bitmap bitmap, int delay){  
		this.decoder = decoder;
        this.bitmap = bitmap;  
        this.delay = delay;  
    }  
}
