/*
 * Lets the user edit a photo before posting it. The image at AppConfig.imagePath is compressed and
 * shown as a preview, where it can be tinted with a color matrix picked from a strip of fourteen
 * thumbnails or decorated with image and text stickers fetched from the service. onCreate binds
 * the views, requests the sticker list and calls initPreview, which sizes the preview and fills
 * the one-row filter strip with copies of a sampled thumbnail. Stickers are added as child views
 * and recorded in watermarkViews, and composeBitmap later redraws the scaled photo, the chosen
 * filter and those stickers at their view positions into one bitmap. saveAndEdit writes a given
 * bitmap to external storage and opens the text editor, while uploadPicture sends the original
 * file and passes FileUploader callbacks to messageHandler as messages.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.MyImage1;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.BitmapUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.adapter.WaterMarkAdapter;
import com.ralvevel.secondphase.bean.LementResponse;
import com.ralvevel.secondphase.bean.Lementlist;
import com.ralvevel.secondphase.bean.WaterMarkBitmapListResponse;
import com.ralvevel.secondphase.bean.WaterMarkBitmapResponse;
import com.ralvevel.secondphase.bean.WaterMarkViewResponse;
import com.ralvevel.secondphase.callback.ImageLoader;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.BitmapCompressor;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.WaterMarkImageView;
import com.ralvevel.secondphase.views.WaterMarkTextView;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Activity that is its own tab click listener and its own upload listener, so upload progress,
 * success and error arrive on the methods below.
 */
