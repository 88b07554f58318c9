/*
 * Holds process-wide app state as public static fields: the server base address, the signed-in
 * user's profile, login details, image paths, flags, and the request URLs built from the base
 * address. Nothing is synchronized, so all readers and writers share the same values directly.
 * clear() resets only part of the profile and location fields. The URL constants are fixed once
 * the class has been initialized.
 */
package com.ralvevel.newfind.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

//全局配置类,url地址和全局控制的变量属性
public class AppConfig {
	// The server address is a setting: -Dnewfind.server=http://host:port/ points the app elsewhere.
	public static String baseUrl = System.getProperty("newfind.server", "http://photoserver.example/");
	public static int selectedIndex = 0;
	public static boolean isUpdating = false;

	/**
	 * Profile strings start empty rather than null, so they can be concatenated or compared
	 * without a null check.
	 */
	public static String userId = "";
	public static String nickname = "";
	public static String userIcon = "";
	public static String userBackImage = "";
	public static String gender = "";
	public static String city = "";
	public static String phone = "";
	public static String email = "";
	public static String birthday = "";
	public static String signature = "";
	public static String address = "";
	public static String region = "";
	public static String qqNumber = "";
	public static String weixinId = "";
	public static String sinaId = "";
	public static String qqId = "";

	public static boolean notifyEnabled = true;
	public static boolean vibrateEnabled = true;

	/**
	 * Coordinates are kept as strings and stay empty until set.
	 */
	public static String latitude = "";
	public static String longitude = "";
	/**
	 * clear() also puts this back to 1.
	 */
	public static String apiVersion = "1";

	/**
	 * These start as null, unlike the profile strings.
	 */
	public static String capturePath = null, tempName = null, tempUrl = null;
	public static Bitmap cachedBitmap = null;

	/**
	 * Not synchronized; everything that adds or removes activities shares this one list.
	 */
	public static List<Activity> activityStack = new ArrayList<Activity>();

	/**
	 * These have no initializer, so they start as null or false, and clear() never resets them.
	 */
	public static String token;
	public static boolean autoLogin;
	public static String accountName;

	/**
	 * Both start as null and are not reset by clear().
	 */
	public static String cookie;
	public static String password;
	// 等级，登录时保存
	public static String level = "1";
	public static String job, state, personalProfile;

	// 图片路径：选中的照片、加了水印的照片、头像、保存的图片
	public static String imagePath, watermarkPath, avatarPath, savedImagePath;
	public static int pictureHeight;
	public static boolean needShowBack, cameraStarted;
	public static boolean visibleToAll = true;

	// 返回 cookie 的会话接口
	public static final String SESSION_URL = "UserAction_login";
	/**
	 * Both session names are the bare action names of thirdPartyLoginUrl and loginUrl without the
	 * .action? suffix, so each is a substring of its full URL.
	 */
	public static final String SESSION_URL_ALT = "ThirdPartyAction_ThirdPartyLogin";

