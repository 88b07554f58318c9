/*
 * Builds a profile page in the order onCreate reads the "id" extra, initViews wires the views, and
 * initPopupMenu fills the menu. onResume then requests the profile, plus the props counts on one's
 * own page. onClick sends each tap to a dialog, a request or another screen. Label add and delete
 * requests go through RequestManager with listener objects that keep a reference to this activity.
 * For a new background, onActivityResult compresses and saves the chosen picture and then signals
 * the handler. uploadBackImage sends the file with FileUploader, and its callbacks come back as
 * handler messages. userId, editMode, labelCloseIcons, personalResponse and luckyCardPath are
 * state shared by these paths and their listeners.
 */
package com.ralvevel.secondphase.ui.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.bean.LuckyCardPath;
import com.ralvevel.secondphase.bean.personal.PersonalLabel;
import com.ralvevel.secondphase.bean.personal.PersonalPictureList;
import com.ralvevel.secondphase.bean.personal.PersonalResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.ui.activity.ChangeInfoActivity;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.secondphase.ui.message.AddFriendActivity;
import com.ralvevel.secondphase.ui.message.ChatActivityNew;
import com.ralvevel.secondphase.ui.setting.SettingHomeActivity;
import com.ralvevel.secondphase.util.BitmapCompressor;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.FileUtils;
import com.ralvevel.secondphase.util.OptionsPopup;
import com.ralvevel.secondphase.util.PopupMenu;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.DampView;
import com.ralvevel.secondphase.views.roundimageview.RoundAngleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Profile screen for the user whose id arrives in the "id" extra; when that id equals
 * AppConfig.userId it acts as the owner's own page, otherwise as another user's page with
 * owner-only controls hidden.
 */
public class PersonalOtherActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, UploadListener {
	ImageView avatarImage;
	private DampView dampScrollView;
	private LinearLayout infoLayout;
	ImageView backgroundImage;
	ImageView moreButton;
	TextView nicknameText;
	TextView nameText;
	TextView tipText;
	private HorizontalScrollView labelScrollView;
	private ImageView addLabelButton;
	private ImageView editLabelButton;
	private LinearLayout personalListLayout;
	private LinearLayout headerLayout;
	private LinearLayout ownerActionLayout;
	TextView ageText;
	TextView heightText;
	TextView weightText;
	TextView jobText;
	LinearLayout labelWrapLayout;
	ImageView headerIcon;
	TextView levelText;
	TextView followCountText;
	TextView fansCountText;
	private LinearLayout friendActionLayout;
	private ImageView editInfoButton;
	private ImageView addPhotoButton;
	private ImageView backButton;
	private ImageView settingsButton;
	private TextView labelsTitleText;
	LinearLayout labelContainer;
	private LinearLayout luckyCardLayout;
	private LinearLayout giftLayout;
	private LinearLayout cardsLayout;
	private TextView likeCountText;
	private TextView visitCountText;
	private TextView giftCountText;
	// 弹出层
	private PopupMenu popupMenu;
	private List<PersonalLabel> labelBeans = new ArrayList<PersonalLabel>();
	private RoundAngleImageView photoThumb1;
	private RoundAngleImageView photoThumb2;
	private RoundAngleImageView photoThumb3;
	private RoundAngleImageView photoThumb4;
	/**
	 * Side length of each square photo thumbnail, set once in initViews and shared by all four
	 * through one LayoutParams.
	 */
	private int itemWidth = 0;

	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions avatarOptions;
	DisplayImageOptions backgroundOptions;
	DisplayImageOptions exactOptions;

	/**
	 * The delete icons of the labels currently shown, in display order; showLabels rebuilds this
	 * list and the edit-label toggle shows or hides every entry.
	 */
	List<ImageView> labelCloseIcons = new ArrayList<ImageView>();
	/**
	 * Holds each label's TextView, not the whole inflated label view.
	 */
	List<View> labelViews = new ArrayList<View>();
	/**
	 * The four thumbnails in the order thumb1 to thumb4; cleared before refilling, so a second
	 * initViews call does not duplicate them.
	 */
	List<ImageView> photoViews = new ArrayList<ImageView>();

