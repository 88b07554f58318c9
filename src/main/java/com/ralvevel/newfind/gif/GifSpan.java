/*
 * A text span that draws the current frame of a GifDrawable inline. The constructor starts the
 * animation by posting a GifFrameRunnable to a Handler on the constructing thread's looper.
 * getDrawable always returns the frame the runnable last selected, so each redraw shows the latest
 * frame.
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
	
	public GifSpan(Drawable drawable){
		this.drawable = drawable;
		final Handler handler = new Handler();
		handler.post(new GifFrameRunnable(this, handler));
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable drawable = getDrawable();
		canvas.save();
		// Places the frame's bottom at the line's bottom. With baseline alignment the frame is
		// raised by the font descent so it sits on the baseline.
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
	
    /**
     * Sets the font metrics so the line is as tall as the frame, with ascent equal to minus its
     * height and descent 0. It returns the frame's width as the span's advance.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                Paint.FontMetricsInt fontMetricsInt) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = -rect.bottom;
            fontMetricsInt.descent = 0;

            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }

        return rect.right;
    }
}
