/*
 * Read-only fields on top of BaseResponse. in_time is kept as an unparsed string. count is an int,
 * so it is 0 until set.
 */
package com.ralvevel.secondphase.bean.grade;

import com.ralvevel.secondphase.bean.BaseResponse;

/**
 * Grades of a picture: the picture, its owner and how many have graded it.
 */
public class GradeCountResponse extends BaseResponse {
	private int picture_id;
	private String picture_link;
	private String address;
	private String content;
	private String nickname;
	private String in_time;
	private String user_icon;
	private int count;

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}

	public String getAddress() {
		return address;
	}

	public String getContent() {
		return content;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIn_time() {
		return in_time;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public int getCount() {
		return count;
	}
}
