/*
 * ImageView that draws its own bitmap instead of the usual drawable, twice into the same fixed
 * 60x60 dp square at the top left. The first pass has no filter; the second goes through a
 * ColorMatrix built from the values given to setValues, so it is painted over the first. Each pass
 * rounds the bitmap's corners with radius 6, and a null bitmap is replaced by the
 * ic_common_default resource.
 */
package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvevel.newfind.utils.BitmapTransforms;
import com.ralvevel.secondphase.util.DensityUtils;

import com.ralvevel.newfind.R;
public class MyImage extends ImageView {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap mBitmap;
	private Context mContext;
	private float mAngle;
	/**
	 * Twenty floats, the 4x5 row-major layout that ColorMatrix.set expects; all zeros until
	 * setValues is called.
	 */
	private float[] array = new float[20];

	public MyImage(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	protected void onDraw(Canvas canvas) {		
		// The filter is cleared because the shared paint still holds the matrix filter from the
		// previous draw.
		mPaint.setColorFilter(null);
		canvas.drawBitmap(BitmapTransforms.toRoundCorner(mBitmap, 6.0f), null, new Rect(
				0, 0, DensityUtils.dp2px(60.0f, mContext), DensityUtils.dp2px(60.0f, mContext)), mPaint);

		ColorMatrix cMatrix = new ColorMatrix();
		cMatrix.set(array);
 		mPaint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
		canvas.drawBitmap(BitmapTransforms.toRoundCorner(mBitmap, 6.0f), null, new Rect(
				0, 0, DensityUtils.dp2px(60.0f, mContext), DensityUtils.dp2px(60.0f, mContext)), mPaint);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm == null)
			mBitmap = BitmapFactory.decodeResource(mContext.getResources(),
					R.drawable.ic_common_default);
		else
			mBitmap = bm;
		invalidate();
	}
	
	/**
	 * Copies exactly the first 20 values, so a shorter array throws
	 * ArrayIndexOutOfBoundsException. No redraw is requested, so the new matrix shows at the next
	 * invalidate.
	 */
	public void setValues(float[] f) {
		for (int i = 0; i < 20; i++)
			this.array[i] = f[i];
	}
}
