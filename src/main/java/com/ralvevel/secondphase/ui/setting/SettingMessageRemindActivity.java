/*
 * Shows three switches, new-message sound, vibration and push, each drawn from a GlobalState flag:
 * showFooter, showSidebar and showHeader. Each button gets its own toggle click listener holding
 * this activity, and the package-visible refresh methods redraw a switch from its flag. The
 * refresh methods only read the flags; refreshPushSwitch also applies the push setting to JPush.
 */
package com.ralvevel.secondphase.ui.setting;

import android.os.Bundle;
import android.widget.Button;

import cn.jpush.android.api.JPushInterface;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class SettingMessageRemindActivity extends BaseActivity {
    private Button vibrateSwitch, newMessageSwitch, pushSwitch;

    /**
     * 绑定所有组件
     */
    private void bindViews() {
        newMessageSwitch = (Button) findViewById(R.id.btn_switch_newmessageremind);
        newMessageSwitch.setOnClickListener(new SoundToggleClickListener(this));
        vibrateSwitch = (Button) findViewById(R.id.btn_switch_vibrateremind);
        vibrateSwitch.setOnClickListener(new VibrateToggleClickListener(this));
        pushSwitch = (Button) findViewById(R.id.btn_switch_messageremind);
        pushSwitch.setOnClickListener(new PushToggleClickListener(this));
        // The refresh calls run after all three buttons are found, so each switch shows the stored
        // state as soon as the screen opens.
        refreshNewMessageSwitch();
        refreshVibrateSwitch();
        refreshPushSwitch();
    }

    /** 刷新消息提醒状态 */
	final void refreshNewMessageSwitch() {
		// The sound switch follows showFooter: on draws switch_on, off draws switch_off.
		if (GlobalState.showFooter) {
			newMessageSwitch.setBackgroundResource(R.drawable.switch_on);

		} else {
			newMessageSwitch.setBackgroundResource(R.drawable.switch_off);
		}
	}
    final void refreshVibrateSwitch(){
        // The vibration switch follows showSidebar in the same way.
        if (GlobalState.showSidebar) {
            vibrateSwitch.setBackgroundResource(R.drawable.switch_on);

        } else {
            vibrateSwitch.setBackgroundResource(R.drawable.switch_off);
        }
    }
    /** 刷新推送状态 */
    final void refreshPushSwitch() {
        // Refreshing the push switch also changes JPush: when on, push is resumed only if it is
        // currently stopped; when off, stopPush is called on every refresh.
        if (GlobalState.showHeader) {
            pushSwitch.setBackgroundResource(R.drawable.switch_on);
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
        } else {
            pushSwitch.setBackgroundResource(R.drawable.switch_off);
            JPushInterface.stopPush(context);
        }
    }
    private void initTitleBar(){
        TitleBarView settingmessage_tb = (TitleBarView) findViewById(R.id.titlebar);
        settingmessage_tb.setLeftBarType(1);
        settingmessage_tb.setRightBarType(0);
        settingmessage_tb.setTitle("消息提醒");
        settingmessage_tb.setOnTitleBarClickListener(new MessageRemindDialogCallback(this));
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_message_remind);
		initTitleBar();
		// bindViews runs after the layout is set, since it finds the buttons and reads their state
		// at once.
		bindViews();
	}
}
