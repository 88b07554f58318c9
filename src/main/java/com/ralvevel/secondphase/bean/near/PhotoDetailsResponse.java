/*
 * Carries the details of one picture: its id, link, content, address and time, the posting user's
 * from_user fields, a second user's to_user fields, a top-ranked user's top fields, counts, flags
 * and a list of PhotoDetailsActivityList entries. It adds only fields and accessors to
 * BaseResponse, so every value is whatever was set last, or 0, false or null before that. Three
 * fields have getters but no setters, and belike_count is declared below its own setter.
 */
package com.ralvevel.secondphase.bean.near;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.util.List;

public class PhotoDetailsResponse extends BaseResponse {
	private List<PhotoDetailsActivityList> activityList;/* 活动名称 */
	private String picture_address;/* 地址 */
	/**
	 * An int, kept apart from the boolean isliked; setting one leaves the other unchanged.
	 */
	private int belike;/* 是否喜欢 */
	private String content;/* 图片内容 */
	private int flower_count;/* 献花总数 */
	private String from_user_icon;/* 用户icon */
	private int from_user_id;/* 用户id */
	private int from_user_level;/* 用户等级 */
	private String from_user_nickname;/* 用户昵称 */
	private String in_time;/* 时间 */
	/**
	 * An int code rather than a boolean, so readers compare it against numbers; any int is stored
	 * unchanged.
	 */
	private int isFriend;/* 是否是好友 1是 2否 */
	private boolean isliked;
	private String picture_link;/* 图片链接 */
	private int pingjia_count;/* 评价数量 */
	private int pinglun;/* 是否评论 */
	private int retention_time;/* 浏览时间 */
	private String to_user_icon;/* 被要求了解icon */
	private int to_user_id;/* 被要求了解id */
	private String to_user_nickname;/* 被要求了解名称 */
	/**
	 * The four top fields are independent; nothing here keeps them consistent, so each one must be
	 * set on its own.
	 */
	private int top_flower;/* 鲜花排名 */
	private String top_icon;/* 排名icon */
	private int top_id;/* 排名id */
	private String top_nickname;/* 排名昵称 */
	private int gender;
	private int picture_id;
	/**
	 * Stored as any int; no range is checked here.
	 */
	private int flg;
	/**
	 * is_renling, renling_user_count and age have only getters, so within this class nothing but a
	 * direct field assignment changes them from their default of 0.
	 */
	private int is_renling;/* 当前用户是否认领过 */
	private int renling_user_count;/* 认领人数 */
	private int age;

	public int getIs_renling() {
		return is_renling;
	}

	public int getRenling_user_count() {
		return renling_user_count;
	}

	public int getAge() {
		return age;
	}

	public List<PhotoDetailsActivityList> getActivityList() {
		return activityList;
	}

	public int getBelike() {
		return belike;
	}

	/**
	 * Reads a field declared further down, next to its setter; Java lets a method use a field
	 * declared later in the class body.
	 */
	public int getBelike_count() {
		return belike_count;
	}

	public String getContent() {
		return content;
	}

	public int getFlg() {
		return flg;
	}

	public int getFlower_count() {
		return flower_count;
	}

	public String getFrom_user_icon() {
		return from_user_icon;
	}

	public int getFrom_user_id() {
		return from_user_id;
	}

	public int getFrom_user_level() {
		return from_user_level;
	}

	public String getFrom_user_nickname() {
		return from_user_nickname;
	}

	public int getGender() {
		return gender;
	}

	public String getIn_time() {
		return in_time;
	}

	public int getIsFriend() {
		return isFriend;
	}

	public String getPicture_address() {
		return picture_address;
	}

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public int getPingjia_count() {
		return pingjia_count;
	}

	public int getPinglun() {
		return pinglun;
	}

	public int getRetention_time() {
		return retention_time;
	}

	public String getTo_user_icon() {
		return to_user_icon;
	}

	public int getTo_user_id() {
		return to_user_id;
	}

	public String getTo_user_nickname() {
		return to_user_nickname;
	}

	public int getTop_flower() {
		return top_flower;
	}

	public String getTop_icon() {
		return top_icon;
	}

	public int getTop_id() {
		return top_id;
	}

	public String getTop_nickname() {
		return top_nickname;
	}

	/**
	 * Independent of the int belike; for example after setBelike(1) this still returns false until
	 * setIsliked(true) is called.
	 */
	public boolean isIsliked() {
		return isliked;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through
	 * getActivityList.
	 */
	public void setActivityList(List<PhotoDetailsActivityList> activityList) {
		this.activityList = activityList;
	}

	public void setBelike(int belike) {
		this.belike = belike;
	}

	public void setBelike_count(int belike_count) {
		this.belike_count = belike_count;
	}

	/**
	 * Placed after its setter; where a field sits in the class body has no effect on the accessors
	 * that use it.
	 */
	private int belike_count;

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlg(int flg) {
		this.flg = flg;
	}

	public void setFlower_count(int flower_count) {
		this.flower_count = flower_count;
	}

	public void setFrom_user_icon(String from_user_icon) {
		this.from_user_icon = from_user_icon;
	}

	public void setFrom_user_id(int from_user_id) {
		this.from_user_id = from_user_id;
	}

	public void setFrom_user_level(int from_user_level) {
		this.from_user_level = from_user_level;
	}

	public void setFrom_user_nickname(String from_user_nickname) {
		this.from_user_nickname = from_user_nickname;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}

	public void setIsFriend(int isFriend) {
		this.isFriend = isFriend;
	}

	public void setIsliked(boolean isliked) {
		this.isliked = isliked;
	}

	public void setPicture_address(String picture_address) {
		this.picture_address = picture_address;
	}

	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setPingjia_count(int pingjia_count) {
		this.pingjia_count = pingjia_count;
	}

	public void setPinglun(int pinglun) {
		this.pinglun = pinglun;
	}

	/**
	 * Stores the int as passed, with no unit or range applied here.
	 */
	public void setRetention_time(int retention_time) {
		this.retention_time = retention_time;
	}

	public void setTo_user_icon(String to_user_icon) {
		this.to_user_icon = to_user_icon;
	}

	public void setTo_user_id(int to_user_id) {
		this.to_user_id = to_user_id;
	}

	public void setTo_user_nickname(String to_user_nickname) {
		this.to_user_nickname = to_user_nickname;
	}

	public void setTop_flower(int top_flower) {
		this.top_flower = top_flower;
	}

	public void setTop_icon(String top_icon) {
		this.top_icon = top_icon;
	}

	public void setTop_id(int top_id) {
		this.top_id = top_id;
	}

	public void setTop_nickname(String top_nickname) {
		this.top_nickname = top_nickname;
	}

}
