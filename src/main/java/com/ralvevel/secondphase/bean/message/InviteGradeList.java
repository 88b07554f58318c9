/*
 * Read-only entry. flg is both state and value: check flg == 0 before reading it as a grade, since
 * 3 means graded 3.
 */
package com.ralvevel.secondphase.bean.message;

/**
 * A grade request or a grade: who, when, which picture, and flg (0 = not graded yet, 1-5 the grade).
 */
public class InviteGradeList {
	private int id;
	private String icon;
	private String nickname;
	private String in_time;
	private int flg;
	private int picture_id;
	private String picture_link;

	public int getId() {
		return id;
	}

	public String getIcon() {
		return icon;
	}

	public String getNickname() {
		return nickname;
	}

	public String getIn_time() {
		return in_time;
	}

	public int getFlg() {
		return flg;
	}

	public int getPicture_id() {
		return picture_id;
	}

	public String getPicture_link() {
		return picture_link;
	}
}
