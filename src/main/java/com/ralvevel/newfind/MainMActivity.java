/*
 * Main screen that switches among five fragments from the bottom tab bar, starts the location and
 * push services, and handles photo results for an avatar. initData runs from ActivityBase.onCreate
 * before the content view exists: it starts LocationServer, enables the bar, queues fragment 0 and
 * builds the progress dialog. onActivityResult sends request code 1 to PhotoLoadTask, which loads
 * the saved capture path and calls compressBitmap. Code 2 passes the picked image to the system
 * crop screen, and code 3 shows the cropped file and records its path. photoPath is the shared
 * state: cropImage and PhotoLoadTask set it, and compressBitmap, saveBitmap and the code 3 branch
 * read it.
 */
package com.ralvevel.newfind;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.ralvevel.newfind.fragment.ActionFragment;
import com.ralvevel.newfind.fragment.MessageFragment;
import com.ralvevel.newfind.fragment.NearFragment;
import com.ralvevel.newfind.fragment.PersonalFragment;
import com.ralvevel.newfind.fragment.PhotoFragment;
import com.ralvevel.newfind.plugin.CircleView;
import com.ralvevel.newfind.server.LocationServer;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Description: 主界面
 */
public class MainMActivity extends ActivityBase {
	/**
	 * Each fragment is created the first time its tab is selected and reused after that; a null
	 * field means the tab has not been opened, and hideAllFragments skips it.
	 */
	private NearFragment nearFragment;
	private MessageFragment messageFragment;
	private PhotoFragment photoFragment;
	private PersonalFragment personalFragment;
	private ActionFragment actionFragment;
	/**************************** 上传头像 **********************************/
	private CircleView avatarView;// imageView

	/**
	 * Path of the current image file; compressToLimit writes the compressed result back to this
	 * same path through saveBitmap.
	 */
	String photoPath;// 图片地址
	/**
	 * Each completed crop appends one pair keyed image with the file path, so several crops leave
	 * several pairs.
	 */
	private List<NameValuePair> paramList = new ArrayList<NameValuePair>();

	/**
	 * Built in initData; PhotoLoadTask shows it before its work and dismisses it afterwards.
	 */
	ProgressDialog progressDialog;// 缓冲进度框

	/**************************** 位置服务 **********************************/
	public static Intent locationServiceIntent; // 定位服务

