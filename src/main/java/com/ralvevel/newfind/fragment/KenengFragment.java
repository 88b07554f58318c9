/*
 * Shows one XListView that combines friend rows with paged message rows. onResume clears the list
 * and sends a request through a RequestManager with a listener bound to this fragment. onResult
 * parses a JSON response with Gson into message rows. The refreshing and loadingMore flags, set by
 * onRefresh and onLoadMore, choose which branch of onResult runs; onResult or onFailure clears
 * them. offset and pageSize track the message page, and a new adapter is built over messageList on
 * every result.
 */
package com.ralvevel.newfind.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.MessageListAdapter;
import com.ralvevel.newfind.plugin.XListView;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.MessageListener;
import com.ralvevel.secondphase.bean.FriendSrequestListResponse;
import com.ralvevel.secondphase.bean.SiXinFriendListResponse;
import com.ralvevel.secondphase.bean.SiXinListResponse;
import com.ralvevel.secondphase.bean.SixinResponse;
import com.ralvevel.secondphase.callback.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KenengFragment extends Fragment implements XListView.IXListViewListener,
        MessageListener {

    private XListView listView;
    private Dialog loadingDialog;
    /**
     * Read once in onActivityCreated from the "SP" preferences under the key "cookie"; it is empty
     * when nothing is stored.
     */
    StringBuffer cookie;
    /**
     * offset is the start index of the last message page requested, and pageSize is its length.
     * Both are reset to 0 and 15 on create and on refresh.
     */
    int offset;
    int pageSize;

    private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();
    private boolean initialized = false;
    boolean refreshing = false;
    private boolean loadingMore = false;

    String requestUrl;

    /**
     * 请求朋友关系的url
     **/
    String friendRequestUrl;

    /**
     * 请求私信的url
     **/
    String messageUrl;

    String url;
    String baseUrl;

    /**
     * 好友请求列表
     **/
    private List<FriendSrequestListResponse> friendRequests = new ArrayList<FriendSrequestListResponse>();

    List<SiXinFriendListResponse> friends = new ArrayList<SiXinFriendListResponse>();

    private List<SiXinListResponse> pendingResponses = new ArrayList<SiXinListResponse>();

    List<SiXinListResponse> messageList = new ArrayList<SiXinListResponse>();

    MessageListAdapter adapter;

    SiXinListResponse latestResponse;

    /**
     * Requests the given URL with a RequestListListener bound to this fragment. Unlike loadData,
     * it never calls setShowProgress.
     */
    void loadRequests(String friendRequestUrl) {
        RequestManager manager = new RequestManager();
        manager.setCallback(new RequestListListener(KenengFragment.this));
        manager.request(getActivity(), friendRequestUrl);
    }

    /**
     * 加载数据
     *
     * @param friendRequestUrl1 请求地址
     */
    void loadData(String friendRequestUrl1, boolean showProgress) {
        // Each call creates a fresh RequestManager with its own callback. showProgress is true
        // when called from onResume and false when called from onRefresh.
        RequestManager manager = new RequestManager();
        manager.setShowProgress(showProgress);
        manager.setCallback(new FriendListListener(KenengFragment.this));
        manager.request(getActivity(), friendRequestUrl1);
    }

    @Override
    public void onResult(Object responseInfo) {
        // A null response is ignored, and the flags stay as they were.
        if (responseInfo != null) {
            // On refresh both lists are emptied first, so the rebuild below does not duplicate
            // friend rows.
            if (refreshing) {
                pendingResponses.clear();
                messageList.clear();
            }

            // The parsed result replaces pendingResponses instead of being added to it, so it
            // holds only the newest page.
            pendingResponses = new com.google.gson.Gson()
                    .fromJson(responseInfo.toString(), SixinResponse.class)
                    .getResult();

            if (refreshing) {
                // Each friend becomes a row with empty first and second strings and -1 as the
                // fifth argument, placed before the message rows. onLoadMore relies on this order
                // when it subtracts friends.size() from the list size.
                for (SiXinFriendListResponse response : friends) {
                    messageList.add(new SiXinListResponse("", "", response
                            .getSignature(), response.getNickname(), -1, response
                            .getUser_id(), response.getIcon(), response.getId()));
                }
                messageList.addAll(pendingResponses);

                // This branch builds the adapter but does not attach it; the attach at the end of
                // the method shows it.
                refreshing = false;
                adapter = new MessageListAdapter(getActivity(), messageList);
                stopLoading();
            } else if (!loadingMore) {
                for (SiXinFriendListResponse response : friends) {
                    messageList.add(new SiXinListResponse("", "", response
                            .getSignature(), response.getNickname(), -1, response
                            .getUser_id(), response.getIcon(), response.getId()));
                }
                messageList.addAll(pendingResponses);
                adapter = new MessageListAdapter(getActivity(), messageList);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new MessageItemClickListener(this));
            } else {
                // Load-more only appends the new page, so the friend rows stay at the top.
                // setSelection then jumps to position offset, which is 15 after the first
                // load-more.
                messageList.addAll(pendingResponses);
                loadingMore = false;
                adapter = new MessageListAdapter(getActivity(), messageList);
                listView.setAdapter(adapter);
                listView.setSelection(offset);
                stopLoading();
            }
            // Every branch ends here, so the action listener is always set on the newest adapter.
            // The adapter is set again even when the branch has already set it.
            adapter.setActionListener(new FriendRequestListener(this));
            listView.setAdapter(adapter);
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one is running.
     */
    private void stopLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listView = (XListView) getView().findViewById(R.id.messages_lv);

        // Turns on load-more so that onLoadMore can be called; this fragment receives both refresh
        // and load-more callbacks.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");

        // 获取当前用户的cookie
        SharedPreferences sharedPreferences = getActivity()
                .getSharedPreferences("SP", Context.MODE_PRIVATE);
        offset = 0;
        pageSize = 15;
        cookie = new StringBuffer(sharedPreferences.getString("cookie", ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.messages_layout, container, false);
        return view;
    }

    @Override
    public void onLoadMore() {
        // A full page is taken to mean more data may exist. For example, with offset 0 and
        // pageSize 15, load-more only starts when exactly 15 message rows (friend rows excluded)
        // are present; 14 or 16 shows the "no more" toast.
        if (messageList.size() - friends.size() == offset + pageSize) {
            offset += pageSize;
            pageSize = 15;

            // Setting loadingMore makes onResult take the append branch. The URL with start=offset
            // and the page length is stored in messageUrl, and the request goes through
            // MessageLoadTask rather than RequestManager.
            loadingMore = true;

            // 构造url
            messageUrl = AppConfig.baseUrl + "MessageAction_getMessageList.action?user_id=" + AppConfig.userId
                    + "&start=" + offset + "&lenth=" + pageSize;

            // 启动异步任务
            new MessageLoadTask(this, getActivity().getApplicationContext(),
                    this).execute();
        } else {
            // When no full page is present, the toast is shown and stopLoading ends the pull, so
            // no request is made.
            Toast.makeText(getActivity().getApplicationContext(), "没有更多了....", Toast.LENGTH_SHORT)
                    .show();
            stopLoading();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh reuses friendRequestUrl, which is set in onResume, so onResume must have run
        // first.
        offset = 0;
        pageSize = 15;

        refreshing = true;

        loadData(friendRequestUrl, false);
    }

    @Override
    public void onFailure() {
        // Clears both flags, so the next result takes the first-load branch, and ends the
        // indicators.
        refreshing = false;
        loadingMore = false;
        stopLoading();
    }

    /**
     * Reloads on every resume. messageList is cleared first so the first-load branch in onResult
     * does not add duplicate rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        messageList.clear();
        friendRequestUrl = AppConfig.baseUrl + "FriendAction_getRequestByUserId.action?user_id=" + AppConfig.userId;
        loadData(friendRequestUrl, true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
