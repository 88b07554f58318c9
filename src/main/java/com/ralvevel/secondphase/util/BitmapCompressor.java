/*
 * Decodes a picture file downsampled toward 480 by 800 bounds, re-encodes it as JPEG at falling
 * quality until it fits under a byte cap, and decodes that JPEG back into a Bitmap. decodeScaled
 * first reads only the file's dimensions so calculateSampleSize can choose inSampleSize from the
 * real size before the full decode.
 */
package com.ralvevel.secondphase.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapCompressor {

	public Bitmap compressToLimit(final String picPath) {
		// A null here, for example when the file cannot be decoded, makes the whole method return
		// null.
		Bitmap bitmap = decodeScaled(picPath, 1.0f);
		if (bitmap == null) {
			return null;
		}
		// Byte cap for the JPEG output; a first encode at quality 100 that is already no larger
		// than this is kept as is.
		int maxLength = 614400;
		int quality = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
		int length = baos.toByteArray().length;
		// Picks a starting quality from how far the first encode overshoots; for example 1.5 MB
		// selects 60. The loop subtracts 5 before encoding again, so in that case the first retry
		// runs at 55.
		if (length >= maxLength) {
			if (length < 1024 * 1024) {
				quality = 80;
			} else if (length < 2 * 1024 * 1024) {
				quality = 60;
			} else{
				quality = 40;
			}
			
		}
		// Each pass re-encodes from the decoded bitmap rather than the previous JPEG, so losses do
		// not stack from one pass to the next.
		while (baos.toByteArray().length > maxLength) {
			// 清空baos
			baos.reset();
			// 每次都减少5
			quality -= 5;
			// 这里压缩到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
			// 获得新的长度
			length = baos.toByteArray().length;

		}
		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap result = null;
		// Decoding the JPEG back yields a bitmap that carries its compression artifacts; running
		// out of memory yields null instead of an error.
		try {
			result = BitmapFactory.decodeStream(isBm, null, null);
		} catch (OutOfMemoryError e) {
			result = null;
		}
		try {
			baos.flush();
			baos.close();
			isBm.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public Bitmap decodeScaled(String path, float amount) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		// With amount 1.0 the bounds are 480 wide by 800 high; outWidth and outHeight were filled
		// by the bounds-only decode just above.
		opts.inSampleSize = calculateSampleSize(opts, (int) (480 * amount), (int) (800 * amount));
		opts.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, opts);
	}

	public int calculateSampleSize(BitmapFactory.Options opts, int reqWidth, int reqHeight) {
		final int height = opts.outHeight;
		final int width = opts.outWidth;
		int ratio = 1;
		if (height > reqHeight || width > reqWidth) {
			int heightRatio = Math.round((float) height / reqHeight);
			int widthRatio = Math.round((float) width / reqWidth);
			// Takes the smaller rounded ratio, so neither side shrinks far below its bound; 1080
			// by 1920 against 480 by 800 gives round(2.25)=2 and round(2.4)=2, so ratio 2. An
			// image already within both bounds gets 1.
			ratio = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		return ratio;
	}
}