	/**
	 * Sent to PersonalListActivity under "json" when the photo list row is tapped.
	 */
	String personalJson;
	/**
	 * Profile owner's id from the intent's "id" extra; every owner-versus-visitor check calls
	 * equals on it, so it must be non-null before initViews runs.
	 */
	String userId;

	List<PersonalLabel> personalLabels = new ArrayList<PersonalLabel>();
	List<PersonalPictureList> pictureLists = new ArrayList<PersonalPictureList>();

	/**
	 * Read only by the lyt_friends branch of onClick; starting at 0 means a tap before any
	 * relation is known opens AddFriendActivity.
	 */
	int relationType = 0;

	private LinearLayout privateLayout;

	/**
	 * Width available to the label strip, recomputed on every showLabels call from the screen
	 * width and the widths of the neighbouring buttons.
	 */
	int labelMaxWidth;
	/**
	 * Stays null until the profile response is stored, which is why onClick ignores the edit-info
	 * button until then.
	 */
	PersonalResponse personalResponse;

	private LinearLayout personalLayout;
	/**
	 * Assigned only by the loadProps callback, and loadProps runs only on one's own page, so on
	 * other users' pages the card, gift and lucky-card rows never react.
	 */
	private LuckyCardPath luckyCardPath;
	
	/**
	 * Finds the views, makes this activity their click listener, sizes the thumbnails, then
	 * applies the owner or visitor layout; it creates popupMenu, so initPopupMenu has to run after
	 * it.
	 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		avatarImage = (ImageView) findViewById(R.id.img_icon);
		dampScrollView = (DampView) findViewById(R.id.swing);
		backgroundImage = (ImageView) findViewById(R.id.img_background);
		// 设置拉伸背景
		dampScrollView.setImageView(backgroundImage);
		backgroundImage.setOnClickListener(new NoOpClickListener(this));
		moreButton = (ImageView) findViewById(R.id.img_more);
		nicknameText = (TextView) findViewById(R.id.lnf_nickname);
		tipText = (TextView) findViewById(R.id.txt_label_tip);
		labelScrollView = (HorizontalScrollView) findViewById(R.id.scr_labels);
		addLabelButton = (ImageView) findViewById(R.id.img_addlabel);
		editLabelButton = (ImageView) findViewById(R.id.img_editlabel);
		personalListLayout = (LinearLayout) findViewById(R.id.lyt_personal_list);
		headerLayout = (LinearLayout) findViewById(R.id.lyt_header);

		ageText = (TextView) findViewById(R.id.txt_age);
		heightText = (TextView) findViewById(R.id.txt_height);
		weightText = (TextView) findViewById(R.id.txt_weight);
		jobText = (TextView) findViewById(R.id.txt_job);
		infoLayout = (LinearLayout) findViewById(R.id.lyt_info);
		addPhotoButton = (ImageView) findViewById(R.id.img_addphotos);
		// INVISIBLE keeps the button's space in the layout on one's own page, while visitors get
		// GONE below.
		addPhotoButton.setVisibility(View.INVISIBLE);
		backButton = (ImageView) findViewById(R.id.img_back);
		settingsButton = (ImageView) findViewById(R.id.img_settings);
		labelsTitleText = (TextView) findViewById(R.id.txt_labels_title);
		labelContainer = (LinearLayout) findViewById(R.id.lyt_labels);
		followCountText = (TextView) findViewById(R.id.txt_follow_count);
		fansCountText = (TextView) findViewById(R.id.txt_fans_count);
		likeCountText = (TextView) findViewById(R.id.txt_like_count);
		visitCountText = (TextView) findViewById(R.id.txt_visit_count);
		giftCountText = (TextView) findViewById(R.id.txt_gift_count);
		friendActionLayout = (LinearLayout) findViewById(R.id.lyt_friends);
		editInfoButton = (ImageView) findViewById(R.id.img_edit_info);
		labelWrapLayout = (LinearLayout) findViewById(R.id.lyt_labels_wrap);

		moreButton.setOnClickListener(this);
		tipText.setOnClickListener(this);
		addLabelButton.setOnClickListener(this);
		editLabelButton.setOnClickListener(this);
		personalListLayout.setOnClickListener(this);
		addPhotoButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		friendActionLayout.setOnClickListener(this);
		editInfoButton.setOnClickListener(this);

		int subWidth = DensityUtils.dp2px(72.0f, context);
		// popupMenu exists only from here on; initPopupMenu depends on that.
		popupMenu = new PopupMenu(context, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupMenu.setListener(new PopupItemClickListener(this));
		photoThumb1 = (RoundAngleImageView) findViewById(R.id.img_photo_thumb1);
		photoThumb2 = (RoundAngleImageView) findViewById(R.id.img_photo_thumb2);
		photoThumb3 = (RoundAngleImageView) findViewById(R.id.img_photo_thumb3);
		photoThumb4 = (RoundAngleImageView) findViewById(R.id.img_photo_thumb4);
		// 求 item 的 宽高
		int labelsTitleWidth = ViewUtils.getViewWidth(labelsTitleText);
		int headerIconWidth = ViewUtils.getViewWidth(avatarImage);

		// Four thumbnails share whatever width is left after the title, avatar and a 72dp
		// allowance; e.g. 1080 - 200 - 150 - 216 = 514, / 4 = 128px each. A negative remainder
		// gives a negative size, so the measured widths must stay smaller than
		// GlobalState.screenWidth.
		itemWidth = (GlobalState.screenWidth - labelsTitleWidth - headerIconWidth - subWidth) / 4;
		// All four thumbnails share this one object, with 10dp top, right and bottom margins and
		// no left margin.
		LayoutParams aparams = new LayoutParams(itemWidth, itemWidth);
		aparams.setMargins(0, DensityUtils.dp2px(10.0f, context), DensityUtils.dp2px(10.0f, context), DensityUtils.dp2px(10.0f, context));
		photoThumb1.setLayoutParams(aparams);
		photoThumb2.setLayoutParams(aparams);
		photoThumb3.setLayoutParams(aparams);
		photoThumb4.setLayoutParams(aparams);

		photoViews.clear();
		photoViews.add(photoThumb1);
		photoViews.add(photoThumb2);
		photoViews.add(photoThumb3);
		photoViews.add(photoThumb4);

		luckyCardLayout = (LinearLayout) findViewById(R.id.lyt_luckcard);
		giftLayout = (LinearLayout) findViewById(R.id.lyt_gift);
		cardsLayout = (LinearLayout) findViewById(R.id.lyt_cards);

		luckyCardLayout.setOnClickListener(this);
		giftLayout.setOnClickListener(this);
		cardsLayout.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.lyt_name);
		headerIcon = (ImageView) findViewById(R.id.img_header);
		levelText = (TextView) findViewById(R.id.txt_level);
		ownerActionLayout = (LinearLayout) findViewById(R.id.lyt_owner_action);
		privateLayout = (LinearLayout) findViewById(R.id.lyt_private);
		
		// On one's own page the friend/chat row and back arrow disappear and the settings button
		// turns into a "more" icon. On another user's page the edit, add-photo, private and
		// settings controls are hidden instead.
		if (userId.equals(AppConfig.userId)) {
			ownerActionLayout.setVisibility(View.GONE);
			settingsButton.setImageResource(R.drawable.btn_more);
			backButton.setVisibility(View.GONE);
		} else {
			ownerActionLayout.setVisibility(View.VISIBLE);
			addPhotoButton.setVisibility(View.GONE);
			editInfoButton.setVisibility(View.GONE);
			privateLayout.setVisibility(View.GONE);
			settingsButton.setVisibility(View.GONE);
		}
		
	}

	/**
	 * Replaces all label views with one inflated view_label per entry and resets the delete-icon
	 * and text lists to match, so the edit toggle afterwards acts only on the new labels.
	 */
	@SuppressWarnings("deprecation")
	void showLabels(List<PersonalLabel> labeles) {
		labelContainer.removeAllViews();
		labelCloseIcons.clear();
		labelViews.clear();
		int addWidth = ViewUtils.getViewWidth(moreButton);
		int addAddWidth = ViewUtils.getViewWidth(addLabelButton);
		ViewUtils.getViewWidth(addLabelButton);
		int addEditWidth = ViewUtils.getViewWidth(editLabelButton);
		if (userId.equals(AppConfig.userId)) {
			// Example for one's own page: 1080 - 100 - 100 - 100 - 86 = 694px for the strip; the
			// constant 86 and the 66 below are raw pixels, not dp.
			labelMaxWidth = GlobalState.screenWidth - addWidth - addAddWidth - addEditWidth - 86;
		} else {
			// Visitors keep the edit button's space because it is made INVISIBLE rather than GONE,
			// yet its width is not subtracted here.
			labelMaxWidth = GlobalState.screenWidth - addWidth - addAddWidth - 66;
			editLabelButton.setVisibility(View.INVISIBLE);
		}
		
		
		LayoutParams params = new LayoutParams(labelMaxWidth, LayoutParams.MATCH_PARENT);
		
		for (int i = 0; i < labeles.size(); i++) {
			// Inflating with a null parent means the root's layout attributes from view_label are
			// not applied when the view is added.
			View view = LayoutInflater.from(context).inflate(R.layout.view_label, null);
			TextView textView = (TextView) view.findViewById(R.id.txt_label);
			ImageView imageView = (ImageView) view.findViewById(R.id.img_delete);
			
			labelCloseIcons.add(imageView);
			labelViews.add(textView);
			
			textView.setText(labeles.get(i).getContent());
			// Only the first label's padding is overwritten, to 1px on the left and 0 elsewhere;
			// the others keep the padding from view_label.
			if (i == 0) {
				view.setPadding(1, 0, 0, 0);
			}
			

			// UNSPECIFIED specs give natural widths; the container is measured before this label
			// is added, so width covers the earlier labels only.
			int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			labelContainer.measure(w, h);
			int width = labelContainer.getMeasuredWidth();
			
			textView.measure(w, h);
			int textWidth = textView.getMeasuredWidth();
			// Example: 600px of earlier labels plus a 120px label is 720 > 694, so the wrap layout
			// is pinned at 694px; nothing in this method unpins it.
			if ((width + textWidth) > labelMaxWidth) {
				labelWrapLayout.setLayoutParams(params);
			}
			
			labelContainer.addView(view);
			// Each listener receives the whole label list rather than the position of the label it
			// belongs to.
			textView.setOnClickListener(new LabelClickListener(this, labeles));
		}
		
	}



