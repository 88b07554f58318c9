/*
 * Ties the fragment's camera to the lifecycle of its preview surface. The camera is opened and set
 * up when the surface appears, and the preview is restarted when the surface changes. It is
 * released on destruction only while the fragment is paused. All state is shared through the
 * fragment's camera, surfaceHolder and paused fields.
 */
package com.ralvevel.secondphase.ui.near;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

class CameraSurfaceCallback implements SurfaceHolder.Callback {
    
    final NearHomeFragment fragment;
    
    CameraSurfaceCallback(NearHomeFragment nearHomeFragment) {
        fragment = nearHomeFragment;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // surfaceCreated leaves camera null when attaching the preview display fails, so this
        // check avoids starting a preview with no camera.
        if (fragment.camera != null) {
            fragment.camera.startPreview();// 开启预览
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            fragment.camera = Camera.open();// 打开摄像头
            Camera.Parameters parameters = fragment.camera.getParameters();// 获取各项参数
            fragment.camera.setDisplayOrientation(90);
            try {
                fragment.camera.setPreviewDisplay(fragment.surfaceHolder); // 通过surfaceview显示取景画面
            } catch (IOException e) {
                fragment.camera.release(); // 失败后释放摄像头
                fragment.camera = null;
                return;
            }
            // These edits go to the copy returned by getParameters and take effect only when
            // setParameters applies them below.
            parameters.setPreviewFrameRate(12);// 设置每秒显示12帧
            parameters.setPictureFormat(ImageFormat.JPEG);// 设置照片的输出格式
            fragment.camera.autoFocus(null);// 设置为自动聚焦
            fragment.camera.setParameters(parameters);// 将参数设置给摄像头
            fragment.camera.startPreview();// 开启预览
        } catch (Exception e) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is stopped and released only when the fragment's paused flag is set;
        // otherwise it stays open after the surface is destroyed.
        if (fragment.paused) {
            if (fragment.camera != null) { // 如果摄像头正在占用，则释放
                fragment.camera.stopPreview();
                fragment.camera.release(); // 释放资源
            }
        }
    }
}
