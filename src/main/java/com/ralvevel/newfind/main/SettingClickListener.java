/*
 * Routes taps on the profile-edit screen. Back finishes the activity. The avatar and detail areas
 * open a picture-picker popup, and differ only in the isAvatarMode value they set first. Save
 * checks the nickname, builds a query URL from the edited fields and runs UpdateInfoTask. The
 * birthday button shows a date picker. Before a popup or a save, the soft keyboard is hidden so it
 * doesn't cover the popup or the result.
 */
package com.ralvevel.newfind.main;

import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.wheelview.DateTimeSelectorDialogBuilder;

class SettingClickListener implements View.OnClickListener {
    private InputMethodManager inputMethodManager;
    final SettingXiugaiActivity activity;

    SettingClickListener(SettingXiugaiActivity settingXiugaiActivity) {
        this.activity = settingXiugaiActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_return_img /*R.id.setting_return_img*/:
                this.activity.finish();
                return;
            case R.id.setting_image_avatar:
                // Set before the popup is built, so the flag already holds this value while the
                // popup is open.
                this.activity.isAvatarMode = true;
                // "input_method" is the service name Context.INPUT_METHOD_SERVICE stands for.
                this.inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. getCurrentFocus() returns null
                // when no view has focus, and hiding is then skipped.
                if (this.activity.getCurrentFocus() != null) {
                    this.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getApplicationWindowToken(), 2);
                }
                this.activity.avatarPopup = new SelectPicPopupWindow(this.activity, this.activity.clickListener);
                // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, so the popup appears at the bottom
                // centre of the window holding the avatar view, with no offset.
                this.activity.avatarPopup.showAtLocation((View) this.activity.findViewById(R.id.setting_image_avatar), 81, 0, 0);
                return;
            case R.id.setting_mima_back:
                // Only an exactly empty nickname is rejected; a nickname of spaces passes, and
                // signature and birthday are not checked.
                if (this.activity.nicknameEdit.getText().toString().equals("")) {
                    Toast.makeText(this.activity.getApplicationContext(), "请输入昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                if (this.activity.getCurrentFocus() != null) {
                    this.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getApplicationWindowToken(), 2);
                }
                Log.d("sign", this.activity.signatureEdit.getText().toString());
                // Field values are joined into the query string as typed; HttpUtils URL-encodes
                // each value, and a new parameter starts only at "&name=".
                String urlWanCheng = String.valueOf(AppConfig.baseUrl) + "User_infoAction_register2.action?user_id=" + AppConfig.userId + "&nickname=" + this.activity.nicknameEdit.getText().toString() + "&gender=" + this.activity.genderCode + "&signature=" + this.activity.signatureEdit.getText().toString() + "&birthday=" + this.activity.birthdayText.getText().toString();
                Log.d("123", "urlWanCheng---------" + urlWanCheng);
                // The activity is passed twice, as owner and as Context. The request runs off the
                // main thread, and the result is handled in UpdateInfoTask.showResult.
                new UpdateInfoTask(this.activity, this.activity, urlWanCheng).execute(new Void[0]);
                return;
            case R.id.detail_layout:
                this.activity.isAvatarMode = false;
                this.inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                if (this.activity.getCurrentFocus() != null) {
                    this.inputMethodManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getApplicationWindowToken(), 2);
                }
                this.activity.avatarPopup = new SelectPicPopupWindow(this.activity, this.activity.clickListener);
                // This branch also anchors to the avatar view, so both picker entry points place
                // the popup the same way.
                this.activity.avatarPopup.showAtLocation((View) this.activity.findViewById(R.id.setting_image_avatar), 81, 0, 0);
                return;
            case R.id.setting_birthday_button:
                // The dialog is built once and reused, and the activity is registered as its save
                // listener only on that first build; later taps just show it.
                if (this.activity.birthdayDialog == null) {
                    this.activity.birthdayDialog = DateTimeSelectorDialogBuilder.getInstance(this.activity);
                    this.activity.birthdayDialog.setOnSaveListener(this.activity);
                }
                this.activity.birthdayDialog.show();
                return;
            default:
                return;
        }
    }
}
