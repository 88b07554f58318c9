/*
 * Keeps the drawable, the frame size and the picture's scaled size and offset as shared state.
 * setDrawable must come first, since it sets the frame and scales the picture. onDraw places the
 * picture relative to the frame's top-left corner and shades everything around the frame. Touch
 * moves shift the offset within limits, and getCropImage redraws the picture with the frame's
 * corner at the bitmap's origin.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture under a fixed crop frame in the middle of the view. The picture is scaled to
 * cover the frame and can be dragged under it; getCropImage() returns what the frame holds, at
 * the frame's size.
 */
public class CropImageView extends View {

    private Drawable drawable;
    private int cropWidth, cropHeight;
    /** The picture's size on screen and its offset from the frame's top-left corner. */
    private float imageWidth, imageHeight, offsetX, offsetY;
    private float lastX, lastY;
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();

    public CropImageView(Context context) {
        super(context);
        init();
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2);
    }

    /** Shows the picture centred under a frame of width x height pixels. */
    public void setDrawable(Drawable d, int width, int height) {
        drawable = d;
        cropWidth = width;
        cropHeight = height;
        // Math.max(1, ...) keeps a drawable with no intrinsic size, which reports -1, from giving
        // a zero or negative divisor.
        float w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        // The larger ratio makes the picture cover the frame: a 400x300 picture in a 200x200 frame
        // gets scale 0.667, size 266.7x200 and offsets -33.3 and 0.
        float scale = Math.max(width / w, height / h);
        imageWidth = w * scale;
        imageHeight = h * scale;
        offsetX = (width - imageWidth) / 2;
        offsetY = (height - imageHeight) / 2;
        invalidate();
    }

    private float frameLeft() {
        // Recomputed on every draw from the current view size, so the frame stays centred after a
        // resize with no stored state.
        return (getWidth() - cropWidth) / 2f;
    }

    private float frameTop() {
        return (getHeight() - cropHeight) / 2f;
    }

    private void drawImage(Canvas canvas, float left, float top) {
        // Bounds are rounded to whole pixels, so edges may shift by up to half a pixel.
        drawable.setBounds(Math.round(left + offsetX), Math.round(top + offsetY),
                Math.round(left + offsetX + imageWidth), Math.round(top + offsetY + imageHeight));
        drawable.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        float left = frameLeft(), top = frameTop();
        float right = left + cropWidth, bottom = top + cropHeight;
        drawImage(canvas, left, top);
        // Four shade rectangles cover the areas above, below, left and right of the frame without
        // overlapping, and the frame's outline is stroked last.
        canvas.drawRect(0, 0, getWidth(), top, shade);
        canvas.drawRect(0, bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, top, left, bottom, shade);
        canvas.drawRect(right, top, getWidth(), bottom, shade);
        canvas.drawRect(left, top, right, bottom, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawable == null) {
            return false;
        }
        // Offsets are clamped to between crop size minus image size and 0: in the 400x300 example
        // offsetX stays between -66.7 and 0, and offsetY stays at 0.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // the picture always covers the frame
            offsetX = Math.min(0, Math.max(cropWidth - imageWidth, offsetX + event.getX() - lastX));
            offsetY = Math.min(0, Math.max(cropHeight - imageHeight, offsetY + event.getY() - lastY));
            invalidate();
        }
        // Updated on every event, so a move's delta is measured from the previous move or from the
        // down point.
        lastX = event.getX();
        lastY = event.getY();
        // Returning true claims the gesture, so the later move events arrive here.
        return true;
    }

    /** The part of the picture inside the frame, cropWidth x cropHeight pixels. */
    public Bitmap getCropImage() {
        // Needs setDrawable first: without it cropWidth is 0 and drawable is null.
        Bitmap bitmap = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
        drawImage(new Canvas(bitmap), 0, 0);
        return bitmap;
    }
}
