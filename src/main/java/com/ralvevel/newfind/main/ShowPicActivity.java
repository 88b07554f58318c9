/*
 * Shows the captured photo from AppConfig.capturePath in a square preview, offers a one-row strip
 * of 14 colour-matrix filters and a grid of watermarks fetched from the server, and can flatten
 * filter and watermarks into one square bitmap. onCreate finds the views, starts the watermark
 * list request, restores cookie and key values from the "newCapturePhotoPath" preferences, fills
 * filterMatrices and only then calls initData, which reads index 0. Request callbacks are handed
 * this activity and share its watermark lists. An upload shows a progress dialog, and FileUploader
 * reports back through the UploadListener methods, which post messages to uiHandler.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.newfind.plugin.MyImage1;
import com.ralvevel.newfind.utils.ActivityHelper;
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
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.views.WaterMarkImageView;
import com.ralvevel.secondphase.views.WaterMarkTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/****************************************************
 * 图片编辑页面
 ****************************************************/
public class ShowPicActivity extends FragmentActivity implements View.OnClickListener, UploadListener {

	List<Lementlist> lementList = new ArrayList<Lementlist>();
	/**
	 * Read from the "ZipaiFlag" preference in onCreate; it decides which bottom panels are
	 * visible.
	 */
	private String zipaiFlag;
	GridView watermarkGrid;
	private LinearLayout effectLayout;
	private LinearLayout optionLayoutOne;
	private LinearLayout optionLayoutThree;
	private LinearLayout shareLayout;
	private LinearLayout saveLayout;
	private LinearLayout cameraLayout;
	private LinearLayout zipaiLayout;

	private ImageView leftTabView;
	private ImageView rightTabView;
	private LinearLayout tabLeftLayout;
	private LinearLayout tabRightLayout;
	RelativeLayout previewContainer;
	private GridView imageGrid;
	private Button confirmButton;
	private Button shareButton;
	/**
	 * Restored from the "cookie" preference, or empty when that key is absent, and passed to
	 * FileUploader.upload with every upload.
	 */
	private StringBuffer cookieBuffer;
	private String firstKey;
	private ProgressDialog pd;
	Lementlist selectedLement;

