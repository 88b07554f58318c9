/*
 * Decodes a whole GIF at construction and loads its frames and delays into an AnimationDrawable.
 * The drawable's bounds come from the first frame. It keeps its own frame index, which nextFrame
 * advances and wraps to zero. After each advance it notifies the optional listener so a host view
 * can redraw.
 */
package com.ralvevel.newfind.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class GifDrawable extends AnimationDrawable{
	private int currentFrame = 0;
	private ViewRefreshListener listener;
    public GifDrawable(InputStream stream, ViewRefreshListener listener){
        this.listener = listener;  
        GifDecoder decoder = new GifDecoder();
		decoder.read(stream);
		for(int i=0;i<decoder.getFrameCount();i++){ 
			Bitmap frameBitmap = decoder.getFrame(i);
			BitmapDrawable drawable = new BitmapDrawable(frameBitmap);  
            drawable.setBounds(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight()); 
            addFrame(drawable, decoder.getDelay(i));
            if (i == 0){ 
            	setBounds(0, 0, frameBitmap.getWidth(), frameBitmap.getHeight());
            } 
		}
    }
  
	public void nextFrame(){
		// The index wraps, so a 4-frame GIF cycles 1, 2, 3, 0.
		currentFrame = (currentFrame + 1) % this.getNumberOfFrames();
        if(listener!=null){
        	listener.refresh();
        }
	}
	/**
	 * Returns the current frame's delay as stored by the decoder, in milliseconds.
	 */
	public int getFrameDuration(){
		return this.getDuration(currentFrame);
	}
	public Drawable getCurrentFrameDrawable(){
		return this.getFrame(currentFrame);
	}
    
}
