/*
 * Lets the user choose one picture for a post, either from photos scanned on external storage or
 * by taking a new one. The grid's first cell is a fixed placeholder that opens the camera.
 * ImageScanTask collects scanned photos into scannedPhotos on a background thread, and refreshGrid
 * sorts them and places them after that cell. Picking a photo stores its plain path in
 * AppConfig.imagePath, while a finished capture is compressed, saved and opens NearShowPic with
 * the post type.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.PhotoSelectAdapter;
import com.ralvevel.secondphase.bean.ChoosePhotoResponse;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.BitmapCompressor;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

public class NearChoosePhoto extends BaseActivity implements AdapterView.OnItemClickListener {

	private TitleBarView titleBar;
	private GridView photoGrid;
	private PhotoSelectAdapter photoAdapter;
	private List<ChoosePhotoResponse> pendingPhotos = new ArrayList<ChoosePhotoResponse>();
	HashSet<String> seenPaths = new HashSet<String>();
	/**
	 * Filled by the scan task; refreshGrid copies it into photos.
	 */
	List<ChoosePhotoResponse> scannedPhotos = new ArrayList<ChoosePhotoResponse>();
	/**
	 * Grid contents: index 0 is the camera placeholder added in onCreate, and the rest are scanned
	 * photos.
	 */
	private List<ChoosePhotoResponse> photos = new ArrayList<ChoosePhotoResponse>();
	String selectedPath = null;

	private String captureFileName = "photo.jpg";
	private String captureFilePath;
	String postType = null;
	Handler handler = new ChoosePhotoHandler(this);
	ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the capture path if the activity is recreated while the camera app is in front,
		// so onActivityResult can still find the file.
		if (savedInstanceState != null) {
			captureFilePath = savedInstanceState.getString("captureFilePath");
		}
		setContentView(R.layout.near_choose_photo);
		photos.add(new ChoosePhotoResponse(false,
				"11",null));
		postType = getIntent().getStringExtra("type");
		initTitleBar();
		initGrid();
		loadPhotos();
	}

	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("相机交卷");
		titleBar.setRightText("下一步");
		titleBar.setOnTitleBarClickListener(new ChoosePhotoTopBarListener(this));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("captureFilePath", captureFilePath);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The camera writes to a new file exposed through a content URI; request code 123 is
		// matched in onActivityResult.
		if (position == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			AppConfig.cameraStarted = true;
			intent.putExtra("return-data", true);
			captureFilePath = createCaptureFile();
			AppConfig.capturePath = captureFilePath;
			intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getContentUri(this, new File(captureFilePath)));
			startActivityForResult(intent, 123);
		} else if(position != 0 ) {
			for(int i=0; i < photos.size(); i++) {
				photos.get(i).setChoice(false);
			}
			photos.get(position).setChoice(true);
			selectedPath = photos.get(position).getPhoto().replace("file://", "");
			AppConfig.imagePath = selectedPath;
		}
		photoAdapter.notifyDataSetChanged();
	}

	private void initGrid() {
		photoGrid = (GridView) findViewById(R.id.choose_photo_gridview);
		photoGrid.setOnItemClickListener(this);
	}

	/**
	 * Only the DCIM directory is created here; the camera writes the file itself. The random UUID
	 * name keeps captures from sharing a path.
	 */
	private String createCaptureFile() {
		String name = UUID.randomUUID().toString();
		File sdCardDir = Environment.getExternalStorageDirectory();
		String path = sdCardDir.getAbsolutePath() + File.separator + "DCIM";
		File file = new File(path);
		if(!file.exists()) {
			file.mkdirs();
		}
		String newCapturePhotoPath = path + File.separator + name +".jpg";
		return newCapturePhotoPath;
	}

	private void loadPhotos() {
		// Without mounted external storage no scan starts and the grid gets no adapter.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(this, "暂无外部存储", Toast.LENGTH_SHORT).show();
		} else {
			loadingDialog = ProgressDialog.show(this, null, "正在加载...");
			new Thread(new ImageScanTask(this)).start();
		}
	}

	final void refreshGrid() {
		if(scannedPhotos.size() > 0) {
			// Sorted before appending so the placeholder at index 0 stays first.
			Collections.sort(scannedPhotos, new ChoosePhotoDateComparator(this));
		}
		photos.addAll(scannedPhotos);
		photoAdapter = new PhotoSelectAdapter(context, photos, R.layout.near_photo_select_item);
		photoGrid.setAdapter(photoAdapter);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed captures are ignored.
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
				case 123:
					BitmapCompressor bc = new BitmapCompressor();
					Bitmap newCaptrueBitmap = bc.compressToLimit(captureFilePath);
					// The compressed copy is saved under the fixed name photo.jpg, and imagePath
					// is set to that name under /sdcard/DCIM, the same path on every capture.
					FileUtils.saveBitmapToSdcard(context, newCaptrueBitmap, captureFileName);
					AppConfig.imagePath = "/sdcard/DCIM/" + captureFileName;
					DebugLog.log("dev", "newCapturePhotoPath...拍照返回" + captureFilePath);
					Bundle bundle = new Bundle();
					bundle.putString("type", postType);
					ActivityNavigator.startActivityWithExtras(context, NearShowPic.class, bundle);
					break;
				default:
					break;
			}
		}
	}
}
