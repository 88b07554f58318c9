/*
 * Shows the current user's blacklist in a ListView whose BlackListAdapter is built over blackList.
 * onCreate requests FriendAction_getBlackList.action for the current user, and
 * BlackListResponseCallback handles the reply. removeFromBlacklist sends
 * FriendAction_updateBlacklist.action for one user with flag=0 and gives
 * RemoveBlackResponseCallback the row's list position.
 */
package com.ralvevel.secondphase.ui.setting;

import android.os.Bundle;
import android.widget.ListView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.BlackListAdapter;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.setting.BlackList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class SettingBlackActivity extends BaseActivity{
    /**
     * Starts empty and is the same list object handed to the adapter in initList.
     */
    List<BlackList> blackList = new ArrayList<BlackList>();
    ListView blackListView;
    BlackListAdapter adapter;
    private void initList(){
        blackListView = (ListView)findViewById(R.id.lv_blacklist);
        adapter = new BlackListAdapter(context, blackList, R.layout.item_black_list);
        blackListView.setAdapter(adapter);
    }
    /**
     * 请求解除黑名单
     * 
     * @param fromUserId
     *            要解除的id
     */
    final void removeFromBlacklist(String fromUserId, final int listPosition){
        RequestManager requestManager = new RequestManager();
        String url = AppConfig.baseUrl + "FriendAction_updateBlacklist.action?from_user_id="
                + AppConfig.userId + "&to_user_id=" + fromUserId + "&flag=0";
        // The list position is held by the callback, so the reply can be tied to the row that was
        // tapped.
        RemoveBlackResponseCallback responseCallback = new RemoveBlackResponseCallback(this, listPosition);
        requestManager.setCallback(responseCallback);
        requestManager.request(context, url);
    }
    
    private void initTitleBar(){
        TitleBarView blackList_tb = (TitleBarView) findViewById(R.id.titlebar);
        blackList_tb.setLeftBarType(1);
        blackList_tb.setTitle("黑名单");
        blackList_tb.setOnTitleBarClickListener(new BlackListDialogCallback(this));
    }
    
    /** 请求加载黑名单 */
    private void loadBlackList(){
        // Each load builds its own RequestManager with a fresh callback.
        RequestManager requestManager = new RequestManager();
        String url = AppConfig.baseUrl + "FriendAction_getBlackList.action?user_id="
                + AppConfig.userId;
        BlackListResponseCallback reBlackListResponseCallback = new BlackListResponseCallback(this);
        requestManager.setCallback(reBlackListResponseCallback);
        requestManager.request(context, url);
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_black);
		// The blacklist request is started before the title bar and the list adapter are set up.
		loadBlackList();
		initTitleBar();
		initList();
	}
}
