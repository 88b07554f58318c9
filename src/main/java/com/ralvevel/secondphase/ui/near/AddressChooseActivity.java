/*
 * Lets the user pick an address near the stored location. On start it loads nearby hotspot
 * addresses. The search button either goes back to that nearby list or filters the loaded results
 * by keyword and then runs a place search page by page. Pull-to-refresh reloads the nearby list,
 * and load-more advances pageIndex until totalPages is reached. Network answers arrive in callback
 * objects built with this activity, which share the result lists, the adapter and the paging
 * fields with it. Tapping the empty view opens the screen for creating a new address.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.near.AddressResults;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.adapter.grade.AddressResultAdapter;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class AddressChooseActivity extends BaseActivity implements View.OnClickListener,
        XListView.IXListViewListener{

    private Button searchButton;
    String keyword;
    XListView listView;
    LinearLayout emptyLayout;
    /**
     * Zero-based page of the place search; every new search or refresh resets it to 0 and
     * onLoadMore advances it.
     */
    int pageIndex = 0;
    /**
     * While this is still 0, onLoadMore only stops the loading animation, because the check -1 >
     * pageIndex fails.
     */
    int totalPages;
    AddressResultAdapter adapter;
    private EditText searchEdit;
    /**
     * Backing list of the adapter, so each change to it is followed by notifyDataSetChanged.
     */
    List<AddressResults> searchResults = new ArrayList<AddressResults >();
    /**
     * Pool that a keyword search filters locally by address substring before the remote search
     * answers.
     */
    List<AddressResults> allResults = new ArrayList<AddressResults >();
    List<AddressResults> filteredResults = new ArrayList<AddressResults >();
    boolean isSearching = false;//是否正在搜索
    private String query;
    /**
     * Category keywords joined by '$', used as the place-search query whenever no keyword is being
     * searched.
     */
    private final String defaultQuery = "学校$餐厅$酒店$宾馆$KTV$小区$银行$超市$酒吧$健身";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_choose);
        initTitleBar();
        initViews();
        query = defaultQuery;
        // Only this first load shows the progress dialog; refresh and paging pass false so just
        // the list's own indicator shows.
        requestNearby(true);
    }

    private void initViews() {
        searchButton = (Button) findViewById(R.id.nearhome_share_search);
        listView = (XListView) findViewById(R.id.address_idgt);
        searchEdit = (EditText) findViewById(R.id.nearhome_share_et_search);
        emptyLayout = (LinearLayout) findViewById(R.id.id_empty_address);
        adapter = new AddressResultAdapter(context, searchResults, R.layout.address_base_item);
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        searchButton.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
        listView.setOnItemClickListener(new AddressItemClickListener(this));
    }

    /**
     * Builds a place search for the current query and pageIndex (zero-based, 10 per page) within
     * 1000 m of the stored location; the map host is the setting newfind.map, else the given one.
     */
    void requestPlaces(boolean showDialog) {
        RequestManager requestManager = new RequestManager();
        String baiduRequest =
                System.getProperty("newfind.map", "http://api.map.baidu.com/") + "place/v2/search?ak=YOUR_BAIDU_AK" +
                        "&output=json&query=" + query + "&page_size=10&page_num=" + pageIndex
                        + "&scope=1&location=" + AppConfig.latitude + ","+ AppConfig.longitude + "&radius=1000";
        requestManager.setShowProgress(showDialog);
        requestManager.setCallback(new AddressListCallback(this));
        requestManager.request(context, baiduRequest);
    }
    /**
     * Fetches the app's own nearby-address list for the stored coordinates; it takes no query or
     * page number.
     */
    private void requestNearby(boolean showDialog) {
        RequestManager requestManager = new RequestManager();
        requestManager.setShowProgress(showDialog);
        // 加载周围热点地址
        String url = AppConfig.addressListUrl + "longitude=" + AppConfig.longitude + "&"
                + "latitude=" + AppConfig.latitude;
        requestManager.setCallback(new AddressLoadCallback(this));
        requestManager.request(context, url);
    }

    private void initTitleBar() {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(0);
        titleBar.setTitle("选择地址");
        titleBar.setOnTitleBarClickListener(new AddressBackListener(this));
    }

    /**
     * Ends both the pull-down and the load-more animations, since either may be running when a
     * request finishes or paging stops.
     */
    final void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nearhome_share_search://点击搜索按钮
                keyword = searchEdit.getText().toString();
                if(StringUtils.isEmpty(keyword)) {//如果没有关键字，就加载该页面默认的地址
                    query = defaultQuery;
                    pageIndex = 0;
                    isSearching = false;
                    searchResults.clear();
                    filteredResults.clear();
                    adapter.notifyDataSetChanged();
                    requestNearby(true);
                } else {//根据搜索关键字进行地址请求操作
                    query = keyword;
                    pageIndex = 0;
                    isSearching = true;
                    searchResults.clear();
                    filteredResults.clear();
                    // Shows matches from already loaded results at once, e.g. keyword 'Road' keeps
                    // each entry whose address contains 'Road'; page 0 of the remote search for
                    // that keyword is requested afterwards.
                    for(AddressResults result : allResults) {
                        if(result.getAddress().contains(keyword)) {
                            searchResults.add(result);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    requestPlaces(true);
                }
                break;
            case R.id.id_empty_address:
                ActivityNavigator.startActivity(context,
                        AddressCreateActivity.class);
                break;
            default:
                break;
        }
    }
    @Override
    public void onRefresh() {
        // Both lists are cleared before reloading so old rows vanish at once; isSearching decides
        // which query later pages use.
        searchResults.clear();
        filteredResults.clear();
        adapter.notifyDataSetChanged();
        if(isSearching) {
            query = keyword;
        } else {
            query = defaultQuery;
        }
        pageIndex = 0;
        requestNearby(false);
    }
    @Override
    public void onLoadMore() {
        // Loads the next page only while one remains: with totalPages 3, pageIndex 1 becomes 2,
        // but at pageIndex 2 the check 2 > 2 fails and the list just stops loading.
        if ((totalPages - 1) > pageIndex) {
            if(isSearching) {
                query = keyword;
            } else {
                query = defaultQuery;
            }
            pageIndex++;
            requestPlaces(false);
        } else {
            stopListLoading();
        }
    }
}