public class NearShowPic extends BaseActivity implements
		View.OnClickListener, UploadListener {

	private TitleBarView titleBar;
	boolean isSaving, isUploading;
	private RelativeLayout topBar;

	private TextView stickerTab;

	private TextView filterTab;

	private HorizontalScrollView stickerScroll;

	private HorizontalScrollView filterScroll;

	private LinearLayout stickerTabs;

	/**
	 * Shows the compressed photo; initPreview gives it the first filter matrix through setValues
	 * and enables its drawing cache.
	 */
	MyImage1 previewImage;

	/**
	 * Sticker choices backed by stickerAdapter over bitmapResponses; taps go to
	 * WatermarkItemClickListener.
	 */
	GridView stickerGrid;
	/**
	 * Given the same layout params as previewImage in initPreview, so both share the screen width
	 * and the capped picture height.
	 */
	RelativeLayout previewContainer;
	WaterMarkAdapter stickerAdapter;

	private LinearLayout bottomBar;

	/** The progress dialog **/
	private ProgressDialog progressDialog;

	/** The filter buttons adapter. */
	private ShowPicAdapter filterAdapter;

	private float[] matrix_original = new float[] { 10, 0, 0, 0, 0, 0, 0, 0, 0,
			0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };

	/**
	 * Each filter is a 20-float ColorMatrix: four rows of five for red, green, blue and alpha,
	 * where the first four values weight the source R, G, B, A and the fifth is added. With this
	 * first row, a pixel with red 100 and no green or blue gets 1.7*100 - 73.1 = 96.9 red.
	 */
	private float[] matrix_lomo = new float[] { 1.7f, 0.1f, 0.1f, 0, -73.1f,
			0, 1.7f, 0.1f, 0, -73.1f, 0, 0.1f, 1.6f, 0, -73.1f, 0, 0, 0, 1.0f,
			0 };

	private float[] matrix_heibai = new float[] { 0.8f, 1.6f, 0.2f, 0, -163.9f,
			0.8f, 1.6f, 0.2f, 0, -163.9f, 0.8f, 1.6f, 0.2f, 0, -163.9f, 0, 0,
			0, 1f, 0 };

	private float[] matrix_huajiu = new float[] { 0.2f, 0.5f, 0.1f, 0, 40.8f,
			0.2f, 0.5f, 0.1f, 0, 40.8f, 0.2f, 0.5f, 0.1f, 0, 40.8f, 0, 0, 0,
			1f, 0 };

	private float[] matrix_gete = new float[] { 1.9f, -0.3f, -0.2f, 0, -87.0f,
			-0.2f, 1.7f, -0.1f, 0, -87.0f, -0.1f, -0.6f, 2.0f, 0, -87.0f, 0, 0,
			0, 1.0f, 0 };

	private float[] matrix_ruihua = new float[] { 4.8f, -1.0f, -0.1f, 0,
			-388.4f, -0.5f, 4.4f, -0.1f, 0, -388.4f, -0.5f, -1.0f, 5.2f, 0,
			-388.4f, 0, 0, 0, 1, 0 };

	private float[] matrix_danya = new float[] { 0.6f, 0.3f, 0.1f, 0, 73.3f,
			0.2f, 0.7f, 0.1f, 0, 73.3f, 0.2f, 0.3f, 0.4f, 0, 73.3f, 0, 0, 0,
			1.0f, 0 };

	private float[] matrix_jiuhong = new float[] { 1.2f, 0.0f, 0.0f, 0, 0.0f,
			0.0f, 0.9f, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.8f, 0, 0.0f, 0, 0, 0,
			1.0f, 0 };

	private float[] matrix_qingning = new float[] { 0.9f, 0.0f, 0.0f, 0, 0.0f,
			0.0f, 1.1f, 0.0f, 0, 0.0f, 0.0f, 0.0f, 0.9f, 0, 0.0f, 0, 0, 0,
			1.0f, 0 };

	private float[] matrix_langman = new float[] { 0.9f, 0.0f, 0.0f, 0, 63.0f,
			0.0f, 0.9f, 0.0f, 0, 63.0f, 0.0f, 0.0f, 0.9f, 0, 63.0f, 0, 0, 0,
			1.0f, 0 };
	private float[] matrix_guangyun = new float[] { 0.9f, 0.0f, 0.0f, 0, 64.9f,
			0.0f, 0.9f, 0.0f, 0, 64.9f, 0.0f, 0.0f, 0.9f, 0, 64.9f, 0, 0, 0,
			1.0f, 0 };

	private float[] matrix_langhu = new float[] { 2.1f, -1.4f, 0.6f, 0, -31.0f,
			-0.3f, 2.0f, -0.3f, 0, -31.0f, -1.1f, -0.2f, 2.6f, 0, -31.0f, 0, 0,
			0, 1.0f, 0 };
	private float[] matrix_mengming = new float[] { 0.8f, 0.3f, 0.1f, 0,
			46.5f, 0.1f, 0.9f, 0.0f, 0, 46.5f, 0.1f, 0.3f, 0.7f, 0, 46.5f, 0,
			0, 0, 1.0f, 0 };
	private float[] matrix_yese = new float[] { 1.0f, 0.0f, 0.0f, 0, -66.6f,
			0.0f, 1.1f, 0.0f, 0, -66.6f, 0.0f, 0.0f, 1.0f, 0, -66.6f, 0, 0, 0,
			1.0f, 0 };
	/**
	 * Raw list filled in onCreate, so each get needs a float[] cast; its position is the filter
	 * index used by selectedFilter and lines up with filterNames.
	 */
	ArrayList filterMatrices = new ArrayList();
	/**
	 * Fourteen labels, one per entry that onCreate adds to filterMatrices, matched by index.
	 */
	String filterNames[] = new String[] { "", "LOMO", "黑白", "复古", "哥特", "锐化",
			"淡雅", "酒红", "清宁", "浪漫", "光晕", "蓝调", "梦幻", "夜色" };

	List<Lementlist> elementList = new ArrayList<Lementlist>();

	Lementlist currentElement;

	private List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	int pendingIndex = 0;

	/**
	 * The three upload addresses differ only in to_user_id and gender: this one leaves to_user_id
	 * empty with gender 2, uploadUrlSelf uses the user's own id and gender, and uploadUrlGender1
	 * uses gender 1. They are concatenated when the activity instance is created, so later changes
	 * to AppConfig.userId, longitude or latitude are not reflected.
	 */
	String uploadUrlGender2 = AppConfig.baseUrl
			+ "PictureAction_uploadPicture.action?from_user_id="
			+ AppConfig.userId + "&to_user_id=" + "&longitude="
			+ AppConfig.longitude + "&latitude=" + AppConfig.latitude
			+ "&gender=" + "2";
	String uploadUrlSelf = AppConfig.baseUrl
			+ "PictureAction_uploadPicture.action?from_user_id="
			+ AppConfig.userId + "&to_user_id=" + AppConfig.userId
			+ "&longitude=" + AppConfig.longitude + "&latitude="
			+ AppConfig.latitude + "&gender=" + AppConfig.gender;
	String uploadUrlGender1 = AppConfig.baseUrl
			+ "PictureAction_uploadPicture.action?from_user_id="
			+ AppConfig.userId + "&to_user_id=" + "&longitude="
			+ AppConfig.longitude + "&latitude=" + AppConfig.latitude
			+ "&gender=" + "1";

	/**
	 * Thumbnail sampled from the compressed photo in initPreview; buildImageList repeats it for
	 * every filter button.
	 */
	Bitmap thumbBitmap;
	private StringBuffer responseBuffer;

	/**
	 * 底部贴纸条的点击事件
	 */
	@Override
	public void onClick(View v) {
		// The two tabs are exclusive: the tapped one gets the highlighted background and white
		// text, the other its plain background and dark grey text, and only the matching scroll
		// strip stays visible.
		if (v.getId() == R.id.img_filter) {

			filterTab.setBackgroundResource(R.drawable.bottom_right);
			filterTab.setTextColor(Color.parseColor("#ffffff"));
			stickerTab.setBackgroundResource(R.drawable.xizi2);
			stickerTab.setTextColor(Color.parseColor("#ff424242"));
			filterScroll.setVisibility(View.VISIBLE);
			stickerScroll.setVisibility(View.GONE);

		} else if (v.getId() == R.id.xiezi) {

			stickerTab.setBackgroundResource(R.drawable.xizi1);
			stickerTab.setTextColor(Color.parseColor("#ffffff"));
			filterTab.setBackgroundResource(R.drawable.bottom_left2);
			filterTab.setTextColor(Color.parseColor("#ff424242"));
			filterScroll.setVisibility(View.GONE);
			stickerScroll.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Decodes the photo from AppConfig.imagePath again, draws it scaled with the selected filter,
	 * then draws each sticker at its on-screen view position. Returns null when the file cannot be
	 * decoded.
	 */
	Bitmap composeBitmap(List<LementResponse> listElements) {
		Paint paint = new Paint();
		Bitmap temp = BitmapFactory.decodeFile(AppConfig.imagePath);
		Bitmap resultBitmap;
		if (null != temp) {
			int w = temp.getWidth(), h = temp.getHeight(); // 得到图片的宽，高
			// The output is scaled to GlobalState.screenWidth pixels wide with the aspect ratio kept;
			// for example, a 1280x960 source with screenWidth 640 gives scale 0.5 and a 640x480
			// result.
			double scale = (double) GlobalState.screenWidth / (double) w;
			int ph = (int) (scale * h);
			Rect dstRect = new Rect(0, 0, GlobalState.screenWidth, ph);
			// 创建新的bitmap对象,

			resultBitmap = Bitmap.createBitmap(GlobalState.screenWidth, ph,
					Bitmap.Config.ARGB_8888);
			// 创建一个使用resultBitmap对象的画布canvas，然后用画布来绘图。
			Canvas cv = new Canvas(resultBitmap);
			// 然后在创建的位图上进行绘制
			if (selectedFilter != 0) {
				// Index 0 is treated as unfiltered, so the paint then keeps no color filter; any
				// other index loads the matching matrix.
				ColorMatrix cm = new ColorMatrix();
				cm.set((float[]) filterMatrices.get(selectedFilter));
				paint.setColorFilter(new ColorMatrixColorFilter(cm));
			}

			cv.drawBitmap(temp, null, dstRect, paint);
			Paint paint2 = new Paint();
			// 贴纸
			for (int i = 0; i < listElements.size(); i++) {
				// Elements and views are paired by position, so index i in both lists must
				// describe the same element and watermarkViews must hold at least as many entries;
				// an element whose id differs from its view's id is skipped.
				if (listElements.get(i).getId() == watermarkViews.get(i)
						.getId()) {
					// Type 0 draws image stickers and type 2 draws the region text; any other type
					// is not drawn.
					if (listElements.get(i).getType() == 0) {
						for (int k = 0; k < bitmapListResponses.size(); k++) {
							DebugLog.log(bitmapListResponses.get(k).getIndex()
									+ "," + listElements.get(i).getId());

							// Downloaded bitmaps are keyed by a string index, so the numeric
							// element id is turned into text to find the match; every matching
							// entry is drawn.
							if (bitmapListResponses.get(k).getIndex()
									.equals(listElements.get(i).getId() + ""
											+ "")) {
								// The view's X and Y are used as the top-left corner and the box
								// is sized with scaleWidth and scaleHeight, the same sizes
								// addImageWatermark gave the view, so the saved sticker lines up
								// with the preview.
								int xx = (int) watermarkViews.get(i).getView()
										.getX();
								int yy = (int) watermarkViews.get(i).getView()
										.getY();
								cv.drawBitmap(
										bitmapListResponses.get(k).getBitmap(),
										null,
										new Rect(xx, yy, xx
												+ scaleWidth(listElements
														.get(i).getWidth()),
												yy
														+ scaleHeight(listElements
																.get(i)
																.getHeight())),
										paint2);
							}
						}
					} else {
						// 添加文字水印
						if (listElements.get(i).getType() == 2) {
							if (listElements.get(i).getId() == watermarkViews
									.get(i).getId()) {

								// Converts the element's font size to pixels with scaledDensity;
								// for example size 16 at a scaledDensity of 2 gives 32-pixel text.
								paint2.setTextSize(listElements.get(i)
										.getFont_size()
										* getResources().getDisplayMetrics().scaledDensity);
								paint2.setColor(Color.parseColor("#ffffffff"));
								cv.drawText(
										AppConfig.region,
										(int) watermarkViews.get(i).getView()
												.getX(),
										(int) watermarkViews.get(i).getView()
												.getY(), paint2);
							}
						}
					}

				}
			}
			cv.save(Canvas.ALL_SAVE_FLAG);
			cv.restore();
			return resultBitmap;
		} else {
			return null;
		}
	}

	boolean isEnabled = true;
	int selectedFilter = 0;
	String pageType = null;

	/**
	 * Reads the bounds first, then picks a power-of-two sample size, doubling while both sides
	 * stay above 200. For 1600x1200 the size goes 1, 2, 4, 8 and stops because 1200/8 = 150 is not
	 * above 200, giving about 200x150.
	 */
	public static Bitmap decodeSampledBitmap(byte bmBytes[]) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bmBytes, 0, bmBytes.length, options);
		int originalHeight = options.outHeight;
		int originalWidth = options.outWidth;
		int scale = 1;
		while ((originalHeight / scale) > 200 && originalWidth / scale > 200)
			scale *= 2;
		options.inJustDecodeBounds = false;
		options.inSampleSize = scale;
		return BitmapFactory.decodeByteArray(bmBytes, 0, bmBytes.length,
				options);
	};

	/**
	 * Every sticker view added by addImageWatermark or addTextWatermark, in order of addition;
	 * composeBitmap reads their positions by index.
	 */
	List<WaterMarkViewResponse> watermarkViews = new ArrayList<WaterMarkViewResponse>();

	/**
	 * Title bar clicks, including the right-hand text action, are handled by PicActionCallback.
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("相片编辑");
		titleBar.setRightText("下一步");
		titleBar.setOnTitleBarClickListener(new PicActionCallback(this));
	}

	/**
	 * Binds the sticker strip and tabs only; filterScroll is bound later in onCreate, so onClick
	 * relies on onCreate having finished.
	 */
	private void initViews() {
		stickerScroll = (HorizontalScrollView) findViewById(R.id.view1);
		stickerTab = (TextView) findViewById(R.id.xiezi);
		filterTab = (TextView) findViewById(R.id.img_filter);
		stickerTabs = (LinearLayout) findViewById(R.id.tabs);
		topBar = (RelativeLayout) findViewById(R.id.topBar);
		stickerTab.setOnClickListener(this);
		filterTab.setOnClickListener(this);
		stickerGrid = (GridView) findViewById(R.id.scro);
		previewContainer = (RelativeLayout) findViewById(R.id.relative);
		stickerGrid.setOnItemClickListener(new WatermarkItemClickListener(this));
	
	}

	/** Yield the dynamic images that display the elements. */
	private List<Bitmap> buildImageList() {
		// One entry per filter: 14 matches the entries onCreate adds to filterMatrices, and every
		// entry is the same thumbBitmap object, so thumbBitmap must be set before this runs.
		List<Bitmap> images = new ArrayList<Bitmap>();
		for (int i = 0; i < 14; ++i) {
			images.add((Bitmap) thumbBitmap);
		}
		return images;
	}

	/** Size the filter grid so that all thumbnails fit in a single row. */
	private void layoutGrid() {
		// The filter strip starts hidden; onClick shows it when the filter tab is tapped.
		this.filterScroll.setVisibility(View.GONE);
		List<Bitmap> list = buildImageList();
		int size = list.size();
		Log.d("images.size()", list.size() + "");
		filterAdapter.setBitmaps(list);

		int itemWidth = getResources().getDimensionPixelSize(
				R.dimen.filter_item_width);
		int itemHeight = getResources().getDimensionPixelSize(
				R.dimen.filter_item_height);
		int padding = getResources().getDimensionPixelSize(
				R.dimen.filter_item_padding);
		// Dividing and rounding up by 1 leaves j equal to size, so the grid is one row with a
		// column per thumbnail; for example 14 items with a 60-pixel item width and 10-pixel
		// padding give a 980-pixel-wide grid for the horizontal scroll view to pan.
		int j = size / 1;
		if (j % 1 != 0) {
			j += 1;
		}
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
				(itemWidth + padding) * j, (itemHeight + padding) * 1);
		filterGrid.setLayoutParams(gridParams);

		filterGrid.setColumnWidth(itemWidth);
		filterGrid.setHorizontalSpacing(padding);
		filterGrid.setVerticalSpacing(padding);
		filterGrid.setStretchMode(GridView.NO_STRETCH);
		filterGrid.setNumColumns(j);
	}

	private GridView filterGrid;
	List<LementResponse> lementResponses = new ArrayList<LementResponse>();
	/** 贴图 */
	List<WaterMarkBitmapResponse> bitmapResponses = new ArrayList<WaterMarkBitmapResponse>();

	/**
	 * Downloaded sticker bitmaps, each with the string index that composeBitmap matches against
	 * element ids.
	 */
	List<WaterMarkBitmapListResponse> bitmapListResponses = new ArrayList<WaterMarkBitmapListResponse>();

	/**
	 * Upload callbacks are handed to PicUploadHandler as messages with what codes 5 for progress,
	 * 2 for success and 4 for error.
	 */
	Handler messageHandler = new PicUploadHandler(this);

	/**
	 * The upload progress.
	 */
	@Override
	public void onUploadProgress(int progress) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = progress;
		messageHandler.sendMessage(msg);
	}

	/**
	 * The upload success.
	 */
	@Override
	public void onUploadSuccess(int responseCode, String responseMessage) {
		// The dialog shown by uploadPicture is dismissed here directly; the response code and
		// message travel to the handler in arg1 and obj.
		progressDialog.dismiss();
		// 发送消息 通知ui改变
		Message msg = Message.obtain();
		msg.what = 2;
		msg.arg1 = responseCode;
		msg.obj = responseMessage;
		messageHandler.sendMessage(msg);

	}

	/**
	 * The upload error.
	 */
	@Override
	public void onUploadError(int errorCode) {
		Message msg = Message.obtain();
		msg.what = 4;
		msg.arg1 = errorCode;
		messageHandler.sendMessage(msg);
	}

	/**
	 * Must run after filterGrid, previewImage and previewContainer are bound, since it sizes them
	 * and installs the filter adapter; it also sets thumbBitmap before layoutGrid copies it into
	 * the filter strip.
	 */
	public void initPreview(Bundle bundle) {
		// The compressed copy is saved as photo.jpg and shown in the preview; its PNG bytes are
		// then decoded with sampling to make the small filter thumbnail.
		Bitmap bmp = new BitmapCompressor().compressToLimit(AppConfig.imagePath);
		FileUtils.saveBitmapToSdcard(context, bmp, "photo.jpg");
		previewImage.setImageBitmap(bmp);
		byte bmBytes[] = BitmapUtils.toPngBytes(bmp);
		thumbBitmap = decodeSampledBitmap(bmBytes);

		BasicNameValuePair sitem = new BasicNameValuePair("image", AppConfig.imagePath);
		nameValuePairs.add(sitem);
		thumbBitmap = decodeSampledBitmap(bmBytes);
		nameValuePairs.add(sitem);

		int w = bmp.getWidth(), h = bmp.getHeight(); // 得到图片的宽，高

		double scale = (double) GlobalState.screenWidth / (double) w;

		int ph = (int) (h * scale);
		// The preview height becomes the photo's height at screen width unless that exceeds the
		// space onCreate reserved. A 1080x1440 bitmap on a 720-wide screen scales to 960, so with
		// 900 reserved it stays 900 and with 1000 reserved it drops to 960.
		if (ph <= AppConfig.pictureHeight) {
			AppConfig.pictureHeight = ph;
		}
		RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
				GlobalState.screenWidth, AppConfig.pictureHeight);
		previewImage.setLayoutParams(previewParams);
		previewContainer.setLayoutParams(previewParams);
		filterAdapter = new ShowPicAdapter(this);
		filterGrid.setAdapter(filterAdapter);
		filterGrid.setOnItemClickListener(new ThumbnailClickListener(this));
		layoutGrid();
		// Starts the preview on entry 0 of filterMatrices, the index composeBitmap treats as
		// unfiltered.
		previewImage.setValues((float[]) filterMatrices.get(0)); // 设置初始滤镜效果
		previewImage.invalidate();
		previewImage.setDrawingCacheEnabled(true);
	}

	/**
	 * Sticker sizes from the service are in a 640-pixel-wide design space and are rescaled to the
	 * preview width; for example, with screenWidth 720, a width of 100 becomes 112.
	 */
	final int scaleWidth(int width) {
		int scale = (int) ((double) GlobalState.screenWidth / (double) 640 * width);
		return scale;
	}

	/**
	 * Uses the same width-based factor as scaleWidth so stickers keep their aspect ratio; with
	 * screenWidth 720, a height of 50 becomes 56.
	 */
	private int scaleHeight(int height) {
		int scale = (int) ((double) GlobalState.screenWidth / (double) 640 * height);
		return scale;
	}

	/**
	 * The view is attached before setX and setY, and FIT_XY stretches the bitmap to the scaled
	 * box. Id and type are stored with the view so composeBitmap can pair it with its element and
	 * choose how to draw it.
	 */
	final void addImageWatermark(ViewGroup parent, int width, int height,
			float x, float y, Bitmap bitmap, int id, int type) {
		// Create the view that will host the image.
		ImageView targetsource = new WaterMarkImageView(this);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				scaleWidth(width), scaleHeight(height));
		targetsource.setLayoutParams(param);
		parent.addView(targetsource);
		targetsource.setX(x);
		targetsource.setY(y);
		targetsource.setImageBitmap(bitmap);
		targetsource.setScaleType(ImageView.ScaleType.FIT_XY);

		// Store watermark.
		watermarkViews.add(new WaterMarkViewResponse(targetsource, id, type));
	}

	/**
	 * Add a text watermark to the preview area.
	 * 
	 * @param parent the view group that receives the text
	 * @param x the horizontal position
	 * @param y the vertical position
	 */
	final void addTextWatermark(ViewGroup parent, float x, float y,
			int fontSize, int id, int type) {
		// The view that will show the text.
		WaterMarkTextView targetsource = new WaterMarkTextView(this);
		// The text view wraps its content, so only position and font size matter; composeBitmap
		// redraws AppConfig.region at the same X and Y.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		targetsource.setLayoutParams(param);
		targetsource.setText(AppConfig.region);
		targetsource.setTextColor(Color.parseColor("#ffffffff"));
		targetsource.setTextSize(fontSize);
		parent.addView(targetsource);

		targetsource.setX(x);
		targetsource.setY(y);

		// Store watermark.
		watermarkViews.add(new WaterMarkViewResponse(targetsource, id, type));
	}

	/**
	 * Load watermarks from service.
	 * 
	 * @param url the address of the watermark list
	 */
	private void loadWatermarks(String url) {
		// The response is handled by WaterMarkListCallback, which is given this activity; onCreate
		// starts this before the preview is built.
		RequestManager manager = new RequestManager();
		manager.setCallback(new WaterMarkListCallback(this));
		manager.request(this, url);
	}

	void loadWatermarkBitmap(String url, int picrueid) {
		RequestManager manager = new RequestManager();
		// picrueid is passed unchanged to LementListCallback together with this activity.
		manager.setCallback(new LementListCallback(this, picrueid));
		manager.request(this, url);
	}

	void submitWatermark(String url, String param) {
		ImageLoader loader = new ImageLoader();
		// The loaded result goes to BitmapLoadCallback rather than being returned here.
		loader.setCallback(new BitmapLoadCallback(this));
		loader.load(context, url, param);
	}

	/**
	 * Writes the bitmap at full JPEG quality to DCIM/water.jpg on external storage and records
	 * that path in AppConfig.watermarkPath before opening EditorTextActivity with the given
	 * bundle. On any exception the stack trace is printed and the editor is not opened.
	 */
	void saveAndEdit(Bitmap bitmap, Bundle bundle) {
		AppConfig.watermarkPath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/DCIM/water.jpg";
		File fileVoice = new File(AppConfig.watermarkPath);
		FileOutputStream fOut;
		try {
			fOut = new FileOutputStream(fileVoice.getPath());
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
			fOut.close();
			System.out.println(bitmap.getWidth() + "上传的图片大小"
					+ bitmap.getHeight());
			
			ActivityNavigator.startActivityWithExtras(context, EditorTextActivity.class, bundle);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Uploads the original file at AppConfig.imagePath as form field picture with one extra field,
	 * orderId. Progress and result come back through the UploadListener methods above, and
	 * onUploadSuccess dismisses the dialog shown here.
	 */
	void uploadPicture(String url) {
		progressDialog.setMessage("正在上传文件...");
		progressDialog.show();
		FileUploader uploader = FileUploader.getInstance();
		uploader.setUploadListener(this);
		Map<String, String> str = new HashMap<String, String>();
		str.put("orderId", "11111");
		uploader.upload(new File(AppConfig.imagePath), "picture", url, str, responseBuffer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.water_mark);
		// Registers this activity in the shared AppConfig.activityStack list.
		AppConfig.activityStack.add(this);
		// pageType comes from the launching intent's type extra.
		pageType = getIntent().getStringExtra("type");

		initTitleBar();
		initViews();
		loadWatermarks(AppConfig.baseUrl
				+ "WatermarkAction_Watermarklist.action");

		previewImage = (MyImage1) findViewById(R.id.image);
		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		progressDialog = new ProgressDialog(this);
		filterGrid = (GridView) findViewById(R.id.scro_zi);
		filterScroll = (HorizontalScrollView) findViewById(R.id.view);

		// The order of these adds fixes each filter's index for selectedFilter, composeBitmap, the
		// thumbnails and filterNames.
		filterMatrices.add(matrix_original);
		filterMatrices.add(matrix_lomo);
		filterMatrices.add(matrix_heibai);
		filterMatrices.add(matrix_huajiu);
		filterMatrices.add(matrix_gete);
		filterMatrices.add(matrix_ruihua);
		filterMatrices.add(matrix_danya);
		filterMatrices.add(matrix_jiuhong);
		filterMatrices.add(matrix_qingning);
		filterMatrices.add(matrix_langman);
		filterMatrices.add(matrix_guangyun);
		filterMatrices.add(matrix_langhu);
		filterMatrices.add(matrix_mengming);
		filterMatrices.add(matrix_yese);
		Intent intent = ((Activity) context).getIntent();
		Bundle bundle = intent.getExtras();

		// The sticker grid reads from the shared bitmapResponses list.
		stickerAdapter = new WaterMarkAdapter(context, bitmapResponses,
				R.layout.watermark_item, thumbBitmap);
		stickerGrid.setAdapter(stickerAdapter);

		int i = ViewUtils.getViewHeight(titleBar);
		int j = ViewUtils.getViewHeight(stickerTabs);
		int k = ViewUtils.getViewHeight(topBar);
		// Reserves the screen height left after the title bar, tab row and top bar, minus 60 more
		// pixels, and initPreview caps the preview at this height; for example 1280 - 96 - 80 -
		// 100 - 60 = 944.
		AppConfig.pictureHeight = GlobalState.screenHeight - i - j - k - 60;
		initPreview(bundle);
		DebugLog.log("zzj", "ConnData.height==" + GlobalState.screenHeight
				+ "....i==" + i + "....j==" + j + "....k==" + k
				+ "....pictureh" + AppConfig.pictureHeight);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back broadcasts the ShowCamera action before finishing, and the key event is still
		// passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			Intent intent = new Intent();
			intent.setAction("ShowCamera");
			sendBroadcast(intent);
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
