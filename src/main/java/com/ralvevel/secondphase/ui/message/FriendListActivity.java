/*
 * Shows the current user's friends in a list with a letter side bar beside it, and can delete a
 * friend. onCreate sets up the views, the side bar and the title bar. The list is fetched in
 * onResume, so it is fetched again each time the screen returns to the foreground, and the reply
 * goes to FriendListCallback. deleteFriend sends the friend id to the server, and
 * FriendDeleteCallback receives the list position. The static selectedPosition and openedLayout
 * fields belong to the class, so every instance shares them and they outlive any single activity.
 */
package com.ralvevel.secondphase.ui.message;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.SwipeFriendListAdapter;
import com.ralvevel.secondphase.bean.FriendListResponse;
import com.ralvevel.secondphase.bean.FriendResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.util.FriendComparator;
import com.ralvevel.secondphase.util.FriendDbHelper;
import com.ralvevel.secondphase.views.SideBar;
import com.ralvevel.secondphase.views.swipe.SwipeLayout;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FriendListActivity extends BaseActivity {
	ListView listView;
	List<FriendListResponse> friends = new ArrayList<FriendListResponse>();
	SwipeFriendListAdapter friendAdapter;
	FriendResponse friendResponse;
	FriendComparator friendComparator;
	private List<FriendListResponse> sortedFriends = new ArrayList<FriendListResponse>();
	/**
	 * Static, so one value is shared by all instances and kept after this activity ends. It starts
	 * at -1.
	 */
	public static int selectedPosition = -1;
	/**
	 * Static like selectedPosition, and starts as null. It holds a SwipeLayout, not a position.
	 */
	public static SwipeLayout openedLayout = null;
	private SideBar sideBar;
	private FriendDbHelper friendDb;
	private TextView letterView;

	private void initViews() {
		listView = (ListView) findViewById(R.id.friendListView);
		letterView = (TextView) findViewById(R.id.letterTextView);
		sideBar = (SideBar) findViewById(R.id.sideBar);
		// the side bar takes three quarters of the height, centred vertically at the right edge
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(60, GlobalState.screenHeight / 4
				* 3);
		// The left margin is screenWidth minus the side bar's 60-pixel width, which places the bar
		// flush against the right edge.
		params.setMargins(GlobalState.screenWidth - 60, GlobalState.screenHeight / 4
				/ 2, 0, GlobalState.screenHeight / 4 / 2);
		// Worked example for a screen height of 1600: the height is 1600/4*3 = 1200, and the top
		// and bottom margins are 1600/4/2 = 200 each, which adds up to 1600. Integer division
		// truncates, so a height of 1602 gives the same 1200 and 200, which leaves 2 pixels over.
		sideBar.setLayoutParams(params);
		// Item clicks go to FriendListItemClickListener, which is given this activity.
		listView.setOnItemClickListener(new FriendListItemClickListener(this));
	}

	/**
	 * selectedPosition2 is passed on to FriendDeleteCallback along with this activity. It is this
	 * parameter, not the static selectedPosition field, that the callback receives.
	 */
	final void deleteFriend(String friendId, int selectedPosition2) {
		RequestManager manager = new RequestManager();

		// friendId and the current user id are joined into the query exactly as given.
		String url = AppConfig.baseUrl + "FriendAction_deleteFriend.action?"
				+ "from_user_id=" + AppConfig.userId + "&to_user_id=" + friendId;
		manager.setCallback(new FriendDeleteCallback(this, selectedPosition2));
		manager.request(context, url);
	}

	private void initTitleBar() {
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.tile_bar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("好友");
		titleBar.setOnTitleBarClickListener(new ActionBarListener(this));
	}

	private void initSideBar() {
		friendDb = FriendDbHelper.getInstance();
		friendComparator = new FriendComparator();
		// letterView and sideBar must already be found. onCreate calls initViews before this
		// method, so both are set by the time this line runs.
		sideBar.setTextView(letterView);
		// Letter changes from the side bar go to SectionSelectListener, which is given this
		// activity.
		sideBar.setOnTouchingLetterChangedListener(new SectionSelectListener(
				this));
	}

	private void loadFriends() {

		String url = AppConfig.baseUrl + "FriendAction_findFriends.action?user_id="
				+ AppConfig.userId;
		RequestManager manager = new RequestManager();
		manager.setCallback(new FriendListCallback(this));
		manager.request(context, url);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friend_list);
		initViews();
		initSideBar();
		initTitleBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here, not in onCreate, fetches the list when the screen first appears and again
		// each time the user comes back to it.
		loadFriends();
	}

}
