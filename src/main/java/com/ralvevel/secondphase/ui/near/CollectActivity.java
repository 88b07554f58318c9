/*
 * Shows the user's collected items. The ids stored under the preference key collectId are sent
 * with the location and user id, and a callback built with this activity receives the answer. Rows
 * can be removed through deleteCollect. Pressing back finishes with result code 10 and 'fail'
 * under the extra succeed.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.adapter.grade.NearCollectAdapter;
import com.ralvevel.secondphase.bean.near.NearCollectList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity {

    private TitleBarView titleBar;
    ListView listView;
    NearCollectAdapter adapter;
    List<NearCollectList> collects = new ArrayList<NearCollectList>();

    /**
     * Value returned to the caller under the extra succeed; only the back key sets it, to 'fail'.
     */
    String result = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.near_collect);
        initTitleBar();
        initListView();
    }

    private void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(2);
        titleBar.setTitle("收集");
        titleBar.setRightText("清空");
        titleBar.setOnTitleBarClickListener(new CollectChoiceListener(this));
    }

    private void requestCollects(String collectIds) {
        RequestManager requestManager = new RequestManager();
        String url = AppConfig.nearPicturesByIdUrl + "longitude=" + AppConfig.longitude + "&"
            + "latitude=" + AppConfig.latitude + "&user_id=" + AppConfig.userId
            + "&idList=" + collectIds;
        requestManager.setCallback(new CollectLoadCallback(this));
        requestManager.request(context, url);
    }

    /**
     * Sends a removal URL built by the caller; position goes to the callback so the answer can be
     * matched to its row.
     */
    final void deleteCollect(String url, int position) {
        RequestManager requestManager = new RequestManager();
        requestManager.setCallback(new CollectLikeCallback(this, position));
        requestManager.request(context, url);
    }
    
    private void initListView() {
        listView = (ListView) findViewById(R.id.id_gt_collect_list);
        String collecIds = PrefsUtils.getString2(context, "collectId");
        // With no stored ids nothing is requested and no adapter is set here, so the list stays
        // empty.
        if(!StringUtils.isEmpty(collecIds)) {
            requestCollects(collecIds);
        }
        listView.setOnItemClickListener(new CollectItemClickListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, back included, returns true and is consumed; only back also sets the result
        // and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            result = "fail";
            intent.putExtra("succeed", result);
            // 如果不在这里传递，activityResult也收不到值
            setResult(10, intent);
            finish();
        }
        return true;
    }

}