	/**
	 * Sends the viewer id (AppConfig.userId) and the target id; onResume calls this every time the
	 * page returns, so the profile is refetched after editing.
	 */
	private void loadPersonalInfo(String userId) {
		RequestManager manager = new RequestManager();
		String url = AppConfig.userPageUrl + "user_id="
				+ AppConfig.userId + "&target_user_id=" + userId;
		manager.setCallback(new PersonalOtherInfoCallback(this));
		manager.request(context, url);
	}

	/**
	 * Only called by LabelConfirmListener with non-empty text; the label is added to the profile's
	 * userId from the viewer, and label_type is always "1".
	 */
	void addLabel(String label) {
		RequestManager manager = new RequestManager();

		// Label text goes into the query string as typed; the request layer URL-encodes it.
		String url = AppConfig.addPersonLabelUrl + "user_id=" + userId
				+ "&from_user_id=" + AppConfig.userId
				+ "&label_content=" + label + "&label_type=" + "1";

		manager.setCallback(new LabelAddListener(this, label));
		manager.request(context, url);
	}

	/**
	 * Sends the single id as "ids" to deletePersonLabelUrl with a progress indicator;
	 * LabelDeleteListener receives both this activity and the id.
	 */
	void deletePhoto(int id) {
		String url = AppConfig.deletePersonLabelUrl + "ids=" + id;
		RequestManager manager = new RequestManager();
		manager.setShowProgress(true);
		manager.setCallback(new LabelDeleteListener(this, id));
		manager.request(context, url);
	}