	// URL VALUES
	public static final String locationUrl = baseUrl
			+ "LocationAction_GpsToBaiduLocation.action?";
	public static final String nearPicturesUrl = baseUrl
			+ "NearAction_getPictures.action?";
	public static final String belikeUrl = baseUrl
			+ "BelikeAction_doBelike.action?";
	public static final String nearPictureByIdUrl = baseUrl
			+ "NearAction_getPictureById.action?";
	public static final String addFriendUrl = baseUrl
			+ "FriendAction_AddFriend.action?";
	public static final String addCommentUrl = baseUrl
			+ "CommentAction_addComment.action?";
	public static final String commentsByPictureUrl = baseUrl
			+ "CommentAction_findCommentsByPictureId.action?";
	public static final String deleteCommentUrl = baseUrl
			+ "CommentAction_deleteComment.action?";
	public static final String nearPicturesByIdUrl = baseUrl
			+ "NearAction_getPicturesById.action?";
	public static final String friendPicturesUrl = baseUrl
			+ "NearAction_getFriendPicture.action?";
	public static final String propsByUserUrl = baseUrl
			+ "PropAction_getPropsByUserId.action?";
	public static final String loginUrl = baseUrl + "UserAction_login.action?";
	public static final String thirdPartyLoginUrl = baseUrl
			+ "ThirdPartyAction_ThirdPartyLogin.action?";
	public static final String userPageUrl = baseUrl
			+ "MainPageAction_UserPage.action?";
	public static final String addPersonLabelUrl = baseUrl
			+ "PersonLabelAction_addPersonlabel.action?";
	public static final String deletePersonLabelUrl = baseUrl
			+ "PersonLabelAction_deletePersonlabel.action?";
	public static final String suoyaoUrl = baseUrl
			+ "MessageAction_suoyao.action?";
	public static final String isFriendUrl = baseUrl
			+ "FriendAction_isFriend.action?";
	public static final String uploadBackImageUrl = baseUrl
			+ "User_infoAction_uploadBackImage.action?";
	public static final String allPicturesUrl = baseUrl
			+ "MainPageAction_getUserAllPictures.action?";
	public static final String register2Url = baseUrl
			+ "User_infoAction_register2.action?";
	public static final String findPasswordUrl = baseUrl
			+ "UserAction_findPassword.action?";
	public static final String hotWeekUrl = baseUrl
			+ "NearAction_hotWeek.action?";
	/**
	 * This one ends in .action with no '?', so a caller adding parameters must add the '?' as
	 * well.
	 */
	public static final String hotActivitiesUrl = baseUrl
			+ "ActivityAction_getHotAcitvities.action";
	public static final String findActivitiesUrl = baseUrl
			+ "ActivityAction_findActivities.action?";
	public static final String activityInfoUrl = baseUrl
			+ "ActivityAction_getActivityInfo.action?";
	public static final String newPicUrl = baseUrl
			+ "ActivityAction_getNewPic.action?";
	public static final String hotPicUrl = baseUrl
			+ "ActivityAction_getHotPic.action?";
	public static final String regActivityUrl = baseUrl
			+ "ActivityAction_regActivity.action?";
	public static final String myPicturesUrl = baseUrl
			+ "NearAction_findMyPictures.action?";
	public static final String myActivitiesUrl = baseUrl
			+ "ActivityAction_findMyActivities.action?";
	public static final String disRegActivityUrl = baseUrl
			+ "ActivityAction_disRegActivity.action?";
	public static final String deleteMessageUrl = baseUrl
			+ "MessageAction_deleteMessage.action?";
	public static final String messageByTypeUrl = baseUrl
			+ "MessageAction_getMessageByType.action?";
	public static final String isReadListUrl = baseUrl
			+ "MessageAction_isReadList.action?";
	public static final String unReadCountUrl = baseUrl
			+ "MessageAction_getUnReadCount.action?";
	public static final String addAddressUrl = baseUrl
			+ "AddressAction_addAddress.action?";
	public static final String addressListUrl = baseUrl
			+ "AddressAction_getAddressList.action?";
	public static final String countPingjiaUrl = baseUrl
			+ "PingjiaAction_getCountPingjia.action?";
	public static final String markPingjiaUrl = baseUrl
			+ "PingjiaAction_doMark.action?";
	public static final String pingjiaListByUidUrl = baseUrl
			+ "PingjiaAction_getPingjiaListByUid.action?";
	public static final String pingjiaByPictureUrl = baseUrl
			+ "PingjiaAction_getPingjiaByPictureFromUid.action?";
	public static final String pingjiaListByPidUrl = baseUrl
			+ "PingjiaAction_getPingjiaListByPid.action?";
	public static final String reportUrl = baseUrl
			+ "JubaoAction_jubao.action?";

	/**
	 * Resets the identity, contact, third-party account and location fields and apiVersion.
	 * Gender, city, userBackImage, token, cookie, password, accountName, autoLogin, level, and the
	 * image and activity state keep their values.
	 */
	public static void clear() {
		userId = "";
		nickname = "";
		userIcon = "";
		phone = "";
		email = "";
		birthday = "";
		signature = "";
		address = "";
		qqNumber = "";
		weixinId = "";
		sinaId = "";
		qqId = "";

		latitude = "";
		longitude = "";
		region = "";

		apiVersion = "1";
	}
}
