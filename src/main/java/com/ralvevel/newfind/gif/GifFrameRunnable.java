/*
 * Steps a GifSpan's animation one frame per run, rescheduling itself by the frame duration while
 * the span keeps being drawn.
 */
package com.ralvevel.newfind.gif;

import android.os.Handler;

class GifFrameRunnable implements Runnable{
	final GifSpan span; //the gif span
	private final Handler handler;
	
	GifFrameRunnable(GifSpan span,final Handler handler){
		this.span = span;
		this.handler = handler;
	}

	@Override
	public void run() {
		if (!span.drawn) {
			span.stopped = true;
			return;
		}
		// Cleared here so the next run stops the loop unless a draw sets it again.
		span.drawn = false;
		((GifDrawable) span.drawable).nextFrame();
	    handler.postDelayed(this, ((GifDrawable) span.drawable).getFrameDuration());
	}	
	
}
