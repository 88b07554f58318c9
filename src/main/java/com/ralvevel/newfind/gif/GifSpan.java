/*
 * Shows an animated GifDrawable inline in text by always drawing its current frame, while a
 * GifFrameRunnable posted on a handler advances frames on a timer. The draw method and the
 * runnable share the drawn and stopped flags, so the animation halts once the span goes undrawn
 * and resumes on the next draw.
 */
package com.ralvevel.newfind.gif;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.style.DynamicDrawableSpan;

public class GifSpan extends DynamicDrawableSpan {
	Drawable drawable;
	/** Set by each draw: the frames stop after one that was not drawn, and the next draw starts them again. */
	boolean drawn = true;
	boolean stopped;
	private final Handler handler = new Handler();
	private final Runnable frames = new GifFrameRunnable(this, handler);
	
	public GifSpan(Drawable drawable){
		this.drawable = drawable;
		handler.post(frames);
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		drawn = true;
		// Restarts the frame loop that halted after an undrawn frame; clearing stopped first keeps
		// later draws from posting it twice.
		if (stopped) {
			stopped = false;
			handler.post(frames);
		}
		Drawable drawable = getDrawable();
		canvas.save();
		// Aligns the frame's bottom with the line bottom, e.g. line bottom 40 and frame bottom 30
		// give a shift of 10; baseline alignment then lifts it by the descent.
		int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= paint.getFontMetricsInt().descent;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();           
	}

	@Override
	public Drawable getDrawable() {
		return ((GifDrawable) drawable).getCurrentFrameDrawable();
	}
	
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            // Reserves the frame height above the baseline and nothing below it; the returned
            // width is the frame's right edge.
            fontMetricsInt.ascent = -rect.bottom;
            fontMetricsInt.descent = 0;

            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }

        return rect.right;
    }
}
