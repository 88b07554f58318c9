package com.ralvevel.newfind.plugin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.common.GlobalState;

import com.ralvevel.newfind.R;
/**
 * Like MyImage, except the filtered pass can be turned off. The rectangle's right edge is
 * GlobalState.screenWidth and its bottom edge is AppConfig.pictureHeight.
 */
public class MyImage1 extends ImageView {

	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap mBitmap;
	private Context mContext;
	private float mAngle;
	private float[] array = new float[20];
	private boolean isAdd = true;

	public MyImage1(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	protected void onDraw(Canvas canvas) {		
		mPaint.setColorFilter(null);
		canvas.drawBitmap(mBitmap, null, new Rect(
				0, 0, GlobalState.screenWidth, AppConfig.pictureHeight), mPaint);

		ColorMatrix cMatrix = new ColorMatrix();
		// When isAdd is false, only the unfiltered bitmap is drawn.
		if(isAdd){//正常显示
			cMatrix.set(array);
			mPaint.setColorFilter(new ColorMatrixColorFilter(cMatrix));
			canvas.drawBitmap(mBitmap, null, new Rect(
					0, 0, GlobalState.screenWidth, AppConfig.pictureHeight), mPaint);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		if (bm == null) {
			// R.color.text_color_grayt is a colour, so the fallback is a bitmap filled with it.
			mBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
			mBitmap.eraseColor(mContext.getResources().getColor(R.color.text_color_grayt));
		} else
			mBitmap = bm;
		invalidate();
	}
	
	/**
	 * A first value of exactly 10 is a marker: it turns off the filtered pass and leaves the
	 * stored matrix as it was. Any other value copies all 20 entries, so f needs at least 20 of
	 * them.
	 */
	public void setValues(float[] f) {
		if(f[0]!=10){//特殊表示
			this.isAdd = true;
			for (int i = 0; i < 20; i++)
				this.array[i] = f[i];
		}else{
			this.isAdd = false;
		}
	}
}
