/*
 * Shows one picture's details with its likes and comments, and lets the user like, comment, chat,
 * share or open a menu of further actions. onCreate builds the views from the "id" extra and binds
 * the handlers. onResume requests the picture info each time the screen comes to the front, and
 * LabelDetailsCallback handles that reply. Each network action creates a fresh RequestManager with
 * its own callback class from this package, and those classes receive this activity so they can
 * reach its package-visible fields. The onClick cases that read detailsResponse rely on it having
 * been assigned after a load.
 */
package com.ralvevel.secondphase.ui.label;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.main.QiurenshiActivity;
import com.ralvevel.newfind.main.XiangSiPersonActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.adapter.CommentListAdapter;
import com.ralvevel.secondphase.bean.label.CommentsListResponse;
import com.ralvevel.secondphase.bean.label.CommentsResponse;
import com.ralvevel.secondphase.bean.label.LabelsDetailsResponse;
import com.ralvevel.secondphase.bean.label.PraiseList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ToastUtil;
import com.ralvevel.secondphase.util.OptionsPopup;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.views.KeyboardLayout;
import com.ralvevel.secondphase.views.ListViewNew;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签详情
 * 
 */
public class LabelDetailsActivity extends BaseActivity implements View.OnClickListener {

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions;
	/**
	 * Together these pick which menu items showPopupMenu makes visible.
	 */
	boolean isPrivate, isSelf;
	int[] iconIds;
	/**
	 * Sent as to_user_id by sendComment; it is reset to "0" whenever the comment box is opened
	 * from the comment button.
	 */
	String commentTargetId;
	LabelsDetailsResponse detailsResponse;
	InputMethodManager inputMethodManager3;
	Bitmap pictureBitmap;

	ImageView photoView;
	ImageView avatarView;
	ImageView likeIcon;
	ImageView chatIcon;
	ImageView moreIcon;
	ImageView fromUserAvatar;
	RelativeLayout commentLayout;
	EditText commentEdit;
	private Button sendButton;
	TextView wantCountView;
	TextView commentButton;
	TextView moreCountView;
	List<PraiseList> praiseList = new ArrayList<PraiseList>();
	List<PraiseList> likedUsers = new ArrayList<PraiseList>();
	private LinearLayout praiseListView;
	LinearLayout praiseListLayout;
	LinearLayout praiseContainer;
	LinearLayout commentListLayout;
	CommentsResponse commentsResponse;
	List<CommentsListResponse> commentList = new ArrayList<CommentsListResponse>();
	ListViewNew commentListView;

	CommentListAdapter commentAdapter;
	PopupWindow popupWindow;

	private TextView menuItem1;
	private TextView menuItem2;
	private TextView menuItem3;
	private TextView menuItem4;
	private TextView menuItem5;
	private TextView menuItem6;
	private TextView menuItem7;
	OptionsPopup actionSheet;

	private TitleBarView titleBar;
	TextView nicknameView;
	TextView menuCountView;
	TextView fromNicknameView;
	TextView timeView;
	TextView addressView;
	TextView distanceView;
	TextView contentView;
	TextView likeCountView;
	TextView commentCountView;
	TextView praiseCountView;
	TextView cancelCommentView;
	ImageView shareIcon;
	TextView tagView;
	TextView titleText;
	TextView nameView;

	RelativeLayout infoLayout;
	private RelativeLayout photoContainer;

	private LinearLayout likeButton;
	private LinearLayout chatButton;
	private LinearLayout moreButton;
	private KeyboardLayout keyboardLayout;
	
	private String pictureId;

	private void initDisplayOptions() {
		// Avatars are drawn rounded with radius 200, use the default avatar for an empty URI or a
		// failed load, and are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_me_default_avatar)
				.showImageOnFail(R.drawable.icon_me_default_avatar).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
	}

