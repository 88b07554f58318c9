/*
 * Shows a full-screen camera preview where the user can switch between the front and back cameras,
 * take a picture with the hardware camera key or by tapping the preview, and open the photo viewer
 * with the stored photo extras. Nothing in this class opens a camera except btnOnclick, and that
 * only swaps a camera that is already open. The camera field must therefore be set by other code
 * before btnOnclick or onKeyDown do anything, since both skip their work while it is null.
 * savePicture writes raw picture bytes to a timestamped file under external storage.
 */
package com.ralvevel.newfind.main;

import com.ralvevel.newfind.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.secondphase.common.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PhotoActivity extends BaseActivity {
	private SurfaceView surfaceView;
	private View bottomBar;
	Camera camera;		//声明相机
	Camera.Parameters cameraParameters = null;		//声明相机参数
	/**
	 * 1 means the back camera is active and 0 the front. Starting at 1 means the first switch
	 * looks for a front camera, and imageClick passes cameraFacing==0 on as the "camera" extra.
	 */
	int cameraFacing = 1;
	/**
	 * Nothing in this class assigns it, so imageClick shows the "no photo" toast instead of
	 * opening the viewer while it is null.
	 */
	Bundle photoExtras = null;
	/** 
	 * 获取让照片显示正向的角度 
	 */  
	public static int getDisplayRotation(Activity activity) {  
	    // Maps the display rotation to the angle for setDisplayOrientation. Natural portrait
	    // (ROTATION_0) needs 90 degrees and ROTATION_90 needs 0; any value outside the four
	    // constants falls back to 0.
	    int rotation = activity.getWindowManager().getDefaultDisplay()  
	      .getRotation();  
	    switch (rotation) {  
	        case Surface.ROTATION_0: return 90;  
	        case Surface.ROTATION_90: return 0;  
	        case Surface.ROTATION_180: return 270;  
	        case Surface.ROTATION_270: return 180;  
	    }  
	    return 0;  
	}   
	public static int getScreenWidth(Context context) {   
        // The context must be an Activity, or the cast throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();   
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);   
        return dm.widthPixels;   
	}   
    private void releaseCamera(){
		// Detaches the preview callback, stops and releases the camera, then nulls the field, so
		// repeated calls do nothing and the null checks elsewhere see that no camera is open.
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
    public void btnOnclick(View target) {
		if (camera == null)
			return;
		switch (target.getId()) {
		case R.id.qiehuan:		//切换前后摄像头
			Camera.CameraInfo info = new Camera.CameraInfo();
			int numCameras = Camera.getNumberOfCameras();
			// Scans the camera ids for the first one facing the other way from the current camera.
			// The break after a switch leaves the loop, so only one camera is opened; if no such
			// camera exists, nothing changes and cameraFacing keeps its value.
			for (int i = 0; i < numCameras; i++) {
				Camera.getCameraInfo(i, info);
				if(cameraFacing==1){
					surfaceView.setBackgroundResource(0);
					if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
						// The current camera is released before Camera.open, because opening a
						// camera that is still held throws.
						releaseCamera();
						camera = Camera.open(i);
						try {
							  camera.setPreviewDisplay(surfaceView.getHolder());
							  camera.setDisplayOrientation(getDisplayRotation(this));
							  //调节含有Camera对象的Surface，surfaceView在此包含Camera对象
							  camera.startPreview();				
						} catch (IOException e) {
							e.printStackTrace();
						}	
						// cameraFacing flips even if setPreviewDisplay threw, since that exception
						// is only logged.
						cameraFacing = 0;
						break;
					}
				}else {
					if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
						releaseCamera();
						camera = Camera.open(i);
						try {
							  camera.setPreviewDisplay(surfaceView.getHolder());
							  camera.setDisplayOrientation(getDisplayRotation(this));
							  //调节含有Camera对象的Surface
							  camera.startPreview();				
						} catch (IOException e) {
							e.printStackTrace();
						}	
						cameraFacing = 1;
						break;
					}
				}
				
			}
			break;
		default:
			break;
		}
	}
    public static int getScreenHeight(Context context) { 
        // Same Activity cast requirement as getScreenWidth.
        DisplayMetrics dm = new DisplayMetrics();   
    	((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);   
        return dm.heightPixels;   
    }
    public void imageClick(View view){
    	if (view.getId()==R.id.imageView1) {
			if(photoExtras==null){
				Toast.makeText(getApplicationContext(), "没有照片！", Toast.LENGTH_SHORT).show();
			}else {
				Intent intent = new Intent(PhotoActivity.this, ShowPicActivity.class);
				intent.putExtras(photoExtras);
				// The extra is true exactly when the front camera is active.
				intent.putExtra("camera", cameraFacing==0?true:false);
				Log.d("camera", (cameraFacing==0?true:false)+"");
				startActivity(intent);
			}
		}
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.take_photous);
		bottomBar = findViewById(R.id.bottomBar);	//底部按钮
		//通过setFixedSize进行自适应
		surfaceView = (SurfaceView) findViewById(R.id.surfaceView01);
		// Push-buffer type, which older Android versions require for a camera preview surface.
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceView.getHolder().setFixedSize(getScreenWidth((Context)this), getScreenHeight(this));							//使SurfaceHolder固定自己的大小
		surfaceView.getHolder().setKeepScreenOn(true);															//因为要显示摄像头的拍摄结果，所以Screen需要保持

		//将CameraSurfaceCallback类设置为SurfaceCallback接口的监听器，目的是当数据发生变化时调用其中的函数
		//参数中的this，指向这个拥有类对象
		surfaceView.getHolder().addCallback(new CameraSurfaceCallback(this));
		// Tapping the preview is the second way to take a picture, besides the camera key.
		surfaceView.setOnClickListener(new TakePictureListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_CAMERA:
				// A repeat count of 0 takes a picture only on the first press, not on auto-repeats
				// while the key is held.
				if ((camera != null) && (event.getRepeatCount() == 0)) {
					camera.takePicture(null, null, new PhotoTakenCallback(this));
				}
			default:
				break;
		}
		// The event is still passed to super, so default key handling also runs.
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
	public static void savePicture(byte[] picData) throws IOException {  
		Date date = new Date();
		// Names are 14 digits plus ".jpg". Two saves within the same second get the same name, and
		// the second overwrites the first.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		String name = format.format(date) + ".jpg";
		Log.d("name", name);
		File dir = new File(Environment
				.getExternalStorageDirectory() + "/finger/");
		// mkdir creates only this last folder level, so the external storage root must already
		// exist.
		if(!dir.exists()){
			dir.mkdir();
		}
		File picFile = new File(dir, name);

        // An exception from the write propagates to the caller.
        FileOutputStream out = new FileOutputStream(picFile);
            out.write(picData);  
            out.close();  
    } 
}
