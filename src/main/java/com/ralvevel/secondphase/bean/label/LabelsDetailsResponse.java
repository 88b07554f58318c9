/*
 * Read-only details of a picture, except isliked. setIsliked is the one way to change a field
 * after the object is filled.
 */
package com.ralvevel.secondphase.bean.label;

import java.util.List;

/**
 * Details of a picture. isliked is true while the user may still like it; wantknow is "1", "2" or "3".
 */
public class LabelsDetailsResponse {
	/**
	 * picture_ fields describe the picture. from_user_ and to_user_ fields each describe a user;
	 * to_user also carries a signature.
	 */
	private int picture_id;
	private String picture_link;
	private String picture_address;
	private int from_user_id;
	private String from_user_icon;
	private String from_user_nickname;
	private int to_user_id;
	private String to_user_icon;
	private String to_user_nickname;
	private String to_user_signature;
	private double juli;
	private String in_time;
	/**
	 * belike is the like count. isliked is separate, so flipping it doesn't change this number.
	 */
	private int belike;
	private boolean isliked;
	private int level;
	private String content;
	private int retention_time;
	/**
	 * Held as a String, so it is compared with equals against "1", "2" or "3", not as a number.
	 */
	private String wantknow;
	private int gender;
	/**
	 * Each entry pairs a nickname with an id.
	 */
	private List<PraiseList> nicknameList;

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public String getPicture_address() {
		return picture_address;
	}

	public int getFrom_user_id() {
		return from_user_id;
	}

	public String getFrom_user_icon() {
		return from_user_icon;
	}

	public String getFrom_user_nickname() {
		return from_user_nickname;
	}

	public int getTo_user_id() {
		return to_user_id;
	}

	public String getTo_user_icon() {
		return to_user_icon;
	}

	public String getTo_user_nickname() {
		return to_user_nickname;
	}

	public String getTo_user_signature() {
		return to_user_signature;
	}

	public double getJuli() {
		return juli;
	}

	public String getIn_time() {
		return in_time;
	}

	public int getBelike() {
		return belike;
	}

	public boolean isIsliked() {
		return isliked;
	}

	public int getLevel() {
		return level;
	}

	public String getContent() {
		return content;
	}

	public int getRetention_time() {
		return retention_time;
	}

	public String getWantknow() {
		return wantknow;
	}

	public int getGender() {
		return gender;
	}

	public List<PraiseList> getNicknameList() {
		return nicknameList;
	}

	public void setIsliked(boolean isliked) {
		this.isliked = isliked;
	}
}
