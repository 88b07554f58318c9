/*
 * Shows one picture's detail screen. The picture id comes from the launching intent, and
 * loadPictureDetails fetches the picture and owner data into detailsResponse. That callback fills
 * the header, builds the "more" menu and the activity labels, and only then requests the first
 * page of comments. Four tabs (comments, likes, want-to-know, ratings) share one pull-to-refresh
 * footer, and currentTab decides which list onFooterRefresh pages. The likes, want-to-know and
 * ratings lists load the first time their tab is opened. Most click handlers do nothing until
 * detailsResponse has arrived.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogClickListener;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.adapter.grade.BelikeAdapter;
import com.ralvevel.secondphase.adapter.grade.CommentsAdapter;
import com.ralvevel.secondphase.adapter.grade.FlowerAdapter;
import com.ralvevel.secondphase.adapter.grade.PhotoDetailsGradeAdapter;
import com.ralvevel.secondphase.bean.label.CommentsListResponse;
import com.ralvevel.secondphase.bean.label.CommentsResponse;
import com.ralvevel.secondphase.bean.near.BelikeList;
import com.ralvevel.secondphase.bean.near.BelikeResponse;
import com.ralvevel.secondphase.bean.near.FlowerList;
import com.ralvevel.secondphase.bean.near.FlowerListResponse;
import com.ralvevel.secondphase.bean.near.PhotoDetailsActivityList;
import com.ralvevel.secondphase.bean.near.PhotoDetailsGradeList;
import com.ralvevel.secondphase.bean.near.PhotoDetailsGradeListResponse;
import com.ralvevel.secondphase.bean.near.PhotoDetailsResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.message.AddFriendActivity;
import com.ralvevel.secondphase.ui.message.ChatActivityNew;
import com.ralvevel.secondphase.ui.personal.PersonalOtherActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.JsonParseUtils;
import com.ralvevel.secondphase.util.PopupMenu;
import com.ralvevel.secondphase.util.ToastUtil;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.LabelFlowLayout;
import com.ralvevel.secondphase.views.ListViewNew;
import com.ralvevel.secondphase.views.MyScrollView;
import com.ralvevel.secondphase.views.OnFooterRefreshListener;
import com.ralvevel.secondphase.views.OnScrollListener;
import com.ralvevel.secondphase.views.PullToRefreshView;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import com.ralvevel.secondphase.R;
/**
 * One class handles every click on the screen through a switch on the view id, the scroll offsets
 * from MyScrollView, and the footer refresh for all four lists.
 */