	/**
	 * 加载评论
	 * 
	 * @param picture_id
	 */
	final void loadComments(String picture_id) {
		// picture_id is appended as it is; CommentsLoadCallback handles the reply.
		RequestManager rm = new RequestManager();
		String url = AppConfig.commentsByPictureUrl + "picture_id=" + picture_id;
		rm.setCallback(new CommentsLoadCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}

	/**
	 * 显示点赞列表
	 * 
	 * @param praiseList
	 */
	void showPraiseList(List<PraiseList> praiseList) {
		// 显示赞列表、显示具体赞列表，更多赞
		praiseListLayout.setVisibility(View.VISIBLE);
		// Cleared first so that repeated calls replace the names instead of appending them again.
		praiseListView.removeAllViews();
		int count = praiseList.size();
		int max = 4;
		// At most four names are shown; with more, the total appears instead, e.g. 6 likes show
		// "等6人" and names 0 to 3.
		if (count > max) {
			moreCountView.setVisibility(View.VISIBLE);
			moreCountView.setText("等" + count + "人");
			count = max;
		} else {
			moreCountView.setVisibility(View.GONE);
		}
		for (int i = 0; i < count; i++) {
			// Set only inside the loop, so an empty list leaves these views as they were.
			praiseListView.setVisibility(View.VISIBLE);
			praiseContainer.setVisibility(View.VISIBLE);
			TextView textView = new TextView(this);
			textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			textView.setTextColor(Color.parseColor("#73cd5b"));
			// The separator follows every shown name except the last, e.g. three names give "A、",
			// "B、", "C".
			if (i != count - 1) {
				textView.setText(praiseList.get(i).getNickname() + "、");
			} else {
				textView.setText(praiseList.get(i).getNickname());
			}
			praiseListView.addView(textView);
			// Each view gets the full list and its own index, so the listener can look up the
			// tapped user.
			textView.setOnClickListener(new PraiseClickListener(LabelDetailsActivity.this, praiseList, i));
		}
		praiseListView.invalidate();
	}

	/**
	 * 刷新点赞列表数据
	 * 
	 * @param url
	 */
	private void postPraise(final String url) {
		// The caller builds the full URL; PraiseResponseCallback handles the reply.
		RequestManager rm = new RequestManager();
		rm.setCallback(new PraiseResponseCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}

	/**
	 * 发送评论
	 * 
	 * @param to_user_id
	 * @param content
	 */
	private void sendComment(String to_user_id, String content) {
		// to_user_id is commentTargetId, and detailsResponse must already be loaded to supply the
		// picture id.
		RequestManager rm = new RequestManager();
		// content is appended as typed; the request layer URL-encodes each value.
		String url = AppConfig.addCommentUrl + "from_user_id=" + AppConfig.userId + "&to_user_id=" + to_user_id
				+ "&picture_id=" + detailsResponse.getPicture_id() + "&content=" + content;
		rm.setCallback(new CommentSentCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}

	/**
	 * 发送删除请求
	 * 
	 * @param url
	 */
	final void requestDelete(String url) {
		// The caller supplies the full URL; DeleteResponseCallback handles the reply.
		RequestManager rm = new RequestManager();
		rm.setCallback(new DeleteResponseCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}
	
	/**
	 * 删除评论
	 * 
	 * @param comment_id
	 */
	final void deleteComment(String comment_id) {
		// Named for deleting a comment, but this loads the picture at the URL comment_id, cached
		// under its file name; the result is handled in BitmapLoadCallback.
		com.ralvevel.secondphase.callback.ImageLoader il = new com.ralvevel.secondphase.callback.ImageLoader();
		il.setCallback(new BitmapLoadCallback(LabelDetailsActivity.this));
		// The cache name is the text after the last '/', e.g. ".../img/abc.jpg" gives "abc.jpg";
		// with no slash, lastIndexOf returns -1, so the whole string is used.
		il.load(context, comment_id, comment_id.substring(comment_id.lastIndexOf('/') + 1));
	}

	/**
	 * 初始化Title
	 */
	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.titleBar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("照片");
		// Title bar clicks go to SwipeBackListener.
		titleBar.setOnTitleBarClickListener(new SwipeBackListener(LabelDetailsActivity.this));
	}

	/**
	 * 更多操作弹出框
	 */
	private void showPopupMenu(final Context target_user, View view) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View popView = layoutInflater.inflate(R.layout.fragment_menu, null, false);
		// The window is created focusable so that it takes touch and key input, which the two
		// listeners below handle.
		popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// Offsets come from GlobalState.screenWidth and screenHeight, e.g. 720 and 1280 give x 360 and y
		// 640 - 426 = 214.
		popupWindow.showAtLocation((View) findViewById(R.id.test_keyboard), Gravity.CENTER, GlobalState.screenWidth / 2,
				GlobalState.screenHeight / 2 - GlobalState.screenHeight / 3);

		// The content view also needs focus in touch mode, or PopupKeyListener would not receive
		// key events.
		popView.setFocusable(true);
		popView.setFocusableInTouchMode(true);

		popView.setOnTouchListener(new PopupTouchListener(this));
		popView.setOnKeyListener(new PopupKeyListener(this));

		menuItem1 = (TextView) popView.findViewById(R.id.reply_report);
		menuItem2 = (TextView) popView.findViewById(R.id.reply_black_list);
		menuItem3 = (TextView) popView.findViewById(R.id.reply_delete);
		menuItem4 = (TextView) popView.findViewById(R.id.info_share_wechat);
		menuItem5 = (TextView) popView.findViewById(R.id.info_share_wechat_timeline);
		menuItem6 = (TextView) popView.findViewById(R.id.reply_setprivate);
		menuItem7 = (TextView) popView.findViewById(R.id.info_share_weibo);

		menuItem1.setOnClickListener(new MoreMenuClickListener(this));
		menuItem2.setOnClickListener(new MoreMenuClickListener(this));
		menuItem3.setOnClickListener(new MoreMenuClickListener(this));
		menuItem4.setOnClickListener(new MoreMenuClickListener(this));
		menuItem5.setOnClickListener(new MoreMenuClickListener(this));
		menuItem6.setOnClickListener(new MoreMenuClickListener(this));
		menuItem7.setOnClickListener(new MoreMenuClickListener(this));

		// 根据是否私密、是否本人显示不同的菜单项
		if (!isPrivate) {
			menuItem7.setVisibility(View.VISIBLE);
			if (isSelf) {
				menuItem6.setVisibility(View.VISIBLE);
			} else {
				menuItem1.setVisibility(View.VISIBLE);
				menuItem2.setVisibility(View.VISIBLE);
			}
		} else {
			menuItem7.setVisibility(View.GONE);
			if (isSelf) {
				menuItem3.setVisibility(View.VISIBLE);
				menuItem6.setVisibility(View.VISIBLE);
			} else {
				menuItem1.setVisibility(View.VISIBLE);
				menuItem2.setVisibility(View.VISIBLE);
				menuItem3.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 更多操作类型-删除
	 * 
	 * @param picture_id
	 */
	final void showDeleteDialog(final String picture_id) {
		String[] stringItems = { "删除" };
		// The sheet offers a single "删除" option; ConfirmDialogListener receives picture_id to act
		// on it.
		actionSheet = new OptionsPopup(context, stringItems, true, null);
		actionSheet.setListener(new ConfirmDialogListener(this, picture_id));
		actionSheet.showAtLocation(this.getWindow().getDecorView().getRootView(),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		// The dismiss listener is attached after the sheet is shown, and PopupDismissListener
		// handles the close.
		actionSheet.setOnDismissListener(new PopupDismissListener(this));
	}

	/**
	 * 分享
	 */
	final void share() {
		// The SDK is initialised on every call, before the share is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		oks.setText("在路上遇到帅哥美女，用嗨哟拍一下就能认识。传送门→http://www.app.example/");
		// The image URL is baseUrl + "picture_large/" + the picture link, so detailsResponse must
		// be loaded.
		oks.setImageUrl(AppConfig.baseUrl + "picture_large/" + detailsResponse.getPicture_link());
		oks.setTitle("嗨哟");
		oks.setTitleUrl("http://www.app.example/");
		oks.show(this);
	}

	/**
	 * 加载识人详情
	 * 
	 * @param picture_id
	 */
	final void loadDetails(String picture_id) {
		RequestManager rm = new RequestManager();
		// The URL is built from deleteCommentUrl with id=picture_id, and RefreshDetailsCallback
		// handles the reply.
		String url = AppConfig.deleteCommentUrl + "id=" + picture_id;
		rm.setCallback(new RefreshDetailsCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		iconIds = new int[] { R.drawable.happy1, R.drawable.happy1, R.drawable.happy2, R.drawable.happy3,
				R.drawable.happy4, R.drawable.happy5, R.drawable.happy6, R.drawable.happy7, R.drawable.happy8,
				R.drawable.happy9, R.drawable.h1, R.drawable.h2, R.drawable.h3, R.drawable.h4 };
		// The "id" extra is set by LabelItemClickListener; pictureId is reused by loadPictureInfo
		// on every resume.
		pictureId = getIntent().getExtras().getString("id");
		
		nameView = (TextView) findViewById(R.id.tv_title);
		photoContainer = (RelativeLayout) findViewById(R.id.rl);
		photoView = (ImageView) findViewById(R.id.iv_picture);
		// 照片区域宽高相等
		int magicSize = GlobalState.screenWidth - DensityUtils.dp2px(40.0F, context);
		LayoutParams params = new LayoutParams(magicSize, magicSize);
		params.leftMargin = DensityUtils.dp2px(10.0F, context);
		params.topMargin = DensityUtils.dp2px(10.0F, context);
		photoContainer.setLayoutParams(params);

		infoLayout = (RelativeLayout) findViewById(R.id.ll_text);
		titleText = (TextView) findViewById(R.id.tv_text_title);
		avatarView = (ImageView) findViewById(R.id.iv_text_icon);
		timeView = (TextView) findViewById(R.id.tv_text_time);
		contentView = (TextView) findViewById(R.id.tv_text_content);
		likeCountView = (TextView) findViewById(R.id.ctv_like_count);
		commentCountView = (TextView) findViewById(R.id.tv_comment_count);
		praiseCountView = (TextView) findViewById(R.id.ctv_like_number);

		likeButton = (LinearLayout) findViewById(R.id.button_like);
		chatButton = (LinearLayout) findViewById(R.id.button_chat);
		moreButton = (LinearLayout) findViewById(R.id.button_more);
		wantCountView = (TextView) findViewById(R.id.ctv_want_count_icon);
		likeIcon = (ImageView) findViewById(R.id.iv_like);
		chatIcon = (ImageView) findViewById(R.id.iv_chat);
		commentButton = (TextView) findViewById(R.id.tv_comment);
		praiseListView = (LinearLayout) findViewById(R.id.ll_praise);
		moreCountView = (TextView) findViewById(R.id.tv_person_count);
		commentListLayout = (LinearLayout) findViewById(R.id.ll_comment);
		praiseContainer = (LinearLayout) findViewById(R.id.rl_user_praise);
		fromUserAvatar = (ImageView) findViewById(R.id.user_networkimage);
		nicknameView = (TextView) findViewById(R.id.tv);
		menuCountView = (TextView) findViewById(R.id.ctv_like_count_icon);
		fromNicknameView = (TextView) findViewById(R.id.tv_user_age);
		addressView = (TextView) findViewById(R.id.address);
		distanceView = (TextView) findViewById(R.id.distance);
		shareIcon = (ImageView) findViewById(R.id.desc);
		praiseListLayout = (LinearLayout) findViewById(R.id.rl_praise);
		tagView = (TextView) findViewById(R.id.tv_tag);
		moreIcon = (ImageView) findViewById(R.id.iv_more);
		
		// Must run before bindClickListeners, because bindViews assigns sendButton and
		// cancelCommentView, which get listeners there.
		bindViews();
		initListView();
		bindClickListeners();

		keyboardLayout = (KeyboardLayout) findViewById(R.id.test_keyboard);
		// Keyboard show and hide events go to DialogButtonListener.
		keyboardLayout.setOnkbdStateListener(new DialogButtonListener(this));
	}

	/**
	 * 绑定评论框控件
	 */
	private void bindViews() {
		commentLayout = (RelativeLayout) findViewById(R.id.inputEditLayout);
		sendButton = (Button) findViewById(R.id.sendButton);
		commentEdit = (EditText) findViewById(R.id.editText);
		cancelCommentView = (TextView) findViewById(R.id.cancel_action);
		// Kept in a field for the comment button's showSoftInput call in onClick.
		inputMethodManager3 = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);

	}

	/**
	 * 初始化评论列表
	 */
	private void initListView() {
		commentListView = (ListViewNew) findViewById(R.id.comment_list);
		commentListView.setOnItemClickListener(new CommentItemClickListener(LabelDetailsActivity.this));
	}

	/**
	 * 点击响应
	 */
	private void bindClickListeners() {
		avatarView.setOnClickListener(this);
		likeButton.setOnClickListener(this);
		chatButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		cancelCommentView.setOnClickListener(this);
		fromUserAvatar.setOnClickListener(this);
	}
	
	/**
	 * Hides the input row and the cancel text, then closes the soft keyboard using the window
	 * token of the input layout.
	 */
	final void hideCommentInput() {
		 commentLayout.setVisibility(View.GONE);
		 cancelCommentView.setVisibility(View.GONE);
		 inputMethodManager3 = (InputMethodManager)
		 context.getSystemService(INPUT_METHOD_SERVICE);
		 inputMethodManager3.hideSoftInputFromWindow(commentLayout.getWindowToken(),
		 0);
	 }

	/**
	 * 加载图片的详细信息
	 */
	private void loadPictureInfo() {
		RequestManager rm = new RequestManager();
		// e.g. pictureId "42" gives
		// "...id=42&person_longitude=...&person_latitude=...&user_id=...".
		String url = AppConfig.nearPictureByIdUrl + "id=" + pictureId + "&person_longitude=" + AppConfig.longitude
				+ "&person_latitude=" + AppConfig.latitude + "&user_id=" + AppConfig.userId;
		rm.setCallback(new LabelDetailsCallback(LabelDetailsActivity.this));
		rm.request(context, url);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// Dispatches on the clicked view's id; user_networkimage opens the poster (from_user_id),
		// while iv_text_icon opens to_user_id.
		switch (v.getId()) {
		case R.id.user_networkimage:
			// 跳转到用户页
			Intent i6 = new Intent(context, XiangSiPersonActivity.class);
			i6.putExtra("user_id", detailsResponse.getFrom_user_id() + "");
			startActivity(i6);
			break;
		case R.id.button_like:
			// 赞
			if (detailsResponse.isIsliked()) {
				String likeUrl = AppConfig.baseUrl + "BelikeAction_doBelike.action?user_id=" + AppConfig.userId
						+ "&picture_id=" + detailsResponse.getPicture_id();
				postPraise(likeUrl);
			} else {
				ToastUtil.showToast(context, R.string.info_limited);
			}
			break;
		case R.id.button_chat:
			// 提问或者私信
			if (detailsResponse.getWantknow().equals("1") || detailsResponse.getWantknow().equals("2")) {
				// 提问
				Intent i = new Intent(context, QiurenshiActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("target_user_id", detailsResponse.getTo_user_id() + "");
				bundle.putString("picture_id", detailsResponse.getPicture_id() + "");
				i.putExtras(bundle);
				startActivity(i);
			} else if (detailsResponse.getWantknow().equals("3")) {
				// 聊天
				Intent intent = new Intent(context, ChatActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("name", detailsResponse.getFrom_user_nickname());
				bundle.putString("user_id", detailsResponse.getFrom_user_id() + "");
				bundle.putString("chat_user_icon", detailsResponse.getTo_user_icon());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		case R.id.button_more:
			// 更多操作
			likeIcon.setBackgroundResource(R.drawable.default_icon);
			showPopupMenu(context, moreButton);
			break;
		case R.id.tv_comment:
			// 评论
			commentTargetId = "0";
			commentEdit.requestFocus();
			commentLayout.setVisibility(View.VISIBLE);
			cancelCommentView.setVisibility(View.VISIBLE);
			// 软键盘输入法控制
			inputMethodManager3.showSoftInput(commentEdit, InputMethodManager.SHOW_FORCED);
			break;
		case R.id.sendButton:
			// 发送评论
			String comment = commentEdit.getText().toString();
			if (StringUtils.isEmpty(comment)) {
				ToastUtil.showToast(context, "请输入评论内容");
			} else {
				sendComment(commentTargetId, comment);
				// The input is hidden as soon as the request is sent, without waiting for the
				// reply, and the typed text is not cleared here.
				hideCommentInput();
			}
			break;
		case R.id.cancel_action:
			// 取消评论
			hideCommentInput();
			break;
		case R.id.iv_text_icon:
			// 标题区图片，点击主页
			Intent i = new Intent(context, XiangSiPersonActivity.class);
			i.putExtra("user_id", detailsResponse.getTo_user_id() + "");
			startActivity(i);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pictrue_details);
		// Display options are built before the views that use them.
		initDisplayOptions();
		initViews();
		initTitleBar();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first show and on every return, e.g. back from chat or a profile, so the
		// details are always reloaded.
		loadPictureInfo();
	}

}
