package com.ralvevel.secondphase.util;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.ralvevel.newfind.utils.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Byte, bitmap and file helpers.
 */
public class FileUtils {
	public static Bitmap decodeBytes(final byte[] bytes, BitmapFactory.Options opts) {
		if (bytes == null) {
			return null;
		}
		// Both paths turn OutOfMemoryError into a null result, so callers must handle null for
		// large images as well as for null bytes.
		if (opts == null) {
			try {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			} catch (OutOfMemoryError e) {
				return null;
			}

		} else {
			try {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opts);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}
	}
	
	/**
	 * Writes a lossless PNG to a fixed DCIM path and records that path in AppConfig before the
	 * write is attempted, so the path is set even if saving fails.
	 */
	public static void saveBitmapToSdcard(Context context,
	        Bitmap bitmap,String picturename) {
		
		String uri ="/sdcard/DCIM/"+picturename;
		AppConfig.savedImagePath = uri;
		// A picture that could not be decoded leaves nothing to write.
		if (bitmap == null) {
			return;
		}
		FileOutputStream fOut = null;
	    File file = new File(uri);
	    File pathfile = new File("/sdcard/DCIM/");
		if (!pathfile.exists()) {
			// mkdir creates only the last directory, not missing parents.
			pathfile.mkdir();
		}
	    try {
	        file.createNewFile();
	    } catch (IOException e) {
	        // a failure here shows up when the stream is opened
	    }
	    try {
	        fOut = new FileOutputStream(file);
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    }
	    // Opening failed; nothing to write or close.
	    if (fOut == null) {
	    	return;
	    }
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
	    
	    try {
	        fOut.flush();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	    try {
	        fOut.close();
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	}
	
	/**
	 * The content Uri, from the FileProvider declared in the manifest, of a picture file under
	 * external storage's DCIM or the package's image folder, for the camera or crop app: from
	 * Android 7 on a file:// Uri handed to another app throws FileUriExposedException.
	 */
	public static Uri getContentUri(Context context, File file) {
		return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
	}

	/**
	 * Points a crop intent's "output" at the file's content Uri. The grant flags reach that Uri,
	 * which the crop app writes, only through the clip data.
	 */
	public static void putCropOutput(Context context, Intent intent, File file) {
		Uri outputUri = getContentUri(context, file);
		intent.putExtra("output", outputUri);
		intent.setClipData(ClipData.newRawUri("output", outputUri));
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
	}

	/**
	 * Deletes children before the parent, since a directory must be empty to be removed.
	 */
	public static void deleteRecursively(File file) {
		if (!file.exists()) {
			return;
		}
		if (file.isFile()) {
			file.delete();
			return;
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles returns null when the directory cannot be read; the delete is still tried.
			if (files == null || files.length == 0) {
				file.delete();
				return;
			} else {
				for (File f : files) {
					deleteRecursively(f);
				}
				file.delete();
			}
		}
	}
	
	/**
	 * Reads to end of stream and closes the stream it was given, so the caller must not use it
	 * afterwards.
	 */
	public static byte[] readAllBytes(InputStream in) throws IOException {
		
		byte[] buffer = new byte[1024];
		int len;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		while ((len = in.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		byte[] data = bos.toByteArray();
		bos.close();
		in.close();
		return data;

	}
}
