/*
 * Ties the activity's shared camera to the preview surface's lifecycle. Creating the surface opens
 * the camera, attaches it to the surface and starts previewing. A size change rebuilds the stored
 * parameters. Destroying the surface releases the camera and clears the field, so later callbacks
 * see null.
 */
package com.ralvevel.newfind.main;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

final class CameraSurfaceCallback implements SurfaceHolder.Callback {
	final PhotoActivity activity;

	CameraSurfaceCallback(PhotoActivity photoActivity) {
		this.activity = photoActivity;
	}
	@Override
	public void surfaceChanged(SurfaceHolder h, int f, int w, int hh) {
		if (activity.camera == null) {
			return;
		}
		// Reads the current parameters into the shared cameraParameters field and changes them
		// there; the preview size comes straight from the surface's new width w and height hh.
		activity.cameraParameters = activity.camera.getParameters();
		activity.cameraParameters.setPictureFormat(ImageFormat.JPEG);
		activity.cameraParameters.setPreviewSize(w, hh); //设置预览界面
		activity.cameraParameters.setPreviewFrameRate(5);	//帧率
		activity.cameraParameters.setJpegQuality(100);	//jpeg图片质量
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {	//创建surface后实现相机的打开
		try {
			// If open or any later step throws, the exception is only printed; the camera field
			// stays as it was if open itself failed.
			activity.camera = Camera.open();
			activity.camera.setPreviewDisplay(holder);	//在SurfaceView上预览
			activity.camera.setDisplayOrientation(PhotoActivity.getDisplayRotation(activity));//转适应竖屏
			activity.camera.startPreview();//启动预览
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (activity.camera != null) {
			// Clearing the field after release keeps surfaceChanged and the shutter listener from
			// using a released camera.
			activity.camera.release();
			activity.camera = null;
		}
	}
}