	/** One's own fragments, lucky cards and gifts, as the personal tab loads them. */
	private void loadProps() {
		RequestManager manager = new RequestManager();
		manager.setCallback(new Callback() {
			@Override
			public void onResult(String result) {
				// A null result keeps the previous counts and the previous luckyCardPath;
				// fragments go to likeCountText, cards to visitCountText, gifts to giftCountText.
				if (result != null) {
					luckyCardPath = new com.google.gson.Gson().fromJson(result, LuckyCardPath.class);
					likeCountText.setText(luckyCardPath.getFragment_rest() + "");
					visitCountText.setText(luckyCardPath.getCard_rest() + "");
					giftCountText.setText(luckyCardPath.getGift_rest() + "");
				}
			}
		});
		// Queries AppConfig.userId, which matches the page owner because onResume only calls this
		// on one's own page.
		manager.request(context, AppConfig.baseUrl + "PropAction_getPropsByUserId.action?user_id=" + AppConfig.userId);
	}

	/**
	 * Asks whether the viewer and the given user are friends; the answer goes to ChatModeListener.
	 */
	void loadRelation(String userId) {
		RequestManager manager = new RequestManager();

		String url = AppConfig.isFriendUrl + "from_user_id="
				+ AppConfig.userId + "&to_user_id=" + userId;
		manager.setCallback(new ChatModeListener(this));

		manager.request(context, url);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		// Taps that need loaded data return early. Edit-info needs personalResponse, and the three
		// card rows need luckyCardPath.
		if ((v.getId() == R.id.img_edit_info && personalResponse == null)
				|| ((v.getId() == R.id.lyt_luckcard || v.getId() == R.id.lyt_gift
						|| v.getId() == R.id.lyt_cards) && luckyCardPath == null)) {
			return;
		}
		if (v.getId() == R.id.img_edit_info) {
			// 编辑个人信息
			Bundle bundle = new Bundle();
			// personalResponse is filled only after the profile request returns; tapping before
			// that does nothing.
			bundle.putString("user_icon", personalResponse.getUser_icon());
			ActivityNavigator.startActivityWithExtras(context, ChangeInfoActivity.class, bundle);
		} else if (v.getId() == R.id.img_more) {
		} else if (v.getId() == R.id.txt_label_tip) {
		} else if (v.getId() == R.id.img_addlabel) {
			// Opening the add dialog first leaves edit mode, restoring the plain edit icon and
			// hiding every delete icon.
			if (editMode) {
				editLabelButton.setBackgroundResource(R.drawable.btn_edit);
				editMode = false;
				if (labelCloseIcons.size() > 0) {
					for (int i = 0; i < labelCloseIcons.size(); i++) {
						labelCloseIcons.get(i).setVisibility(View.INVISIBLE);
						labelContainer.invalidate();
					}
				}
			}
			// 添加标签
			Dialog dialog = new Dialog(context, R.style.AppTheme_AppBaseTheme);
			dialog.setContentView(R.layout.dlg_add_label);
			
			// The dialog's views exist only after setContentView above, so these lookups must
			// follow it.
			EditText text = (EditText) dialog.getWindow().getDecorView().findViewById(R.id.edt_label);
			Button ok = (Button) dialog.getWindow().getDecorView().findViewById(R.id.btn_ok);
			ok.setOnClickListener(new LabelConfirmListener(this, text, dialog));
			// Touching outside does not close the dialog; LabelConfirmListener dismisses it after
			// OK.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		} else if (v.getId() == R.id.img_editlabel) {
			// 编辑标签
			if (!editMode) {
				// Entering edit mode checks the button and shows every delete icon; the else
				// branch reverses both.
				editLabelButton.setBackgroundResource(R.drawable.btn_edit_checked);
				editMode = true;
				if (labelCloseIcons.size() > 0) {
					for (int i = 0; i < labelCloseIcons.size(); i++) {
						labelCloseIcons.get(i).setVisibility(View.VISIBLE);
						labelContainer.invalidate();
					}
				}
			}else {
				editLabelButton.setBackgroundResource(R.drawable.btn_edit);
				editMode = false;
				if (labelCloseIcons.size() > 0) {
					for (int i = 0; i < labelCloseIcons.size(); i++) {
						labelCloseIcons.get(i).setVisibility(View.INVISIBLE);
						labelContainer.invalidate();
					}
				}
			}
		} else if (v.getId() == R.id.lyt_personal_list) {
			// 相册列表
			Bundle bundle = new Bundle();
			// The list screen gets the profile id and personalJson as they stand at tap time.
			bundle.putString("id", userId);
			bundle.putString("json", personalJson);
			ActivityNavigator.startActivityWithExtras(context, PersonalListActivity.class, bundle);
		} else if (v.getId() == R.id.img_addphotos) {
			// 添加相片
			final String[] items = new String[] { "拍照", "从相册中选取" };
			// Dims this window to half opacity before the photo chooser popup appears; the dismiss
			// listener set below receives this activity.
			WindowManager.LayoutParams attributes = getWindow().getAttributes();
			attributes.alpha = 0.5f;
			getWindow().setAttributes(attributes);
			OptionsPopup optionsPopup = new OptionsPopup(context, items, true, null);
			optionsPopup.setListener(new PersonalOtherPhotoChooser(this));
			optionsPopup.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			optionsPopup.setOnDismissListener(new PersonalOtherPopupDismissListener(this));
		} else if (v.getId() == R.id.img_back) {
			// 返回
			ActivityNavigator.finishCurrent(context);
		} else if (v.getId() == R.id.img_settings) {
			// 设置
			if (userId.equals(AppConfig.userId)) {
				// Only one's own page opens settings; on other pages the button is also GONE.
				ActivityNavigator.startActivity(context, SettingHomeActivity.class);
			}
		} else if (v.getId() == R.id.lyt_luckcard) {
			// 幸运卡
			Bundle b = new Bundle();
			// The three card rows differ only in fragmentChoose being 1, 2 or 3; each passes all
			// three counts from luckyCardPath.
			b.putInt("fragmentChoose", 1);
			// These three entries do nothing until luckyCardPath is loaded.
			b.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			b.putInt("person_luck_num", luckyCardPath.getCard_rest());
			b.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(context, LuckyCardActivity.class, b);
		} else if (v.getId() == R.id.lyt_gift) {
			// 礼物
			Bundle b = new Bundle();
			b.putInt("fragmentChoose", 2);
			b.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			b.putInt("person_luck_num", luckyCardPath.getCard_rest());
			b.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(context, LuckyCardActivity.class, b);
		} else if (v.getId() == R.id.lyt_cards) {
			// 名片
			Bundle b = new Bundle();
			b.putInt("fragmentChoose", 3);
			b.putInt("person_fragment_num", luckyCardPath.getFragment_rest());
			b.putInt("person_luck_num", luckyCardPath.getCard_rest());
			b.putInt("person_gift_num", luckyCardPath.getGift_rest());
			ActivityNavigator.startActivityWithExtras(context, LuckyCardActivity.class, b);
		} else if (v.getId() == R.id.lyt_friends) {
			// 用户之间的关系,0 没有关系  1 已是好友  2 等待好友验证
			if (relationType == 0) {
				Bundle bundle = new Bundle();
				bundle.putString("to_user_id", userId + "");
				ActivityNavigator.startActivityWithExtras(context, AddFriendActivity.class, bundle);
			} else if (relationType == 1) {
				Bundle bundle = new Bundle();
				bundle.putString("name", personalResponse.getNickname());
				bundle.putString("user_id", userId);
				bundle.putString("chat_user_icon", AppConfig.userId + "");
				ActivityNavigator.startActivityWithExtras(context, ChatActivityNew.class, bundle);
			} else if (relationType == 2) {
				Toast.makeText(context, getResources().getString(R.string.toast_waiteing_validate), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Order matters: userId must be read before initViews and initPopupMenu, and initViews must
	 * create popupMenu before initPopupMenu adds to it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_personalinfo);
		// Head-icon placeholder for loading, empty URI and failure, cached in memory and on disk.
		avatarOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.head_icon)
				.showImageForEmptyUri(R.drawable.head_icon)
				.showImageOnFail(R.drawable.head_icon).cacheInMemory(true)
				.cacheOnDisk(true).build();
		// Same caching with the default-head placeholder, drawn with RoundedBitmapDisplayer at
		// corner radius 200.
		backgroundOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.imag_defalut_head)
				.showImageForEmptyUri(R.drawable.imag_defalut_head)
				.showImageOnFail(R.drawable.imag_defalut_head)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(200)).build();
		// ImageScaleType.EXACTLY with the default icon as placeholder.
		exactOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon_default)
				.showImageForEmptyUri(R.drawable.icon_default)
				.showImageOnFail(R.drawable.icon_default).cacheInMemory(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();
		// Must precede the init calls because they call userId.equals.
		userId = getIntent().getStringExtra("id");
		
		initData();
		initViews();
		initPopupMenu();
		
	}
	
	private void initData() {

	}

	/**
	 * Only other users' pages get the two items, so PopupItemClickListener sees positions 0 and 1
	 * there and an empty menu on one's own page.
	 */
	private void initPopupMenu() {
		if (!userId.equals(AppConfig.userId)) {
			popupMenu.addItem(new StringHolder(context, "删除好友"));
			popupMenu.addItem(new StringHolder(context, "加入黑名单"));
		}
	}
	

	/**
	 * Created and shown by uploadBackImage and dismissed in onUploadSuccess.
	 */
	Dialog loadingDialog;

	/**
	 * Each call yields a new UUID-named .jpg path under external storage's DCIM folder, creating
	 * that folder first when absent.
	 */
	final String createPhotoFilePath() {
		String dirName = UUID.randomUUID().toString();
		File root = Environment.getExternalStorageDirectory();
		String filePath = root.getAbsolutePath() + File.separator + "DCIM";
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		return filePath + File.separator + dirName + ".jpg";
	}

	/**
	 * onActivityResult saves the compressed background under this name; uploadBackImage reads it
	 * back from /sdcard/DCIM/, so the save must land in that folder.
	 */
	String backgroundFileName = "background.jpg";

	Handler handler = new PersonalOtherHandler(this);

	/**
	 * Reused across uploads; user_id is overwritten with the viewer id each time.
	 */
	private Map<String, String> uploadParams = new HashMap<String, String>();

	
	/**
	 * Shows a loading dialog, then sends the saved background as the "logoPhoto" part with this
	 * activity as upload listener, so progress, success and error come back through the methods
	 * below.
	 */
	final void uploadBackImage() {
		loadingDialog = DialogUtils.createLoadingDialog(context, "加载中...");
		loadingDialog.show();

		SharedPreferences pre = context.getSharedPreferences("SP",
				Context.MODE_PRIVATE);
		// The stored cookie, or an empty string when none was saved, goes to the uploader as a
		// StringBuffer.
		String cookie = pre.getString("cookie", "");
		StringBuffer sb = new StringBuffer(cookie);

		FileUploader loader = FileUploader.getInstance();
		loader.setUploadListener(this);

		uploadParams.put("user_id", AppConfig.userId);
		loader.upload(new File("/sdcard/DCIM/" + backgroundFileName),
				"logoPhoto", AppConfig.baseUrl
						+ "User_infoAction_uploadBackImage.action",
				uploadParams, sb);
	}

	/**
	 * Upload callbacks are forwarded to the handler as messages (5 progress, 2 response, 4 error)
	 * so UI work runs on the handler's thread.
	 */
	@Override
	public void onUploadProgress(int percent) {
		Message message = Message.obtain();
		message.what = 5;
		message.arg1 = percent;
		handler.sendMessage(message);
	}

	@Override
	public void onUploadSuccess(int status, String message) {
		loadingDialog.dismiss();
		Message m = Message.obtain();
		m.what = 2;
		m.arg1 = status;
		m.obj = message;
		handler.sendMessage(m);
	}

	@Override
	public void onUploadError(int status) {
		Message m = Message.obtain();
		m.what = 4;
		m.arg1 = status;
		handler.sendMessage(m);
	}

	/**
	 * Both request codes end the same way, compressing the image at GlobalState.currentTag, saving
	 * it as backgroundFileName and sending empty message 1. They differ in how currentTag is
	 * filled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Code 1 relies on currentTag already holding the captured photo's path.
			if (requestCode == 1) {
				Map<String, String> params = new HashMap<String, String>();
				params.put("user_id", "3");
				Bitmap bitmap = new BitmapCompressor()
						.compressToLimit(GlobalState.currentTag);
				FileUtils.saveBitmapToSdcard(context, bitmap, backgroundFileName);
				handler.sendEmptyMessage(1);
			} else if (requestCode == 2) {
				// Code 2 reads the picked content URI's bytes only to check that they decode as an
				// image.
				byte[] data1 = null;
				ContentResolver cr = context.getContentResolver();
				try {
					data1 = FileUtils.readAllBytes(cr.openInputStream(
							Uri.parse(data.getData().toString())));
				} catch (Exception e) {
					// Any read failure, including a missing URI, leaves data1 null, which then
					// goes to decodeBytes.
					data1 = null;
				}
				Bitmap bm = FileUtils.decodeBytes(data1, null);
				// Only a decodable pick updates currentTag, from the MediaStore DATA column of the
				// first cursor row. Otherwise a toast appears and the steps below still run on the
				// earlier currentTag.
				if (bm != null) {
					Cursor cursor = managedQuery(data.getData(),
							new String[] { MediaStore.Images.ImageColumns.DATA },
							null, null, null);
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
					cursor.moveToFirst();
					GlobalState.currentTag = cursor.getString(column_index);
				} else {
					Toast.makeText(context, "照片有问题!", Toast.LENGTH_SHORT).show();
				}

				Bitmap bitmap = new BitmapCompressor()
						.compressToLimit(GlobalState.currentTag);
				FileUtils.saveBitmapToSdcard(context, bitmap, backgroundFileName);
				handler.sendEmptyMessage(1);
			}
		}
	}
	
	/**
	 * Starts false; flipped by the edit-label button and reset to false when the add-label dialog
	 * opens.
	 */
	boolean editMode = false;
	
	/**
	 * Reloads the profile on every resume and the props counts only on one's own page; the
	 * analytics page start here pairs with the page end in onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadPersonalInfo(userId);
		if (userId.equals(AppConfig.userId)) {
			loadProps();
		}
		MobclickAgent.onPageStart("PersonalFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PersonalFragment");
	}
	
}