public class PhotoDetailsActivity extends BaseActivity implements
		View.OnClickListener, OnScrollListener, OnFooterRefreshListener {
	/**
	 * Its offsets reach onScroll, which keeps the tab strip pinned once the header has scrolled
	 * past.
	 */
	MyScrollView scrollView;
	private LinearLayout topContainer;
	private LinearLayout headerLayout;
	private LinearLayout scrollContent;
	private LinearLayout tabContainer;
	private RelativeLayout rootLayout;
	/**
	 * Shared by every tab. Each load callback below calls onFooterRefreshComplete first, and
	 * onFooterRefresh calls it directly when there is nothing more to fetch.
	 */
	PullToRefreshView refreshView;
	private LinearLayout infoLayout;// 评论列表的布局
	private LinearLayout belikeLayout;// 被喜欢列表的布局
	private LinearLayout flowerLayout;// 我想认识列表的布局
	RelativeLayout leftPanel;
	RelativeLayout rightPanel;
	LinearLayout claimLayout;
	ImageView claimIcon;
	TextView claimText;
	DisplayImageOptions avatarOptions;
	DisplayImageOptions roundedOptions;
	RelativeLayout bottomBar;
	ImageView ownerIcon;
	ImageView replyIcon;
	TextView photoLikeText;
	TextView commentText;
	ImageView avatarImage;
	/**
	 * Stays null until the first successful details response. Handlers check it before reading
	 * owner or picture fields.
	 */
	PhotoDetailsResponse detailsResponse;// 照片信息以及用户信息
	/**
	 * Seeded from getPinglun when details load and raised by one locally after a comment is
	 * posted. A deleted comment does not lower it.
	 */
	int commentCount;
	int favoriteCount;
	/**
	 * Holds the last parsed comment page. Each loadComments callback overwrites it.
	 */
	CommentsResponse commentsResponse;
	TextView commentCountTop;
	private LinearLayout wantknowLayout;
	ImageView wantknowIcon;
	LinearLayout actionBar;
	/**
	 * Taken from the intent extra "id". It is used as a string in the details, comments, ratings,
	 * delete and report URLs, while other requests use detailsResponse.getPicture_id().
	 */
	private String pictureId;// 照片的id
	FlowerAdapter flowerAdapter;
	CommentsAdapter commentsAdapter;
	private ImageView guideIcon;
	TextView gradeTab;
	TextView belikeCountText;
	private LinearLayout gradeLayout;// 评分列表的布局
	ListViewNew gradeListView;
	TextView headerTitleText;
	TextView headerSubtitleText;
	PhotoDetailsGradeAdapter gradeAdapter;
	Dialog deleteDialog;
	Dialog rejectDialog;
	TitleBarView titleBar;
	Dialog claimDialog;
	ImageView coverImage;
	TextView nicknameText;
	TextView photoCountText;
	TextView subscriberCountText;
	TextView ageText;
	ImageView topNicknameIcon;
	ImageView flowerIcon;
	TextView genderText;
	TextView levelText;
	Button addFriendButton;// 添加好友或者发消息
	TextView infoTab;
	TextView belikeTab;
	TextView flowerTab;
	private ImageView tabIndicator;
	LabelFlowLayout labelLayout;
	ListViewNew commentListView;// 评论列表
	ListViewNew belikeListView;// 喜欢列表
	ListViewNew flowerListView;// 我想认识列表
	TextView commentHintText;
	private TextView commentInput;
	private TextView wantknowText;

	/**
	 * 1 is comments, 2 is likes, 3 is want-to-know and 4 is ratings. The indicator slot for a tab
	 * is (currentTab - 1) * tabWidth, and the tab-switch code in onClick animates from that slot.
	 */
	private int currentTab = 1;
	/**
	 * Stays 0 until the first global layout runs updateIndicator, so a tab switch before then
	 * animates by zero pixels.
	 */
	private int tabWidth = 0;
	/**
	 * Built when details load, or on the first tap of the right title button if it is still null.
	 */
	PopupMenu morePopup = null;
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Derived from getIsFriend in the details callback. It decides whether the shared button opens
	 * add-friend or chat.
	 */
	boolean needAddFriend = true;// 是否要添加好友
	/**
	 * Passed once to the FlowerAdapter constructor in initListViews.
	 */
	boolean showFlowerButton = false;
	List<PhotoDetailsActivityList> activityList = new ArrayList<PhotoDetailsActivityList>();
	List<PhotoDetailsGradeList> gradeList = new ArrayList<PhotoDetailsGradeList>();
	/**
	 * Set in findViews from ViewUtils.getViewHeight on the indicator. updateIndicator subtracts it
	 * from the indicator's top margin.
	 */
	private int indicatorWidth = 0;
	/**
	 * After buildActivityLabels it holds the index of the last label built. Clicking a label
	 * changes only the views' selected state, not this field.
	 */
	int selectedActivityIndex = 0;
	Dialog pendingDialog = null;
	/**
	 * The likes, want-to-know and ratings flags stay true until their first successful load. While
	 * true, opening the tab triggers a load; after that, switching back reuses the loaded list.
	 */
	boolean needLoadBelike = true;
	boolean needLoadWantknow = true;
	private boolean needLoadGrade = true;// 是否要加载评分信息
	private int listOffset = 0;
	/**
	 * Set from getIs_renling when details load and set to true right after a successful claim. The
	 * claim click handler chooses its dialog from it.
	 */
	boolean alreadyClaimed = false;// 认领成功了吗，false是没有，true是已经
	/**
	 * True until a like request succeeds. After that the like area shows a toast instead of
	 * sending another request.
	 */
	boolean canRenling = true;
	/**
	 * True only when the details carry a non-empty top nickname. It picks which popup the
	 * top-nickname icon shows.
	 */
	boolean hasTopNickname = false;// 是否有送花最多的人

	/**
	 * Each list has four fields. The items field holds every row shown. The page field holds the
	 * latest page, and a page of exactly 20 means another may exist. The start field is the offset
	 * sent as "start". The loading-more flag makes the next callback append instead of replace.
	 */
	List<BelikeList> belikeItems = new ArrayList<BelikeList>();// 喜欢列表
	/**
	 * Starts empty, so a footer pull before the first likes load finishes at once.
	 */
	List<BelikeList> belikePageItems = new ArrayList<BelikeList>();// 最近一页的结果
	/**
	 * Advances by 20 per footer pull on the likes tab and is never reset here.
	 */
	private int belikeStart = 0;// 从第几条开始
	boolean belikeLoadingMore = false;

	List<FlowerList> flowerItems = new ArrayList<FlowerList>();// 我想认识列表
	List<FlowerList> flowerPageItems = new ArrayList<FlowerList>();// 最近一页的结果
	/**
	 * Offset for the want-to-know list. It advances by 20 per successful footer pull.
	 */
	int flowerStart = 0;
	boolean flowerLoadingMore = false;

	List<CommentsListResponse> commentItems = new ArrayList<CommentsListResponse>();// 评论列表
	List<CommentsListResponse> commentPageItems = new ArrayList<CommentsListResponse>();
	/**
	 * Reset to 0 after a new comment is posted, so the list reloads from the first page.
	 */
	private int commentStart = 0;
	boolean commentLoadingMore = false;

	// The flower/rating callbacks and listeners of this package (PhotoDetailsLoadCallback,
	// SendFlowerCallback, the share and popup listeners ...) also read these; this screen's
	// layout has no views for them.
	View ownerLayout, ownerPanel, shareButton, deleteButton, topFlowerLayout, pictureContainer,
			moreAnchor, recipientBadge;
	TextView bottomFlowerCountText, bottomRatingCountText, addressText, contentText, timeText,
			topFlowerText;
	PopupWindow popupWindow;
	boolean likeLoading, flowerLoading;

	/**
	 * Builds the "more" menu from detailsResponse, so it must run only after the picture details
	 * have loaded. The owner gets delete and share, everyone else gets report and share.
	 */
	final void buildMorePopup() {
		// Replaces any earlier popup, so a details reload after a claim rebuilds the menu from
		// fresh data.
		morePopup = new PopupMenu(context, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// AppConfig.userId must hold an integer string, because it is parsed here to compare with
		// the picture owner's id.
		if (detailsResponse.getFrom_user_id() == Integer
				.parseInt(AppConfig.userId)) {
			morePopup.addItem(new StringHolder(context, "删除"));
			morePopup.addItem(new StringHolder(context, "分享"));
		} else {
			morePopup.addItem(new StringHolder(context, "举报"));
			morePopup.addItem(new StringHolder(context, "分享"));
		}
		// The listener is given this activity so it can act on the chosen item.
		morePopup.setListener(new PhotoMoreMenuListener(this));
	}

	/**
	 * Moves the indicator only along x, over 200 ms. setFillAfter keeps it drawn at the end
	 * offset, because its layout params never move. The next call's fromXDelta must therefore
	 * equal where the last one ended, and the tab code derives it from currentTab.
	 */
	private void animateIndicator(int fromXDelta, int toXDelta) {
		TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta,
				0f, 0f);
		anim.setFillAfter(true);
		anim.setDuration(200);
		tabIndicator.startAnimation(anim);
	}

	/**
	 * Answers one want-to-know entry. from_user_id is the signed-in user and user_id is the
	 * entry's sender. On a non-null response, the row at position is marked waiting_for_confirm =
	 * 1. Its next click then shows the already-sent toast instead of the dialog. position must
	 * still index flowerItems when the callback runs.
	 */
	final void requestWantknow(int id, int fromuserid, final int position) {
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.baseUrl + "WantknowAction_ResponseWantknow.action?id="
				+ id + "&from_user_id=" + AppConfig.userId + "&user_id="
				+ fromuserid + "&picture_id=" + pictureId;
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				if (response == null) {
					return;
				}
				// Only the local item changes; the list is not reloaded from the server.
				flowerItems.get(position).setWaiting_for_confirm(1);
				flowerAdapter.notifyDataSetChanged();
			}
		});
		manager.request(context, requestUrl);
	}

	private void updateIndicator(TextView tab) {
		// The slot width is the tab width plus 20dp. Example: a 100px tab at density 2 gives 100 +
		// 40 = 140px per slot, so slot 4 starts at 420. Only infoTab is measured, so every tab is
		// treated as the same width.
		tabWidth = ViewUtils.getViewWidth(tab) + DensityUtils
				.dp2px(20.0F, context);// 设置tab的宽度
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Left margin is half the tab width plus 10dp, which centres the indicator under the first
		// tab. For the 100px tab at density 2 that is 50 + 20 = 70px. Top margin is 10dp minus
		// indicatorWidth.
		params.setMargins(ViewUtils.getViewWidth(tab) / 2
				+ DensityUtils.dp2px(10.0F, context), DensityUtils.dp2px(10.0F,
				context) - indicatorWidth, 0, 0);// 设置指示器的位置
		tabIndicator.setLayoutParams(params);// 将指示器设置到指定位置
	}

	/**
	 * Sends the like request built by the like-area click. On a non-null response it blocks
	 * further likes through canRenling. It then refetches the likes list without a progress
	 * indicator, at the current belikeStart and with the current belikeLoadingMore flag.
	 */
	private void requestLikePhoto(String requestUrl) {
		RequestManager manager = new RequestManager();
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				if (response == null) {
					return;
				}
				canRenling = false;
				loadBelikeNames(false);
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * Removes the row locally once the server answers with a non-null response, without
	 * refetching. position is the long-pressed row, so the list must not have changed in between.
	 * commentCount and the tab text stay as they were.
	 */
	void deleteComment(String id, final int position) {// 删除评论
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.deleteCommentUrl + "id=" + id;
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				if (response == null) {
					return;
				}
				commentItems.remove(position);
				commentsAdapter.notifyDataSetChanged();
			}
		});
		manager.request(context, requestUrl);
	}

	void loadBelikeNames(boolean showProgress) {// 获取被喜欢列表
		// Reads detailsResponse, so it may run only after details have loaded. Callers check that,
		// or run after a like that needed details.
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.baseUrl + "NearAction_getBelikedNameListById.action?id="
				+ detailsResponse.getPicture_id() + "&start=" + belikeStart + "&lenth=20";
		manager.setShowProgress(showProgress);
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				// The footer spinner is stopped before parsing, so a failed or empty response
				// still ends the pull.
				refreshView.onFooterRefreshComplete();
				BelikeResponse result = JsonParseUtils.parse(response,
						BelikeResponse.class);
				// This endpoint signals success with return_code "1" as a string, unlike the
				// status_code 0 check in the other list loads.
				if (result != null && "1".equals(result.getReturn_code())) {
					// When this is a first load or a reload, the old rows are dropped. When it is
					// a footer pull, the new page is appended.
					if (!belikeLoadingMore) {
						belikeItems.clear();
					}
					belikePageItems = result.getNicknameList();
					// A missing list becomes an empty page. Its size of 0 makes the next
					// onFooterRefresh stop paging.
					if (belikePageItems == null) {
						belikePageItems = new ArrayList<BelikeList>();
					}
					belikeItems.addAll(belikePageItems);
					((BelikeAdapter) belikeListView.getAdapter())
							.notifyDataSetChanged();
					needLoadBelike = false;
				}
				// Cleared after every response, success or not, so a failed pull does not make the
				// next reload append.
				belikeLoadingMore = false;
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * The parameter shadows the field. Callers pass either the intent id or detailsResponse's id
	 * converted to a string.
	 */
	private void loadComments(String pictureId) {
		RequestManager manager = new RequestManager();
		String requsetUrl = AppConfig.commentsByPictureUrl + "picture_id=" + pictureId
				+ "&start=" + commentStart + "&lenth=20";
		// Follows the same clear-or-append paging as the likes list. Comments have no need-load
		// flag because they load with the details.
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				refreshView.onFooterRefreshComplete();
				commentsResponse = JsonParseUtils.parse(response,
						CommentsResponse.class);
				if (commentsResponse != null
						&& commentsResponse.getStatus_code() == 0) {
					if (!commentLoadingMore) {
						commentItems.clear();
					}
					commentPageItems = commentsResponse.getData_list();
					if (commentPageItems == null) {
						commentPageItems = new ArrayList<CommentsListResponse>();
					}
					commentItems.addAll(commentPageItems);
					commentsAdapter.notifyDataSetChanged();
				}
				commentLoadingMore = false;
			}
		});
		manager.request(context, requsetUrl);
	}

	void loadWantknowList(boolean showProgress) {// 获取我想认识列表
		RequestManager manager = new RequestManager();
		// Needs detailsResponse for the picture id, so it runs only after details have loaded.
		String requestUrl = AppConfig.baseUrl + "WantknowAction_getWantknowListByPictureId.action?picture_id="
				+ detailsResponse.getPicture_id() + "&start=" + flowerStart + "&lenth=20";
		manager.setShowProgress(showProgress);
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				refreshView.onFooterRefreshComplete();
				FlowerListResponse result = JsonParseUtils.parse(response,
						FlowerListResponse.class);
				// Success is status_code 0. needLoadWantknow is cleared only here, so a failed
				// first load is retried the next time the tab is opened.
				if (result != null && result.getStatus_code() == 0) {
					if (!flowerLoadingMore) {
						flowerItems.clear();
					}
					flowerPageItems = result.getData_list();
					if (flowerPageItems == null) {
						flowerPageItems = new ArrayList<FlowerList>();
					}
					flowerItems.addAll(flowerPageItems);
					flowerAdapter.notifyDataSetChanged();
					needLoadWantknow = false;
				}
				flowerLoadingMore = false;
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * 加载评分信息
	 */
	private void loadGrades(boolean showProgress) {
		// Ratings are not paged. Each successful response replaces gradeList whole and sets the
		// header subtitle to the server's count string. The URL uses the pictureId field, so this
		// can run before details have loaded.
		RequestManager manager = new RequestManager();
		manager.setShowProgress(showProgress);
		String requestUrl = AppConfig.pingjiaListByPidUrl + "picture_id=" + pictureId;
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				// A footer pull on the ratings tab is answered in onFooterRefresh without calling
				// this, but the spinner is still stopped here after a load.
				refreshView.onFooterRefreshComplete();
				PhotoDetailsGradeListResponse result = JsonParseUtils.parse(
						response, PhotoDetailsGradeListResponse.class);
				if (result != null && result.getStatus_code() == 0) {
					headerSubtitleText.setText(result.getCount_string());
					gradeList.clear();
					if (result.getTab_labels() != null) {
						gradeList.addAll(result.getTab_labels());
					}
					gradeAdapter.notifyDataSetChanged();
					needLoadGrade = false;
				}
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * Binds the header, tab and claim views. indicatorWidth is read here, before layout has run,
	 * so its value depends on what ViewUtils.getViewHeight measures.
	 */
	private void findViews() {
		// These views belong to the header, which findViews binds after initListViews has bound
		// the list views.
		avatarImage = (ImageView) findViewById(R.id.pd_avatar);
		coverImage = (ImageView) findViewById(R.id.pd_cover);
		nicknameText = (TextView) findViewById(R.id.pd_nickname);
		photoCountText = (TextView) findViewById(R.id.pd_photo_count);
		subscriberCountText = (TextView) findViewById(R.id.pd_subscriber_count);
		ageText = (TextView) findViewById(R.id.pd_age);
		genderText = (TextView) findViewById(R.id.pd_gender);
		levelText = (TextView) findViewById(R.id.pd_level);
		topNicknameIcon = (ImageView) findViewById(R.id.pd_top_nickname_icon);
		flowerIcon = (ImageView) findViewById(R.id.pd_flower_icon);
		addFriendButton = (Button) findViewById(R.id.pd_add_friend);
		infoTab = (TextView) findViewById(R.id.pd_comment_tab);
		belikeTab = (TextView) findViewById(R.id.pd_belike_tab);
		flowerTab = (TextView) findViewById(R.id.pd_wantknow_tab);
		tabIndicator = (ImageView) findViewById(R.id.pd_tab_indicator);
		indicatorWidth = ViewUtils.getViewHeight(tabIndicator);
		labelLayout = (LabelFlowLayout) findViewById(R.id.pd_labels);
		topContainer = (LinearLayout) findViewById(R.id.pd_top_container);
		headerLayout = (LinearLayout) findViewById(R.id.pd_header);
		tabContainer = (LinearLayout) findViewById(R.id.pd_tab_container);
		// Every listener set here is this activity, so a click is routed through the onClick
		// switch by view id.
		infoTab.setOnClickListener(this);
		belikeTab.setOnClickListener(this);
		flowerTab.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		addFriendButton.setOnClickListener(this);
		topNicknameIcon.setOnClickListener(this);

		// 认领
		leftPanel = (RelativeLayout) findViewById(R.id.pd_left_panel);
		rightPanel = (RelativeLayout) findViewById(R.id.pd_right_panel);
		claimLayout = (LinearLayout) findViewById(R.id.pd_claim_layout);
		claimIcon = (ImageView) findViewById(R.id.pd_claim_icon);
		claimText = (TextView) findViewById(R.id.pd_claim_text);
		claimLayout.setOnClickListener(this);

		bottomBar = (RelativeLayout) findViewById(R.id.pd_bottom_bar);
		ownerIcon = (ImageView) findViewById(R.id.pd_owner_icon);
		replyIcon = (ImageView) findViewById(R.id.pd_reply_icon);
		photoLikeText = (TextView) findViewById(R.id.pd_like_text);
		commentText = (TextView) findViewById(R.id.pd_comment_text);
		commentCountTop = (TextView) findViewById(R.id.pd_comment_count_top);
		actionBar = (LinearLayout) findViewById(R.id.pd_action_bar);

		gradeTab = (TextView) findViewById(R.id.pd_grade_tab);
		belikeCountText = (TextView) findViewById(R.id.pd_belike_count);

		gradeTab.setOnClickListener(this);
	}

	/**
	 * Adds one "#name#" label per activity, then sizes the flow layout to rows * label height,
	 * using the height of the last label measured. A label starts a new row when the running width
	 * passes GlobalState.screenWidth minus 10dp. The running width then restarts at that label's own
	 * width plus 10dp. Example: with a limit of 700, labels of 300 and 300 fill a row (620
	 * counted). A third label of 300 brings the total to 930, which makes 2 rows, and the next row
	 * starts at 310.
	 */
	final void buildActivityLabels() {// 生成活动列表
		// Clears earlier labels, so the reload after a claim does not add duplicates.
		labelLayout.removeAllViews();
		ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// All labels share these params. The 10dp left margin is why 10dp is added to each
		// measured width below.
		params.leftMargin = DensityUtils.dp2px(10.0F, context);
		params.rightMargin = 0;
		params.topMargin = 0;
		params.bottomMargin = 0;
		// Starts at one row. With an empty activity list, totalHeight stays 0 and the layout gets
		// height 0.
		int rows = 1;
		int currentRowWidth = 0;
		int totalHeight = 0;

		for (int i = 0; i < activityList.size(); i++) {
			TextView v = new TextView(context);
			v.setText("#" + activityList.get(i).getActivity_name() + "#");
			v.setTextColor(Color.parseColor("#28a6ff"));
			v.setTextSize(16.0F);
			labelLayout.addView(v, params);
			// Overwritten on each label, so the final height comes from the last label measured.
			totalHeight = ViewUtils.getViewHeight(v);
			// The width is measured after addView. The row total includes this label's margin.
			currentRowWidth += ViewUtils.getViewWidth(v) + DensityUtils.dp2px(10.0F, context);
			// 超出一行的宽度就换行
			if (currentRowWidth > GlobalState.screenWidth - DensityUtils.dp2px(10.0F,
					context)) {
				rows++;
				int labelWidth = ViewUtils.getViewWidth(v);
				currentRowWidth = DensityUtils.dp2px(10.0F, context) + labelWidth;
			}
			// Ends at the last index. With an empty list it keeps its earlier value.
			selectedActivityIndex = i;
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Clears the selected state on every label before selecting the tapped one, so
					// at most one label is selected.
					for (int k = 0; k < labelLayout.getChildCount(); k++) {
						labelLayout.getChildAt(k).setSelected(false);
					}
					view.setSelected(true);
				}
			});
		}
		// The total height is rows times one label's height. A 10dp bottom margin separates the
		// labels from the content below.
		LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, totalHeight * rows);
		layout.setMargins(0, 0, 0, DensityUtils.dp2px(10.0F, context));
		labelLayout.setLayoutParams(layout);
		labelLayout.invalidate();
	}

	/**
	 * Binds the scroll, list, pane and refresh views, then calls findViews for the header. It
	 * creates each adapter with the list that the load callbacks later clear, fill and notify. It
	 * must run before loadPictureDetails, whose callback writes into these views.
	 */
	private void initListViews() {
		scrollView = (MyScrollView) findViewById(R.id.pd_scroll);
		scrollView.setOnScrollListener(this);

		rootLayout = (RelativeLayout) findViewById(R.id.pd_root);
		// Runs once after the first layout pass, when the tabs have real widths. The listener
		// removes itself, so the indicator is positioned a single time.
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@SuppressWarnings("deprecation")
					@Override
					public void onGlobalLayout() {
						rootLayout.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						updateIndicator(infoTab);
					}
				});

		scrollContent = (LinearLayout) findViewById(R.id.pd_scroll_content);

		commentHintText = (TextView) findViewById(R.id.pd_comment_hint);
		commentInput = (TextView) findViewById(R.id.pd_comment_input);
		wantknowText = (TextView) findViewById(R.id.pd_wantknow_text);
		commentListView = (ListViewNew) findViewById(R.id.pd_comment_list);
		belikeListView = (ListViewNew) findViewById(R.id.pd_belike_list);
		flowerListView = (ListViewNew) findViewById(R.id.pd_wantknow_list);
		findViews();
		commentsAdapter = new CommentsAdapter(context, commentItems, R.layout.photo_details_comment_item);
		commentListView.setAdapter(commentsAdapter);
		belikeListView.setAdapter(new BelikeAdapter(context, belikeItems, R.layout.photo_details_belike_item));
		flowerAdapter = new FlowerAdapter(context, flowerItems, R.layout.photo_details_flower_item,
				showFlowerButton);
		flowerListView.setAdapter(flowerAdapter);
		commentInput.setOnClickListener(this);
		wantknowText.setOnClickListener(this);

		refreshView = (PullToRefreshView) findViewById(R.id.pd_refresh);
		refreshView.setOnFooterRefreshListener(this);
		refreshView.setRefresh(false);

		infoLayout = (LinearLayout) findViewById(R.id.pd_comment_pane);
		belikeLayout = (LinearLayout) findViewById(R.id.pd_belike_pane);
		flowerLayout = (LinearLayout) findViewById(R.id.pd_wantknow_pane);
		gradeLayout = (LinearLayout) findViewById(R.id.pd_grade_pane);
		wantknowLayout = (LinearLayout) findViewById(R.id.pd_like_area);
		wantknowIcon = (ImageView) findViewById(R.id.pd_wantknow_icon);
		wantknowLayout.setOnClickListener(this);

		setListViewListeners();

		guideIcon = (ImageView) findViewById(R.id.pd_guide);
		guideIcon.setOnClickListener(this);

		gradeListView = (ListViewNew) findViewById(R.id.pd_grade_list);
		// The header is inflated with no parent and added before setAdapter, the order that older
		// ListView versions require for header views.
		View header = LayoutInflater.from(context).inflate(R.layout.photo_details_grade_header, null);
		// The subtitle is set from each ratings response. The title is not set by the code shown.
		headerTitleText = (TextView) header.findViewById(R.id.pd_grade_title);
		headerSubtitleText = (TextView) header.findViewById(R.id.pd_grade_subtitle);

		gradeListView.addHeaderView(header);
		gradeAdapter = new PhotoDetailsGradeAdapter(context, gradeList, R.layout.photo_details_grade_item);
		gradeListView.setAdapter(gradeAdapter);
	}

	/**
	 * Wires row clicks for the comment, likes and want-to-know lists. Positions index the backing
	 * lists directly, because these lists have no header views.
	 */
	private void setListViewListeners() {
		// Tapping a comment opens the comment dialog as a reply to that commenter. Request code 10
		// brings the result back to onActivityResult.
		commentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 回复这条评论
				CommentsListResponse comment = commentItems.get(position);
				Bundle bundle = new Bundle();
				bundle.putInt("picture_id", detailsResponse.getPicture_id());
				bundle.putInt("to_user_id", comment.getFrom_user_id());
				bundle.putInt("picture_user_id", detailsResponse.getFrom_user_id());
				ActivityNavigator.startActivityForResult(PhotoDetailsActivity.this,
						PinglunDialogActivity.class, bundle, 10);
			}
		});

		// Long-press deletes the row immediately, with no confirmation, only when the signed-in
		// user wrote the comment. Returning false for others leaves the event unconsumed.
		commentListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				CommentsListResponse comment = commentItems.get(position);
				if (comment.getFrom_user_id() == Integer.parseInt(AppConfig.userId)) {
					deleteComment(String.valueOf(comment.getId()), position);
					return true;
				}
				return false;
			}
		});

		// Opens the profile of the user behind the tapped like.
		belikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putString("id", String.valueOf(belikeItems.get(position).getUser_id()));
				ActivityNavigator.startActivityWithExtras(context,
						PersonalOtherActivity.class, bundle);
			}
		});

		// For an entry with waiting_for_confirm 0, a dialog asks whether to send want-to-know to
		// that sender. Its left button only dismisses and its right button calls requestWantknow.
		// For any other value, a toast says it was already sent.
		flowerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				final FlowerList flowerList = flowerItems.get(position);
				if (flowerList.getWaiting_for_confirm() == 0) {
					String responseString = "确定要向"
							+ flowerList.getFrom_user_nickname()
							+ "发送我想认识吗？";
					DialogUtils.createDialog(context, responseString,
							new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
								}
							}, new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
									requestWantknow(flowerList.getId(),
											flowerList.getFrom_user_id(), position);
								}
							}, "取消", "发送", false, true);
				} else {
					Toast.makeText(context, "已发送过我想认识，请耐心等待",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The left bar button closes the screen. The right one opens the "more" menu once details
	 * exist.
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setRightText(R.drawable.photo_details_more);
		titleBar.setTitle("照片");
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
			@Override
			public void onLeftButtonClick(View v) {
				finish();
			}

			@Override
			public void onRightButtonClick(View v) {
				// Without details there is no owner id to decide the menu items, so the tap is
				// ignored.
				if (detailsResponse == null) {
					return;
				}
				if (morePopup == null) {
					buildMorePopup();
				}
				morePopup.show(v);
			}
		});
	}

	/**
	 * 加载图片详细信息
	 */
	final void loadPictureDetails() {
		// Fetches the picture and owner data for pictureId and the signed-in user. It also runs
		// again after a successful claim, which refreshes every value set in the callback.
		RequestManager manager = new RequestManager();
		String requsetUrl = AppConfig.baseUrl + "NearAction_getPictureById.action?id="
				+ pictureId + "&user_id=" + AppConfig.userId;
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				PhotoDetailsResponse result = JsonParseUtils.parse(response,
						PhotoDetailsResponse.class);
				// On a parse failure the screen keeps its previous state, and comments are not
				// requested.
				if (result == null) {
					return;
				}
				// Stored first, because buildMorePopup and the later steps read the field rather
				// than the local.
				detailsResponse = result;
				buildMorePopup();// 更多按钮中要显示的item
				// A non-zero getIs_renling counts as claimed.
				alreadyClaimed = detailsResponse.getIs_renling() != 0;
				claimText.setText("已被" + detailsResponse.getRenling_user_count()
						+ "人认领");

				nicknameText.setText(detailsResponse.getFrom_user_nickname());
				ageText.setText(detailsResponse.getAge() + "岁");

				// isFriend 1 means a friend, whose shared button opens chat; otherwise it opens add-friend.
				needAddFriend = detailsResponse.getIsFriend() != 1;
				if (needAddFriend) {
					addFriendButton.setText("加为好友");
				} else {
					addFriendButton.setText("发消息");
				}

				// A null or empty top nickname leaves hasTopNickname false, so the icon shows the
				// explanatory tip instead.
				String topNickname = detailsResponse.getTop_nickname();
				hasTopNickname = topNickname != null && topNickname.length() > 0;

				commentCount = detailsResponse.getPinglun();
				infoTab.setText("评论" + commentCount);
				commentText.setText("评论" + commentCount);

				// The activity list is copied out of the response before the labels are rebuilt
				// from it.
				activityList.clear();
				if (detailsResponse.getActivityList() != null) {
					activityList.addAll(detailsResponse.getActivityList());
				}
				buildActivityLabels();// 根据活动列表，构造活动标签

				// The cover is loaded from baseUrl + "picture_small/" + the picture link. The
				// avatar and round icon use the options built in onCreate before this request was
				// sent.
				imageLoader.displayImage(AppConfig.baseUrl + "picture_small/" + detailsResponse.getPicture_link(), coverImage);
				imageLoader.displayImage(detailsResponse.getFrom_user_icon(),
						avatarImage, avatarOptions);
				imageLoader.displayImage(detailsResponse.getTop_icon(), flowerIcon,
						roundedOptions);

				// Comments are requested only after details succeed, using the current
				// commentStart and commentLoadingMore values.
				loadComments(pictureId);
			}
		});
		manager.request(context, requsetUrl);
	}

	/**
	 * Claims the picture at the device's stored longitude and latitude. On a non-null response it
	 * shows a success toast and reloads the details. The reload recomputes alreadyClaimed from the
	 * server, rebuilds the labels and the menu, and re-requests comments.
	 */
	final void claimPicture() {// 认领照片
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.baseUrl + "RenlingAction_doRenling.action?user_id="
				+ AppConfig.userId + "&picture_id=" + detailsResponse.getPicture_id()
				+ "&longitude=" + AppConfig.longitude + "&latitude=" + AppConfig.latitude;
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				if (response == null) {
					return;
				}
				Toast.makeText(context, "认领成功", Toast.LENGTH_SHORT).show();
				alreadyClaimed = true;
				loadPictureDetails();
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * 发送一个我想认识的请求
	 */
	private void sendWantknowMessage() {
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.baseUrl + "WantknowAction_doWantknow.action?user_id="
				+ detailsResponse.getFrom_user_id() + "&picture_id="
				+ detailsResponse.getPicture_id() + "&message_flg=1&from_user_id="
				+ AppConfig.userId + "&content=";// 消息记录，1是图片这一块
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				if (response == null) {
					return;
				}
				Toast.makeText(context, "已发送我想认识", Toast.LENGTH_SHORT).show();
			}
		});
		manager.request(context, requestUrl);
	}

	/**
	 * 删除这个图片
	 */
	final void deletePicture() {
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.baseUrl + "PictureAction_deletePicture.action?id="
				+ pictureId;
		manager.setCallback(new PhotoDeleteCallback(this));
		manager.request(context, requestUrl);
	}

	/**
	 * 举报
	 */
	final void reportPicture() {
		RequestManager manager = new RequestManager();
		String requestUrl = AppConfig.reportUrl + "user_id=" + AppConfig.userId
				+ "&picture_id=" + pictureId + "&type=1&qq=";
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String response) {
				Toast.makeText(context, "举报成功", Toast.LENGTH_SHORT).show();
			}
		});
		manager.request(context, requestUrl);
	}

	// 标签栏滚动到头部之上时固定在顶部
	@Override
	public void onScroll(int yOffset) {
		int top = Math.max(yOffset, headerLayout.getTop());
		scrollContent.layout(0, top, scrollContent.getWidth(),
				scrollContent.getHeight() + top);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		if (currentTab == 1) {// 评论列表
			// commentPageItems starts empty and is filled only by a successful comment load. That
			// load happens after details arrive, so detailsResponse is set whenever this branch
			// requests.
			if (commentPageItems.size() == 20) {
				commentStart += 20;
				commentLoadingMore = true;
				loadComments(String.valueOf(detailsResponse.getPicture_id()));
			} else
				refreshView.onFooterRefreshComplete();
		} else if (currentTab == 2) {// 喜欢列表
			if (belikePageItems.size() == 20) {
				belikeStart += 20;
				belikeLoadingMore = true;
				loadBelikeNames(false);
			} else
				refreshView.onFooterRefreshComplete();
		} else if (currentTab == 3) {// 我想认识列表
			if (flowerPageItems.size() == 20) {
				flowerStart += 20;
				flowerLoadingMore = true;
				loadWantknowList(false);
			} else
				refreshView.onFooterRefreshComplete();
		} else if (currentTab == 4) {// 评分不分页
			refreshView.onFooterRefreshComplete();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10) {// 发表评论后返回
			DebugLog.log(resultCode + "," + requestCode + ","
					+ data.getStringExtra("data"));
			// On "succeed" the comment paging resets to the first page and the list is replaced.
			// The count shown on the tab and bar is raised locally instead of refetched.
			if (data.getStringExtra("data").equals("succeed")) {
				commentLoadingMore = false;
				commentStart = 0;
				loadComments(pictureId);
				commentCount++;
				infoTab.setText("评论" + commentCount);
				commentText.setText("评论" + commentCount);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pd_avatar:// 头像，查看别人的主页
			// Opens the owner's profile only when the owner is not the signed-in user.
			if (detailsResponse != null
					&& !AppConfig.userId.equals(String.valueOf(detailsResponse.getFrom_user_id()))) {
				Bundle bundle = new Bundle();
				bundle.putString("id", String.valueOf(detailsResponse.getFrom_user_id()));
				ActivityNavigator.startActivityWithExtras(context,
						PersonalOtherActivity.class, bundle);
			}
			break;
		case R.id.pd_guide:// 引导图
			guideIcon.setVisibility(View.GONE);
			// Hides the guide and stores isFirstDetails as false through PrefsUtils.
			PrefsUtils.putFirstFlag(context, "isFirstDetails", false);
			break;
		case R.id.pd_wantknow_text:// 我想认识
			if (detailsResponse == null) {
				break;
			}
			sendWantknowMessage();
			break;
		case R.id.pd_wantknow_tab:// 我想认识列表
			// Each tab switch hides the current pane and animates the indicator from the current
			// slot to the new one. It then shows the new pane and recolours the tabs, with
			// "#ff424242" on the selected tab and "#ffCCCCCC" on the rest. Example: with tabWidth
			// 140, going from comments to want-to-know animates 0 to 280.
			if (currentTab != 3) {
				switch (currentTab) {
				case 1:
					infoLayout.setVisibility(View.GONE);
					animateIndicator(0, tabWidth * 2);
					break;
				case 2:
					belikeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth, tabWidth * 2);
					break;
				case 4:
					gradeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 3, tabWidth * 2);
				default:
					break;
				}
				flowerLayout.setVisibility(View.VISIBLE);
				belikeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				infoTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				flowerTab.setTextColor(Color.parseColor("#ff424242"));
				gradeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				currentTab = 3;
				// Loads on first open only when details exist. If details were missing, the flag
				// stays true and the load happens on a later switch back to this tab.
				if (needLoadWantknow && detailsResponse != null) {
					loadWantknowList(true);
				}
			}
			break;
		case R.id.pd_add_friend:// 添加好友或者私聊是同一个按钮
			if (detailsResponse == null) {
				break;
			}
			// The same button either opens add-friend for the owner or opens chat with the owner's
			// name, id and icon.
			if (needAddFriend) {// 加为好友
				Bundle bundle = new Bundle();
				bundle.putString("to_user_id", String.valueOf(detailsResponse.getFrom_user_id()));
				ActivityNavigator.startActivityWithExtras(context, AddFriendActivity.class, bundle);
			} else {// 发消息
				Bundle b = new Bundle();
				b.putString("name", detailsResponse.getFrom_user_nickname());
				b.putString("user_id", String.valueOf(detailsResponse.getFrom_user_id()));
				b.putString("chat_user_icon", detailsResponse.getFrom_user_icon());
				ActivityNavigator.startActivityWithExtras(context,
						ChatActivityNew.class, b);
			}
			break;
		case R.id.pd_top_nickname_icon:// 送花最多的人
			// Dims the window to alpha 0.4 while the popup is open, and the dismiss listener
			// restores it to 1.0. Html.fromHtml(...).toString() drops the underline span, so the
			// tip gets plain text. Tapping it opens the top user's profile.
			if (hasTopNickname) {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 0.4f;
				getWindow().setAttributes(lp);
				FlowerPopupWindow flowerPopupWindow = new FlowerPopupWindow(context);
				flowerPopupWindow.showFlowerTip(topNicknameIcon, Html.fromHtml(
						"<u>" + detailsResponse.getTop_nickname() + "</u>").toString(),
						DensityUtils.dp2px(140.0F, context), false);
				flowerPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						WindowManager.LayoutParams lp = getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						getWindow().setAttributes(lp);
					}
				});
				flowerPopupWindow.setClickListener(new PopupClickListener() {
					@Override
					public void onClick(View view) {
						Bundle bundle = new Bundle();
						bundle.putString("id", String.valueOf(detailsResponse.getTop_id()));
						ActivityNavigator.startActivityWithExtras(context,
								PersonalOtherActivity.class, bundle);
					}
				});
				break;
			}
			// With no top nickname, a wider 190dp hint popup is shown with the same dimming and no
			// click action.
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 0.4f;
			getWindow().setAttributes(lp);
			FlowerPopupWindow flowerPopupWindow = new FlowerPopupWindow(context);
			flowerPopupWindow.showFlowerTip(topNicknameIcon, "这里显示送花最多的人。",
					DensityUtils.dp2px(190.0F, context), true);
			flowerPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					WindowManager.LayoutParams lp = getWindow()
							.getAttributes();
					lp.alpha = 1.0f;
					getWindow().setAttributes(lp);
				}
			});
			break;
		case R.id.pd_comment_tab:// 评论
			if (currentTab != 1) {
				switch (currentTab) {
				case 2:
					belikeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth, 0);
					break;
				case 3:
					flowerLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 2, 0);
					break;
				case 4:
					gradeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 3, 0);
				default:
					break;
				}
				infoLayout.setVisibility(View.VISIBLE);
				infoTab.setTextColor(Color.parseColor("#ff424242"));
				belikeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				flowerTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				gradeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				currentTab = 1;
			}
			break;
		case R.id.pd_belike_tab:// 喜欢
			if (currentTab != 2) {
				switch (currentTab) {
				case 1:
					infoLayout.setVisibility(View.GONE);
					animateIndicator(0, tabWidth);
					break;
				case 3:
					flowerLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 2, tabWidth);
					break;
				case 4:
					gradeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 3, tabWidth);
				default:
					break;
				}
				belikeLayout.setVisibility(View.VISIBLE);
				belikeTab.setTextColor(Color.parseColor("#ff424242"));
				infoTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				flowerTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				gradeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				currentTab = 2;
				if (needLoadBelike && detailsResponse != null) {
					loadBelikeNames(true);
				}
			}
			break;
		case R.id.pd_grade_tab:// 评分
			if (currentTab != 4) {
				switch (currentTab) {
				case 1:
					infoLayout.setVisibility(View.GONE);
					animateIndicator(0, tabWidth * 3);
					break;
				case 2:
					belikeLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth, tabWidth * 3);
					break;
				case 3:
					flowerLayout.setVisibility(View.GONE);
					animateIndicator(tabWidth * 2, tabWidth * 3);
				default:
					break;
				}
				gradeLayout.setVisibility(View.VISIBLE);
				belikeTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				infoTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				flowerTab.setTextColor(Color.parseColor("#ffCCCCCC"));
				gradeTab.setTextColor(Color.parseColor("#ff424242"));
				currentTab = 4;
				// Unlike the other lazy tabs, this does not check detailsResponse, because
				// loadGrades builds its URL from the pictureId field.
				if (needLoadGrade) {
					loadGrades(true);
				}
			}
			break;
		case R.id.pd_like_area:
			if (detailsResponse == null) {
				break;
			}
			// The first tap sends the like. After a like succeeds, canRenling is false and taps
			// show the no-need toast.
			if (canRenling) {
				requestLikePhoto(AppConfig.belikeUrl + "user_id=" + AppConfig.userId
						+ "&picture_id=" + detailsResponse.getPicture_id());
				break;
			}
			ToastUtil.showToast(context, R.string.praise_noneed);
			break;
		case R.id.pd_comment_input:// 写评论
			if (detailsResponse == null) {
				break;
			}
			// to_user_id 0 marks a new comment on the picture. A reply from the comment list
			// passes the commenter's id instead.
			Bundle b = new Bundle();
			b.putInt("picture_id", detailsResponse.getPicture_id());
			b.putInt("to_user_id", 0);
			b.putInt("picture_user_id", detailsResponse.getFrom_user_id());
			ActivityNavigator.startActivityForResult(this,
					PinglunDialogActivity.class, b, 10);
			break;
		case R.id.pd_claim_layout:// 认领
			if (detailsResponse == null) {
				break;
			}
			// An unclaimed picture gets one of three dialogs. The owner is told they cannot claim
			// their own photo. A user whose gender matches the picture gets a confirm dialog whose
			// right button calls claimPicture. Anyone else is told the genders differ.
			// AppConfig.userId and AppConfig.gender must both parse as integers.
			if (!alreadyClaimed) {
				if (detailsResponse.getFrom_user_id() == Integer
						.parseInt(AppConfig.userId)) {
					claimDialog = DialogUtils.createDialog(context,
							"自己不能认领自己的照片哦", new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
								}
							}, new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
								}
							}, "是我朋友", "确定", false, true);
					break;
				}
				if (detailsResponse.getGender() == Integer
						.parseInt(AppConfig.gender)) {
					claimDialog = DialogUtils.createDialog(context,
							"照片中的人是自己才能认领\n确定认领吗？\n恶意认领会被封号一天哦。",
							new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
								}
							}, new DialogClickListener() {
								@Override
								public void onClick(Dialog dialog) {
									dialog.dismiss();
									claimPicture();
								}
							}, "是我朋友", "是我", false, true);
					break;
				}
				claimDialog = DialogUtils.createDialog(context,
						"与照片性别不一致\n不可以认领照片", new DialogClickListener() {
							@Override
							public void onClick(Dialog dialog) {
								dialog.dismiss();
							}
						}, new DialogClickListener() {
							@Override
							public void onClick(Dialog dialog) {
								dialog.dismiss();
							}
						}, "是我朋友", "确定", false, true);
				break;
			}
			// 已经被认领过了
			claimDialog = DialogUtils.createDialog(context,
					detailsResponse.getTo_user_nickname() + "认领了这张照片",
					new DialogClickListener() {
						@Override
						public void onClick(Dialog dialog) {
							dialog.dismiss();
							Bundle bundle = new Bundle();
							bundle.putString("id", String.valueOf(detailsResponse
									.getTo_user_id()));
							ActivityNavigator.startActivityWithExtras(context,
									PersonalOtherActivity.class, bundle);
						}
					}, new DialogClickListener() {
						@Override
						public void onClick(Dialog dialog) {
							dialog.dismiss();
						}
					}, "查看主页", "确定", true, true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_details);
		// The id string from the launching intent is kept as-is. If the extra is absent it is
		// null, and that null is carried into the request URLs.
		pictureId = getIntent().getStringExtra("id");
		initTitleBar();
		// The views and adapters must exist before the image options and the details request. The
		// details callback writes into those views and loads images with those options.
		initListViews();
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.color.text_color_grayt)
				.showImageOnFail(R.color.text_color_grayt)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new SimpleBitmapDisplayer()).build();
		roundedOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.avatar_round_default)
				.showImageOnFail(R.drawable.avatar_round_default).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
		// Started last, because its callback depends on every view, adapter and option set above.
		loadPictureDetails();// 加载图片信息，图片信息中有用户的基本信息
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
