/*
 * Shows the user's collected labels. On create it reads a label list passed in the intent and the
 * id string saved in preferences, puts the passed ids in front of the saved ones, and requests
 * pictures for that comma-separated list; LabelsLoadCallback handles the reply. Title bar clicks
 * and row clicks go to CollectTitleBarListener and LabelItemClickListener, which read and change
 * the package-visible labels, adapter, json and labelName fields. On destroy it rebuilds
 * "collectId" from whatever labels holds at that moment and stamps "collectTime", which
 * LabelFragment later checks for a one-day expiry.
 */
package com.ralvevel.secondphase.ui.label;

import android.os.Bundle;
import android.widget.ListView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.adapter.LabelsAdapter;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集
 * 
 */
public class CollectActivity extends BaseActivity {

	private TitleBarView titleBar;
	ListView listView;
	private LabelsResponse labelsResponse;
	/**
	 * Starts as an empty list so that onDestroy and the listeners can walk it even when no list
	 * was passed; initData swaps in the passed response's own list.
	 */
	List<LabelsListItemResponse> labels = new ArrayList<LabelsListItemResponse>();
	String json, labelName;
	/**
	 * Comma-separated id string: first the saved preference value, then the merged list that is
	 * sent to the server.
	 */
	private String collectIds;
	private String labelIds;
	LabelsAdapter adapter;

	/**
	 * 初始化Title栏
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(1);
		titleBar.setTitle("收集");
		titleBar.setOnTitleBarClickListener(new CollectTitleBarListener(this));
	}

	/**
	 * 加载收藏列表
	 */
	private void loadCollectList(String idList) {
		RequestManager rm = new RequestManager();
		// idList is appended as it is, e.g. "5,8,2" ends the URL with "&idList=5,8,2".
		String url = AppConfig.nearPicturesByIdUrl + "longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude
				+ "&user_id=" + AppConfig.userId + "&idList=" + idList;
		rm.setCallback(new LabelsLoadCallback(CollectActivity.this));
		rm.request(context, url);
	}

	/**
	 * Sends the like request to url, a full URL; index is carried to LabelLikeCallback to identify
	 * the affected row.
	 */
	final void likeLabel(String url, int index) {
		RequestManager rm = new RequestManager();
		rm.setCallback(new LabelLikeCallback(CollectActivity.this, index));
		rm.request(context, url);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Bundle bundle = getIntent().getExtras();
		// The bundle comes from LabelFragment.onClick, and "list" can be null there; the null
		// check below then leaves collectIds as the bare saved string, possibly "".
		labelsResponse = (LabelsResponse) bundle.getSerializable("list");
		json = bundle.getString("json");
		// 获取收藏的标签的id列表
		collectIds = PrefsUtils.getStringOrDefault(context, "collectId", "");

		listView = (ListView) findViewById(R.id.listview);
		if (labelsResponse != null) {
			labels = labelsResponse.getLabels();
			if (labels.size() != 0) {
				// 获取标签的id列表
				for (int i = 0; i < labels.size(); i++) {
					if (i == 0) {
						labelIds = "" + labels.get(i).getId();
					} else {
						labelIds = labelIds + "," + labels.get(i).getId();
					}
				}
				// 加入收藏的其他标签id
				if (!StringUtils.isEmpty(collectIds)) {
					// Passed ids go first, then the saved ones, e.g. "5,8" and "2" give "5,8,2";
					// an id present in both appears twice.
					collectIds = labelIds.toString() + "," + collectIds.toString();
				} else {
					collectIds = labelIds.toString();
				}
			}
		}
		// Runs even when nothing was merged, so the request can carry an empty idList.
		loadCollectList(collectIds);
		listView.setOnItemClickListener(new LabelItemClickListener(CollectActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect);
		initTitleBar();
		initData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both keys are cleared before rewriting, so with an empty labels list "collectTime" is
		// still reset to now and collectId is saved empty.
		PrefsUtils.remove2(context, "collectId");
		PrefsUtils.remove2(context, "collectTime");
		// 拼接
		collectIds = "";
		// Ids come only from labels as it stands now, so after the right title button has cleared
		// it, collectId is saved as "".
		for (int i = 0; i < labels.size(); i++) {
			if (i == 0) {
				collectIds = "" + labels.get(i).getId();
			} else {
				collectIds = collectIds + "," + labels.get(i).getId();
			}
		}
		PrefsUtils.putString(context, "collectId", collectIds);
		PrefsUtils.putString(context, "collectTime", DateUtils.currentDateTime());

	}
}