	/**
	 * 读取图片的旋转角度
	 */
	private int readImageDegree(String path) {
		Log.d("getBitmapDegree", path);
		// Maps the EXIF orientation to a clockwise angle; normal, mirrored or missing orientations
		// and unreadable files all give 0, which leaves the image unrotated.
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 压缩图片
	 */
	Bitmap compressBitmap(Bitmap bitmap) {
		/**
		 * 旋转适应竖向
		 */
		int j = readImageDegree(photoPath);
		Log.d("j", j + "");
		// rotateBitmap may recycle the bitmap passed in, so only the returned bitmap is used from
		// here on.
		bitmap = rotateBitmap(bitmap, j);
		// Logs the decoded pixel size in KB, not the size of the file.
		Log.d("image_size",
				bitmap.getRowBytes() * bitmap.getHeight() / 1024 + "");

		// The first pass encodes at quality 100; if that JPEG is over 1024 KB, it is re-encoded at
		// quality 50, and those bytes are the source for downsampling.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		// 如果这时compress图片的大小超过1Mb则以50%质量重新压缩
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();// 重置baos即清空baos
			// 这里压缩50%，把压缩后的数据存放到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}

		// 将压缩后的图片转化为bitmap
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		// 开始读入图片，此时把options.inJustDecodeBounds 设为true，只读取尺寸
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels; the bitmap
		// it returns is null and is replaced below.
		newOpts.inJustDecodeBounds = true;
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float ww = 768f;// 宽度上限
		float hh = 1024f;// 高度上限
		// 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
		int be = 1;// be=1表示不缩放
		// Example: a 3000x2000 landscape gives be = (int)(3000/768) = 3, and a 1500x2000 portrait
		// gives (int)(2000/1024) = 1; a square image matches neither branch and is not scaled.
		if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
			be = (int) (newOpts.outWidth / ww);
		} else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
			be = (int) (newOpts.outHeight / hh);
		}
		if (be <= 0)
			be = 1;
		// The decoder applies inSampleSize as a power of two rounded down, so be = 3 decodes at
		// half size.
		newOpts.inSampleSize = be;// 设置缩放比例
		// 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;// 降低图片从ARGB8888到RGB565
		// A new stream is needed because the bounds-only decode has already read through the first
		// one.
		isBm = new ByteArrayInputStream(baos.toByteArray());
		Bitmap upBitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		// 压缩好比例大小后再进行质量压缩
		return compressToLimit(upBitmap);
	}

	/**
	 * 对图片的压缩达到极限
	 */
	private boolean needCompress = true;

	/**
	 * Lowers JPEG quality from 100 in steps of 10 until the encoded size is at most 100 KB, then
	 * decodes those bytes, saves them to photoPath and returns the result. Example: a 350 KB
	 * encode at quality 100 is retried at 90, 80 and so on, stopping at the first quality whose
	 * output is 100 KB or less.
	 */
	private Bitmap compressToLimit(Bitmap image) {
		// Reset on entry so that a false value left by an earlier call does not skip the loop.
		needCompress = true;
		int options = 100;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, options, baos);
		while (needCompress) {
			Log.d("size", baos.toByteArray().length / 1024 + "");
			if (baos.toByteArray().length / 1024 > 100) {
				baos.reset();// 清空baos
				options -= 10;// 每次都减少10
				Log.d("options", options + "%");
				// 这里压缩options%，把压缩后的数据存入baos中
				image.compress(Bitmap.CompressFormat.JPEG, options, baos);
			} else {
				needCompress = false;
			}
		}
		Bitmap bitmap = BitmapFactory
				.decodeStream(
						new ByteArrayInputStream(baos.toByteArray()), null,
						null);
		// saveBitmap re-encodes the decoded bitmap at quality 100, so the saved file can be larger
		// than the bytes measured in the loop.
		saveBitmap(bitmap);
		return bitmap;
	}

	/**
	 * 按角度旋转图片
	 * 
	 * @param bmp
	 *            要旋转的位图
	 * @param degrees
	 *            旋转角度
	 * @return 旋转后的位图，旋转失败时返回原图
	 */
	public static Bitmap rotateBitmap(Bitmap bmp, int degrees) {
		Log.d(" rotateBitmapByDegree", " rotateBitmapByDegree");
		// Makes a filtered, rotated copy; if the copy runs out of memory, the original is returned
		// unchanged. When a new bitmap is made, the source is recycled, so callers must stop using
		// the bitmap they passed in. For 0 degrees createBitmap can return the source itself, and
		// the identity check below keeps it from being recycled.
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
					bmp.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
		}
		if (result == null) {
			result = bmp;
		}
		if (bmp != result) {
			bmp.recycle();
		}
		return result;
	}

	/**
	 * 将压缩后的图片保存到photoPath
	 * 
	 * @param bitmap
	 *            要保存的
	 */
	private void saveBitmap(Bitmap bitmap) {
		// Overwrites the file at photoPath; failures are only printed, so callers cannot tell
		// whether the write succeeded.
		File jpegFile = new File(photoPath);
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(
					jpegFile.getPath());
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
			fileOutputStream.close();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * 裁剪图片
	 */
	private void cropImage(Uri uri) {
		// Asks the system crop activity for a 1:1 crop at 200x200, written to a new file in the
		// app's image folder; the result comes back to onActivityResult with request code 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");// uri是已经选择的图片Uri

		intent.putExtra("crop", "true");// crop=true 有这句才能出来最后的裁剪页面.
		intent.putExtra("aspectX", 1);// 这两项为裁剪框的比例.
		intent.putExtra("aspectY", 1);// x:y=1:1
		intent.putExtra("outputX", 200);// 输出图片大小
		intent.putExtra("outputY", 200);
		// photoPath is replaced before the crop starts, so the code 3 branch reads this new file.
		photoPath = createImagePath();// 产生新的图片的路径
		Log.d("newCapturePhotoPath", photoPath);
		FileUtils.putCropOutput(this, intent, new File(photoPath)); // 将剪切的图片保存到指定的Uri中
		startActivityForResult(intent, 3);

	}

	/**
	 * 隐藏fragment
	 */
	private void hideAllFragments(FragmentTransaction transaction) {
		// Hides every fragment created so far, including the one about to be shown; showFragment
		// then adds a show or add for the target in the same transaction, so only that fragment
		// ends up visible.
		if (nearFragment != null) {
			transaction.hide(nearFragment);
		}
		if (messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if (photoFragment != null) {
			transaction.hide(photoFragment);
		}
		if (personalFragment != null) {
			transaction.hide(personalFragment);
		}
		if (actionFragment != null) {
			transaction.hide(actionFragment);
		}
	}

	/**
	 * 切换
	 **/
	private void showFragment(int index) {
		FragmentManager fragmentManager = obtainFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideAllFragments(transaction);
		// Indices 0..4 map to the near, message, photo, personal and action fragments; any other
		// index hides all fragments and shows none.
		switch (index) {
		case 0:
			if (nearFragment == null) {
				nearFragment = new NearFragment();
				transaction.add(R.id.fragment_layout_m, nearFragment);
			} else {
				transaction.show(nearFragment);
			}
			break;
		case 1:
			if (messageFragment == null) {
				messageFragment = new MessageFragment();
				transaction.add(R.id.fragment_layout_m, messageFragment);
			} else {
				transaction.show(messageFragment);
			}
			break;
		case 2:
			if (photoFragment == null) {
				photoFragment = new PhotoFragment();
				transaction.add(R.id.fragment_layout_m, photoFragment);
			} else {
				transaction.show(photoFragment);
			}
			break;
		case 3:
			if (personalFragment == null) {
				personalFragment = new PersonalFragment();
				transaction.add(R.id.fragment_layout_m, personalFragment);
			} else {
				transaction.show(personalFragment);
			}
			break;
		case 4:
			if (actionFragment == null) {
				actionFragment = new ActionFragment();
				transaction.add(R.id.fragment_layout_m, actionFragment);
			} else {
				transaction.show(actionFragment);
			}
			break;
		default:
			break;
		}
		// commit only schedules the transaction; it is applied later on the main thread.
		transaction.commit();
	}

	/**
	 * 产生每个图片的路径
	 */
	private String createImagePath() {
		String uuid, filePath;
		// Builds <external storage>/<package name>/image/<random UUID>.jpg and creates the folder
		// if it is missing, so each call gives a distinct file name.
		uuid = UUID.randomUUID().toString();

		// 创建图片存储路径
		File sdCard = Environment.getExternalStorageDirectory();
		filePath = sdCard.getAbsolutePath() + File.separator + getPackageName()
				+ File.separator + "image";
		File dir = new File(filePath);
		if (!dir.exists())
			dir.mkdirs();
		filePath = filePath + File.separator + uuid + ".jpg";
		return filePath;
	}

	/**
	 * 选择个项
	 */
	@Override
	public void onTabSelected(int index) {
		// Only indices 0..4 reach showFragment; any other value does nothing and leaves the
		// current fragment visible.
		switch (index) {
		case 0:
			showFragment(0);
			break;
		case 1:
			showFragment(1);
			break;
		case 2:
			showFragment(2);
			break;
		case 3:
			showFragment(3);
			break;
		case 4:
			showFragment(4);
			break;

		default:
			break;
		}
	}

	@Override
	public void initData() {
		/**
		 * 开启定位服务
		 */
		locationServiceIntent = new Intent(this, LocationServer.class);
		startService(locationServiceIntent);

		// initData runs before ActivityBase reads the flag, so this call is what makes onCreate
		// append the bottom bar.
		setBottomBarVisible(true);
		showFragment(0);

		/*********************** 开启推送 *********************/
		JPushInterface.init(getApplicationContext());
		// Push is initialized first and resumed only when the SDK reports it as stopped.
		if (JPushInterface.isPushStopped(this)) {
			JPushInterface.resumePush(this);

		}

		/**
		 * 缓冲进度框
		 */
		progressDialog = new ProgressDialog(this);
		progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
		progressDialog.setMessage("加载中..."); // 提示内容
		progressDialog.setIndeterminate(false);
		// 设置是否可以通过点击Back键取消
		progressDialog.setCancelable(true);
	}

	/**
	 * 拍照、相册选取和裁剪的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled camera or crop, are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {// 调用相机拍照
				// The camera result does not use data; PhotoLoadTask reads the capture path from
				// preferences.
				new PhotoLoadTask(this, this).execute();
			} else if (requestCode == 2) {// 相册选取
				// The picked image is not used directly; it is cropped first, and the crop result
				// arrives as code 3.
				Uri originalUri = data.getData();
				cropImage(originalUri);
			} else if (requestCode == 3) {// 裁剪完成
				// The preview is updated only when avatarView has been set; the path pair is
				// recorded either way.
				if (avatarView != null) {
					avatarView.setImageBitmap(BitmapFactory.decodeFile(photoPath));
				}
				NameValuePair pair = new BasicNameValuePair("image",
						photoPath);
				paramList.add(pair);
			}
		}

	}

	/**
	 * Description: 自定义接收器
	 */
	public static class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only broadcasts with this exact action are handled; the extras line is added to
			// showMsg only when StringUtils.isEmpty reports extras as non-empty.
			if ("com.ralvevel.jakecer".equals(intent.getAction())) {
				String messge = intent.getStringExtra("message");
				String extras = intent.getStringExtra("extras");
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!StringUtils.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
			}
		}
	}
}
