/*
 * Settings hub: each row opens a sub-screen (password, message reminders, blacklist, QR code,
 * share, feedback, about), the cache row deletes the image loader cache directory, and the logout
 * row opens a confirm dialog. bindViews also measures the imageloader/Cache directory recursively
 * and shows its size in KB or MB. Deletion reports to SettingCacheHandler through messages 0 and 1
 * sent on handler.
 */
package com.ralvevel.secondphase.ui.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.ralvevel.newfind.main.QRCodeActivity;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.ui.near.SharedActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.io.File;

public class SettingHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView passwordItem, messageRemindItem, blackListItem, qrCodeItem, shareItem,
            feedbackItem, aboutItem, logoutItem;
    private RelativeLayout clearCacheLayout;
    TextView cacheSizeText;
    /**
     * Null until the logout row is first tapped; every tap replaces it with a newly shown dialog.
     */
    Dialog logoutDialog = null;
    /**
     * Built at field initialisation with this activity, so it exists before onCreate and
     * deleteFile can use it.
     */
    Handler handler = new SettingCacheHandler(this);
    private File cacheDir;

    /**
     * Returns the total byte length of all files under file, recursing into subdirectories. If
     * listFiles returns null, reading its length throws, the catch prints it and that level counts
     * as 0.
     */
    private double calculateSize(File file) {
        double size = 0;
        try {
            File[] flist = file.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + calculateSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 绑定所有组件
     */
    private void bindViews() {
        passwordItem = (TextView) findViewById(R.id.setting_password);
        messageRemindItem = (TextView) findViewById(R.id.setting_message);
        blackListItem = (TextView) findViewById(R.id.setting_black);
        qrCodeItem = (TextView) findViewById(R.id.setting_qr_code);
        shareItem = (TextView) findViewById(R.id.setting_share);
        feedbackItem = (TextView) findViewById(R.id.setting_feedback);
        cacheSizeText = (TextView) findViewById(R.id.txt_cache_size);
        aboutItem = (TextView) findViewById(R.id.setting_about);
        logoutItem = (TextView) findViewById(R.id.setting_logout);
        clearCacheLayout = (RelativeLayout) findViewById(R.id.setting_cache);

        passwordItem.setOnClickListener(this);
        messageRemindItem.setOnClickListener(this);
        blackListItem.setOnClickListener(this);
        qrCodeItem.setOnClickListener(this);
        shareItem.setOnClickListener(this);
        feedbackItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        logoutItem.setOnClickListener(this);
        clearCacheLayout.setOnClickListener(this);

        cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "imageloader/Cache");
        // Example: 51200 bytes is 50.0 KB, below 100, so the text is "50.0KB"; 5242880 bytes is
        // 5120 KB, so it is divided again and shown as "5.00MB". The directory tree is walked
        // again for each calculateSize call here.
        if (calculateSize(cacheDir) / 1024 < 100) {
            cacheSizeText.setText(calculateSize(cacheDir) / 1024 + "KB");
        } else
            cacheSizeText.setText(String.format("%.2f", calculateSize(cacheDir) / 1024 / 1024)+ "MB");

    }
    /**
     * Deletes file recursively. A missing path sends message 0; a plain file is deleted with no
     * message; an empty or unlistable directory is deleted with no message; otherwise every child
     * is deleted first, then the directory, and message 1 is sent.
     */
    private void deleteFile(File file) {
        int i = 0;
        if (!file.exists()) {
            handler.sendEmptyMessage(0);
            return;
        } else {
            if (file.isFile()) {
                file.delete();
            } else {
                if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files == null || files.length == 0) {
                        file.delete();
                        return;
                    }
                    int length = files.length;
                    while (i < length) {
                        // Each non-empty subdirectory reached here also sends message 1, so one
                        // tap can produce several.
                        deleteFile(files[i]);
                        i++;
                    }
                    // The directory is deleted only after its children, since a non-empty
                    // directory cannot be removed.
                    file.delete();
                }
                handler.sendEmptyMessage(1);
            }
        }
    }
    private void initTitleBar(){
        TitleBarView setting_tb = (TitleBarView) findViewById(R.id.titlebar);
        setting_tb.setLeftBarType(1);
        setting_tb.setRightBarType(0);
        setting_tb.setTitle("设置");
        setting_tb.setOnTitleBarClickListener(new SettingHomeDialogCallback(this));
    }
	@Override
	public void onClick(View v) {
		Bundle extras;
		// Every registered row is matched by view id; unknown ids fall to default and are ignored.
		switch (v.getId()) {
		case R.id.setting_password:
		    ActivityNavigator.startActivity(context, ChangePasswordActivity.class);
			break;
		case R.id.setting_message:
		    ActivityNavigator.startActivity(context, SettingMessageRemindActivity.class);
			break;
		case R.id.setting_black:
		    ActivityNavigator.startActivity(context, SettingBlackActivity.class);
			break;
		case R.id.setting_qr_code:
		    ActivityNavigator.startActivity(context, QRCodeActivity.class);
			break;
		case R.id.setting_share:
		    extras = new Bundle();
			extras.putString("picture_id", "");
			ActivityNavigator.startActivityWithExtras(context, SharedActivity.class, extras);
			break;
		case R.id.setting_feedback:
		    ActivityNavigator.startActivity(context, FeedBackActivity.class);
			break;
		case R.id.setting_cache:
		    // Deletes the same directory that bindViews measured; the handler is what reacts once
		    // it is done.
		    deleteFile(cacheDir);
			break;
		case R.id.setting_about:
		    ActivityNavigator.startActivity(context, AboutActivity.class);
			break;
		case R.id.setting_logout:
			logoutDialog = DialogUtils.showConfirmDialog(context, "确定退出？", new LogoutClickListener(this),
			        new CloseDialogClickListener(this), "确定", "取消", false, true);
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_home);
		// bindViews runs after the title bar setup and measures the cache on this thread during
		// onCreate.
		initTitleBar();
		bindViews();
	}
}
