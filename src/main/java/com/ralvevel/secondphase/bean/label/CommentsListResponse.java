/*
 * Read through getters only. The from_ fields describe the comment's writer and the to_ fields the
 * user it answers. in_time stays an unparsed string.
 */
package com.ralvevel.secondphase.bean.label;

/**
 * One comment; to_user_id is 0 for a comment that replies to nobody.
 */
public class CommentsListResponse {
	private int id;
	private int from_user_id;
	private String from_user_icon;
	private String from_user_nickname;
	private int to_user_id;
	private String to_user_nickname;
	private String content;
	private String in_time;

	public int getId() {
		return id;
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

	public String getTo_user_nickname() {
		return to_user_nickname;
	}

	public String getContent() {
		return content;
	}

	public String getIn_time() {
		return in_time;
	}
}