	Context appContext;
	MyImage1 previewImage;
	Bitmap placeholderBitmap;
	private HorizontalScrollView leftScrollView;
	private HorizontalScrollView rightScrollView;
	/**
	 * Snapshot of the preview taken once in initData, just after filter 0 is applied.
	 */
	private Bitmap previewCache;
	/**
	 * Identity 4x5 colour matrix stored as the "无" (no filter) entry at index 0; every matrix here
	 * is 20 floats in the row-major layout that ColorMatrix.set expects.
	 */
	private float[] noFilterMatrix = new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };// 原图
	private float[] lomoMatrix = new float[] { 1.7f, 0.1f, 0.1f, 0, -73.1f, 0, 1.7f, 0.1f, 0, -73.1f, 0, 0.1f, 1.6f,
			0, -73.1f, 0, 0, 0, 1, 0 };// LOMO
	private float[] blackWhiteMatrix = new float[] { 0.8f, 1.6f, 0.2f, 0, -163.9f, 0.8f, 1.6f, 0.2f, 0, -163.9f, 0.8f,
			1.6f, 0.2f, 0, -163.9f, 0, 0, 0, 1, 0 };// 黑白
	private float[] vintageMatrix = new float[] { 0.2f, 0.5f, 0.1f, 0, 40.8f, 0.2f, 0.5f, 0.1f, 0, 40.8f, 0.2f, 0.5f,
			0.1f, 0, 40.8f, 0, 0, 0, 1, 0 };// 复古
	private float[] gothicMatrix = new float[] { 1.9f, -0.3f, -0.2f, 0, -87.0f, -0.2f, 1.7f, -0.1f, 0, -87.0f, -0.1f,
			-0.6f, 2.0f, 0, -87.0f, 0, 0, 0, 1, 0 };// 哥特
	private float[] sharpenMatrix = new float[] { 4.8f, -1.0f, -0.1f, 0, -388.4f, -0.5f, 4.4f, -0.1f, 0, -388.4f,
			-0.5f, -1.0f, 5.2f, 0, -388.4f, 0, 0, 0, 1, 0 };// 锐化
	private float[] elegantMatrix = new float[] { 0.6f, 0.3f, 0.1f, 0, 73.3f, 0.2f, 0.7f, 0.1f, 0, 73.3f, 0.2f, 0.3f,
			0.4f, 0, 73.3f, 0, 0, 0, 1, 0 };// 淡雅
	private float[] wineMatrix = new float[] { 1.2f, 0, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0 };// 酒红
	private float[] cleanMatrix = new float[] { 0.9f, 0, 0, 0, 0, 0, 1.1f, 0, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0 };// 清宁
	private float[] romanticMatrix = new float[] { 0.9f, 0, 0, 0, 63.0f, 0, 0.9f, 0, 0, 63.0f, 0, 0, 0.9f, 0, 63.0f,
			0, 0, 0, 1, 0 };// 浪漫
	private float[] glowMatrix = new float[] { 0.9f, 0, 0, 0, 64.9f, 0, 0.9f, 0, 0, 64.9f, 0, 0, 0.9f, 0, 64.9f, 0, 0,
			0, 1, 0 };// 光晕
	private float[] blueMatrix = new float[] { 2.1f, -1.4f, 0.6f, 0, -31.0f, -0.3f, 2.0f, -0.3f, 0, -31.0f, -1.1f,
			-0.2f, 2.6f, 0, -31.0f, 0, 0, 0, 1, 0 };// 蓝调
	private float[] dreamMatrix = new float[] { 0.8f, 0.3f, 0.1f, 0, 46.5f, 0.1f, 0.9f, 0.0f, 0, 46.5f, 0.1f, 0.3f,
			0.7f, 0, 46.5f, 0, 0, 0, 1, 0 };// 梦幻
	private float[] nightMatrix = new float[] { 1.0f, 0.0f, 0.0f, 0, -66.6f, 0.0f, 1.1f, 0.0f, 0, -66.6f, 0.0f, 0.0f,
			1.0f, 0, -66.6f, 0, 0, 0, 1, 0 };// 夜色

	/**
	 * onCreate fills this in the same order as filterNames, so one grid position picks both a
	 * label and its matrix.
	 */
	ArrayList<float[]> filterMatrices = new ArrayList<float[]>();
	private BitmapAdapter gridAdapter;
	String filterNames[] = new String[] { "无", "LOMO", "黑白", "复古", "哥特", "锐化", "淡雅", "酒红", "清宁", "浪漫", "光晕", "蓝调",
			"梦幻", "夜色" };

	/**
	 * initData adds a single "image" pair holding the capture path; uploadFile builds its own
	 * local map of the same name instead.
	 */
	private List<NameValuePair> requestParams = new ArrayList<NameValuePair>();
	boolean isSaved;
	boolean isLoaded;
	int currentPosition = 0;

	/**
	 * These URLs are built when the activity object is constructed, so they keep the AppConfig
	 * user id, longitude and latitude of that moment. This one leaves to_user_id empty and fixes
	 * gender to 2.
	 */
	String uploadUrlGender2 = AppConfig.baseUrl + "PictureAction_uploadPicture.action?" + "from_user_id="
			+ AppConfig.userId + "&to_user_id=" + "&longitude=" + AppConfig.longitude + "&latitude="
			+ AppConfig.latitude + "&gender=" + 2;// 女-》(女)

	/**
	 * Same as the one above but with gender fixed to 1.
	 */
	String uploadUrlGender1 = AppConfig.baseUrl + "PictureAction_uploadPicture.action?" + "from_user_id="
			+ AppConfig.userId + "&to_user_id=" + "&longitude=" + AppConfig.longitude + "&latitude="
			+ AppConfig.latitude + "&gender=" + 1;// 男-》(男)

	/**
	 * Addresses the upload to the current user, using AppConfig.gender.
	 */
	String uploadUrlToUser = AppConfig.baseUrl + "PictureAction_uploadPicture.action?" + "from_user_id="
			+ AppConfig.userId + "&to_user_id=" + AppConfig.userId + "&longitude=" + AppConfig.longitude + "&latitude="
			+ AppConfig.latitude + "&gender=" + AppConfig.gender;// 自己-》(男,女)

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * initData must have created gridAdapter and onCreate must have found imageGrid and
	 * leftScrollView before this runs.
	 */
	private void setupGrid() {
		leftScrollView.setVisibility(View.VISIBLE);
		List<Bitmap> images = createPlaceholderList();
		int dataCount = images.size();
		Log.d("images.size()", images.size() + "");
		gridAdapter.setBitmaps(images);// 设置图片
		int columnWidth = this.getResources().getDimensionPixelSize(R.dimen.theme_item_image_size);
		int columnHeight = this.getResources().getDimensionPixelSize(R.dimen.theme_item_image_size);
		int spacing = this.getResources().getDimensionPixelSize(R.dimen.theme_item_image_space);

		// The divisor 1 is the row count, so columnCount equals dataCount and the remainder branch
		// adds nothing. With 14 items the grid is (columnWidth + spacing) * 14 wide and one row
		// high.
		int columnCount = dataCount / 1;
		if (dataCount % 1 != 0) {
			columnCount++;
		}

		int width = (columnWidth + spacing) * columnCount;
		int height = (columnHeight + spacing) * 1;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
		imageGrid.setLayoutParams(params);

		imageGrid.setColumnWidth(columnWidth);
		imageGrid.setHorizontalSpacing(spacing);
		imageGrid.setVerticalSpacing(spacing);

		// Columns keep the fixed width that the layout width above was computed from.
		imageGrid.setStretchMode(GridView.NO_STRETCH);

		imageGrid.setNumColumns(columnCount);
	}

	/**
	 * Returns 14 references to the same placeholderBitmap, one for each entry in filterMatrices.
	 */
	private List<Bitmap> createPlaceholderList() {
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		for (int i = 0; i < 14; i++) {
			bitmaps.add(placeholderBitmap);
		}

		return bitmaps;
	}

	/**
	 * The downloaded result is delivered to a WatermarkBitmapCallback that holds this activity.
	 */
	void uploadPicture(String url, String imagePath) {
		ImageLoader loader = new ImageLoader();
		loader.setCallback(new WatermarkBitmapCallback(this));
		loader.load(appContext, url, imagePath);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order below matters: initViews sets previewContainer and watermarkGrid, which
		// initData and the watermark adapter need.
		setContentView(R.layout.compose);
		AppConfig.activityStack.add(this);
		this.appContext = getApplicationContext();
		
		initViews();
		
		String watermarkUrl = AppConfig.baseUrl + "WatermarkAction_Watermarklist.action";
		loadWatermarkList(watermarkUrl);
		previewImage = (MyImage1) findViewById(R.id.full);
		effectLayout = (LinearLayout) findViewById(R.id.effectLayout);
		optionLayoutOne = (LinearLayout) findViewById(R.id.option_layout_one);
		optionLayoutThree = (LinearLayout) findViewById(R.id.option_layout_three);
		shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
		saveLayout = (LinearLayout) findViewById(R.id.saveLayout);
		cameraLayout = (LinearLayout) findViewById(R.id.cameraLayout);
		zipaiLayout = (LinearLayout) findViewById(R.id.zipai);
		confirmButton = (Button) findViewById(R.id.confirm);
		// Mode 0 is the private mode, and each getString falls back to an empty string.
		SharedPreferences spfsGoto = getSharedPreferences("newCapturePhotoPath", 0);
		cookieBuffer = new StringBuffer(spfsGoto.getString("cookie", ""));
		firstKey = spfsGoto.getString("key-first", "");
		shareButton = (Button) findViewById(R.id.share);
		new ActivityHelper(this);
		pd = new ProgressDialog(this);
		
		zipaiFlag = spfsGoto.getString("ZipaiFlag", "");
		Log.i("123", "zhaoxiang---------" + zipaiFlag);
		if(zipaiFlag != null)
		{
			// "zhaoxiang" hides the zipai panel. Any other value, including the empty default,
			// shows it and hides option layouts one and three.
			if(zipaiFlag.equals("zhaoxiang"))
			{
				zipaiLayout.setVisibility(View.GONE);
				
			}
			else
			{
				zipaiLayout.setVisibility(View.VISIBLE);
				optionLayoutThree.setVisibility(View.GONE);
				optionLayoutOne.setVisibility(View.GONE);
			}
		}

		shareButton.setOnClickListener(new CameraReturnListener(this));

		imageGrid = (GridView) findViewById(R.id.image_grid);
		leftScrollView = (HorizontalScrollView) findViewById(R.id.leftScrollView);
		// Must be filled before initData, which applies index 0 to the preview.
		filterMatrices.add(noFilterMatrix);
		filterMatrices.add(lomoMatrix);
		filterMatrices.add(blackWhiteMatrix);
		filterMatrices.add(vintageMatrix);
		filterMatrices.add(gothicMatrix);
		filterMatrices.add(sharpenMatrix);
		filterMatrices.add(elegantMatrix);
		filterMatrices.add(wineMatrix);
		filterMatrices.add(cleanMatrix);
		filterMatrices.add(romanticMatrix);
		filterMatrices.add(glowMatrix);
		filterMatrices.add(blueMatrix);
		filterMatrices.add(dreamMatrix);
		filterMatrices.add(nightMatrix);
		Bundle extras = getIntent().getExtras();
		initData(extras);
		confirmButton.setOnClickListener(new ShareClickListener(this));
		shareLayout.setOnClickListener(new ShareClickListener(this));
		cameraLayout.setOnClickListener(new ShareClickListener(this));
		saveLayout.setOnClickListener(new ShareClickListener(this));
		// placeholderBitmap is set by initData, which has already run, so the adapter gets the
		// decoded thumbnail rather than null.
		watermarkAdapter = new WaterMarkAdapter(appContext, watermarkBitmaps, R.layout.watermark_item, placeholderBitmap);
		watermarkGrid.setAdapter(watermarkAdapter);

	}

	WaterMarkAdapter watermarkAdapter;
	/**
	 * Receives the messages posted by the UploadListener callbacks below.
	 */
	Handler uiHandler = new ShowPicUploadResultHandler(this);

	/** 返回键：通知相机页面后关闭当前页面 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent close = new Intent();
			// Tells the camera screen, via a "ShowCamera" broadcast, that this page is closing.
			close.setAction("ShowCamera");
			sendBroadcast(close);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void loadWatermarkList(String url) {
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new WatermarkListCallback(this));
		requestManager.request(this, url);
	}

	void loadWatermarkBitmap(String url, int index) {
		RequestManager requestManager = new RequestManager();
		// The index is stored in the callback so that the response can be tied back to the slot it
		// was requested for.
		requestManager.setCallback(new ElementListCallback(this, index));
		requestManager.request(this, url);
	}

	boolean isActive = true;
	/**
	 * Position in filterMatrices used by composeWatermark; 0 is the identity matrix.
	 */
	int filterIndex = 0;

	@SuppressWarnings("deprecation")
	Bitmap composeWatermark(List<LementResponse> watermarkList) {
		// Decodes the capture again at full size and returns null when the file cannot be decoded.
		Bitmap watermark = BitmapFactory.decodeFile(AppConfig.capturePath);
		if (watermark != null) {
			int bwidth = watermark.getWidth();
			// On-screen view positions are in preview pixels; this maps them onto the canvas.
			float viewScale = (float) bwidth / previewImage.getWidth();
			// The canvas is bwidth square and the photo is stretched to fill it, which matches the
			// square preview set up in initData.
			Bitmap tempBitmap = Bitmap.createBitmap(bwidth, bwidth, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(tempBitmap);
			Paint paint = new Paint();
			// 滤镜
			ColorMatrix cm = new ColorMatrix();
			cm.set(((float[]) filterMatrices.get(filterIndex)));
			ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
			paint.setColorFilter(f);
			canvas.drawBitmap(watermark, null, new Rect(0, 0, bwidth, bwidth), paint);

			Paint paint2 = new Paint();
			for (int i = 0; i < watermarkList.size(); i++) {
				float xVal = 0;
				float yVal = 0;
				// Entries are paired by position, so watermarkViews must be in the same order as
				// watermarkList and at least as long, and a pair is drawn only when its ids agree.
				if (watermarkList.get(i).getId() == watermarkViews.get(i).getId()) {
					// Type 0 is an image watermark drawn from the downloaded bitmap list; type 2
					// is text drawn from AppConfig.region.
					if (watermarkList.get(i).getType() == 0) {
						for (int j = 0; j < watermarkBitmapLists.size(); j++) {
							DebugLog.log(watermarkBitmapLists.get(j).getIndex() + "," + watermarkList.get(i).getId());
							// Bitmaps are matched by comparing the id written as a decimal string,
							// so id 7 matches index "7", and every matching entry is drawn.
							if (watermarkBitmapLists.get(j).getIndex().equals(watermarkList.get(i).getId() + "")) {
								xVal = (int) (watermarkViews.get(i).getView().getX() * viewScale);
								yVal = (int) (watermarkViews.get(i).getView().getY() * viewScale);
								// Example: a design width of 120 with screenWidth 1080 gives
								// scaleWidth 202, which a viewScale of 2.0 turns into 404 canvas
								// pixels.
								canvas.drawBitmap(watermarkBitmapLists.get(j).getBitmap(), null,
										new Rect((int) xVal, (int) yVal, (int) xVal
												+ (int) (scaleWidth(watermarkList.get(i).getWidth()) * viewScale), (int) yVal
												+ (int) (scaleHeight(watermarkList.get(i).getHeight()) * viewScale)), paint2);
							}
						}
					} else if (watermarkList.get(i).getType() == 2) {
						if (watermarkList.get(i).getId() == watermarkViews.get(i).getId()) {
							xVal = (int) (watermarkViews.get(i).getView().getX() * viewScale);
							yVal = (int) (watermarkViews.get(i).getView().getY() * viewScale);
							// Font size is converted to pixels with scaledDensity and then by
							// viewScale into photo pixels. drawText treats y as the text baseline.
							paint2.setTextSize(watermarkList.get(i).getFont_size() * getResources().getDisplayMetrics().scaledDensity
									* viewScale);
							paint2.setColor(Color.parseColor("#ffffffff"));
							canvas.drawText(AppConfig.region, (int) xVal, (int) yVal, paint2);
						}
					}
				}
			}

			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
			DebugLog.log("ShowPicActivity", "succeed");
			return tempBitmap;

		}
		return null;
	}

	public static Bitmap decodeSampledBitmap(byte[] data) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the dimensions and allocates no pixels.
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		final int height = options.outHeight;
		final int width = options.outWidth;
		final int REQUIRED_WIDTH = 200;
		final int REQUIRED_HEIGHT = 200;
		int inSampleSize = 1;
		// Doubles the sample size while both dimensions are still above 200. For example, 1920 x
		// 1080 stops at 8, because 1080 / 8 = 135.
		while (height / inSampleSize > REQUIRED_WIDTH && width / inSampleSize > REQUIRED_HEIGHT) {
			inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = inSampleSize;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);

	}

	public void initData(Bundle extras) {
		// The capture is decoded twice: once at full size for the preview, and once re-encoded as
		// PNG and subsampled for the placeholder thumbnail.
		Bitmap bitmap = BitmapFactory.decodeFile(AppConfig.capturePath);

		previewImage.setImageBitmap(bitmap);
		placeholderBitmap = this.decodeSampledBitmap(BitmapUtils.toPngBytes(BitmapFactory
				.decodeFile(AppConfig.capturePath)));
		BasicNameValuePair param = new BasicNameValuePair("image", AppConfig.capturePath);
		requestParams.add(param);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int width = metrics.widthPixels;
		// Preview and container become a square as wide as the screen, which is what
		// composeWatermark's viewScale is measured against.
		RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(width, width);
		previewImage.setLayoutParams(param1);
		previewContainer.setLayoutParams(param1);

		gridAdapter = new BitmapAdapter(this);

		imageGrid.setAdapter(gridAdapter);
		imageGrid.setOnItemClickListener(new GalleryItemClickListener(this));
		setupGrid();
		// The preview starts with the identity matrix, filter 0.
		previewImage.setValues((float[]) filterMatrices.get(0));
		previewImage.invalidate();
		// The cache is enabled only long enough to grab previewCache.
		previewImage.setDrawingCacheEnabled(true);
		previewCache = previewImage.getDrawingCache();
		previewImage.setDrawingCacheEnabled(false);

	}

	/**
	 * Scales a size given on a 640-unit design width by GlobalState.screenWidth, e.g. a tabIndex of
	 * 1080 and base 100 give 168.
	 */
	final int scaleWidth(int base) {
		return (int) (GlobalState.screenWidth / 640.0 * base);
	}

	/**
	 * This also scales by screen width, so a box in design units keeps its aspect ratio.
	 */
	private int scaleHeight(int base) {
		return (int) (GlobalState.screenWidth / 640.0 * base);
	}

	void saveBitmapAndStart(Bitmap temp, Intent i) {
		// Overwrites the capture file with a quality-100 JPEG and then starts the given intent. On
		// any exception the trace is printed and no activity is started.
		File file = new File(AppConfig.capturePath);
		try {
			FileOutputStream fos = new FileOutputStream(file.getPath());
			temp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.close();
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	List<LementResponse> lementResponses = new ArrayList<LementResponse>();
	/**
	 * Each overlay added to the preview is stored here with its id and type, in the order it was
	 * added. composeWatermark reads this list by position.
	 */
	List<WaterMarkViewResponse> watermarkViews = new ArrayList<WaterMarkViewResponse>();
	/**
	 * Passed to WaterMarkAdapter in onCreate as the watermark grid's data.
	 */
	List<WaterMarkBitmapResponse> watermarkBitmaps = new ArrayList<WaterMarkBitmapResponse>();
	/**
	 * Searched by composeWatermark for bitmaps whose index equals a watermark id.
	 */
	List<WaterMarkBitmapListResponse> watermarkBitmapLists = new ArrayList<WaterMarkBitmapListResponse>();

	final void addTextWatermark(ViewGroup container, float x, float y, int size, int id, int type) {
		WaterMarkTextView textView = new WaterMarkTextView(ShowPicActivity.this);
		textView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		// The text is always AppConfig.region, which composeWatermark also draws for type 2.
		String str = AppConfig.region;
		textView.setText(str);
		textView.setTextColor(Color.parseColor("#ffffffff"));
		textView.setTextSize(size);
		container.addView(textView);
		// Position is in preview pixels and is set after the view joins the container.
		textView.setX(x);
		textView.setY(y);
		watermarkViews.add(new WaterMarkViewResponse(textView, id, type));
	}

	final void addImageWatermark(ViewGroup container, int width, int height, float x, float y, Bitmap bitmap, int id,
			int type) {
		WaterMarkImageView imageView = new WaterMarkImageView(ShowPicActivity.this);
		// Width and height are in design units and are converted here, while x and y are used as
		// given.
		imageView.setLayoutParams(new RelativeLayout.LayoutParams(scaleWidth(width), scaleHeight(height)));
		container.addView(imageView);
		imageView.setX(x);
		imageView.setY(y);
		imageView.setImageBitmap(bitmap);
		// FIT_XY stretches the bitmap to the box, just as composeWatermark stretches it into the
		// scaled rectangle.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		watermarkViews.add(new WaterMarkViewResponse(imageView, id, type));
	}

	private void initViews() {
		tabLeftLayout = (LinearLayout) findViewById(R.id.tab_left_watermark);
		tabRightLayout = (LinearLayout) findViewById(R.id.tab_right_pifu);
		rightScrollView = (HorizontalScrollView) findViewById(R.id.rightScrollView);

		leftTabView = (ImageView) findViewById(R.id.tab_left_view);
		rightTabView = (ImageView) findViewById(R.id.tab_right_view);

		tabLeftLayout.setOnClickListener(this);
		tabRightLayout.setOnClickListener(this);
		watermarkGrid = (GridView) findViewById(R.id.watermarkGrid);
		
		previewContainer = (RelativeLayout) findViewById(R.id.previewContainer);

		// Clicks on the watermark grid go to WatermarkItemClickListener, which is given this
		// activity.
		watermarkGrid.setOnItemClickListener(new WatermarkItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The two tabs switch between the filter strip and the other strip, and the chosen tab's
		// indicator gets the accent colour while the other turns black.
		if (v.getId() == R.id.tab_left_watermark) {
			leftScrollView.setVisibility(View.VISIBLE);
			rightScrollView.setVisibility(View.GONE);

			leftTabView.setBackgroundColor(Color.parseColor("#E36443"));
			rightTabView.setBackgroundColor(Color.parseColor("#000000"));
		} else if (v.getId() == R.id.tab_right_pifu) {
			leftScrollView.setVisibility(View.GONE);
			rightScrollView.setVisibility(View.VISIBLE);

			leftTabView.setBackgroundColor(Color.parseColor("#000000"));
			rightTabView.setBackgroundColor(Color.parseColor("#E36443"));
		}
	}

	/** 上传文件 */
	void uploadFile(String uploadFile) {
		// The dialog stays up until the upload succeeds or fails.
		pd.setMessage("正在上传文件...");
		pd.show();
		// The uploadFile argument is the target URL. The file sent is always AppConfig.capturePath
		// under the name "picture", with cookieBuffer attached.
		FileUploader fileUploader = FileUploader.getInstance();
		fileUploader.setUploadListener(this);
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("orderId", "11111");

		fileUploader.upload(new File(AppConfig.capturePath), "picture", uploadFile, requestParams, cookieBuffer);
		System.out.println(AppConfig.capturePath);
	}

	@Override
	public void onUploadProgress(int i) {
		// Upload callbacks are forwarded to uiHandler as messages: 4 for error, 5 for progress, 2
		// for done with the response in obj.
		Message newMsg = Message.obtain();
		newMsg.what = 5;
		newMsg.arg1 = i;
		uiHandler.sendMessage(newMsg);
	}

	@Override
	public void onUploadSuccess(int i, String s) {
		pd.dismiss();
		Message newMsg = Message.obtain();
		newMsg.what = 2;
		newMsg.arg1 = i;
		newMsg.obj = s;
		uiHandler.sendMessage(newMsg);
	}

	@Override
	public void onUploadError(int i) {
		pd.dismiss();
		Message newMsg = Message.obtain();
		newMsg.what = 4;
		newMsg.arg1 = i;
		uiHandler.sendMessage(newMsg);
	}
}
