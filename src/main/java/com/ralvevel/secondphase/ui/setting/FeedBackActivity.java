/*
 * Sends user feedback to the server. submitFeedback requests SuggestionAction_addSuggestion.action
 * with the current user id and the given content and hands the reply to FeedBackResponseCallback.
 * The title bar's right text button is handled by FeedBackDialogCallback, and contentEdit holds
 * the text field bound in onCreate.
 */
package com.ralvevel.secondphase.ui.setting;

import android.os.Bundle;
import android.widget.EditText;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

public class FeedBackActivity extends BaseActivity {
    EditText contentEdit;

    private void bindViews() {
        contentEdit = (EditText) findViewById(R.id.edit_info_text);
    }

    /**
     * 请求意见反馈
     * 
     * @param content
     *            意见内容
     */
    void submitFeedback(String content){
        RequestManager requestManager = new RequestManager();
        // content is appended directly into the query string after the user id.
        String url = AppConfig.baseUrl + "SuggestionAction_addSuggestion.action?user_id="
                + AppConfig.userId + "&content=" + content;
        // A new RequestManager and callback are made for every submission, so two submissions send
        // two requests.
        FeedBackResponseCallback responseCallback = new FeedBackResponseCallback(this);
        requestManager.setCallback(responseCallback);
        requestManager.request(context, url);
    }

    private void initTitleBar() {
        TitleBarView feedbackTb = (TitleBarView) findViewById(R.id.titlebar);
        feedbackTb.setLeftBarType(1);
        feedbackTb.setRightBarType(2);
        feedbackTb.setRightText("提交");
        feedbackTb.setTitle("意见反馈");
        feedbackTb.setOnTitleBarClickListener(new FeedBackDialogCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // initTitleBar runs before bindViews here; both only need setContentView to have run
        // first.
        initTitleBar();
        bindViews();
    }
}
