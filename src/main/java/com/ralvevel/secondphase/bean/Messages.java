/*
 * Holds one message record as plain mutable fields, each with a getter and a setter. The fields
 * are text content, sender id, record id, a time string, a double distance value, a picture link
 * and id with two picture counters, the sender's icon, nickname and signature, an image flag and a
 * message type. Nothing is checked or computed: each setter stores its argument as given and each
 * getter returns it. Unset fields read as null, 0, 0.0 or false.
 */
package com.ralvevel.secondphase.bean;

public class Messages {

	private String content;

	private int from_user_id;

	/**
	 * Reads message_type, which is declared further down; Java lets methods use a field declared
	 * anywhere in the class, so moving the declaration changes nothing.
	 */
	public int getMessage_type() {
		return message_type;
	}

	private int id;

	/**
	 * Time is kept as a String, so no date format is parsed or checked here.
	 */
	private String in_time;

	private double juli;// 距离

	private String picture_link;

	private String user_icon;

	private String user_nickname;

	private String user_signature;

	/**
	 * The picture id and both picture counters are ints that read 0 until set; nothing keeps them
	 * in step with picture_link.
	 */
	private int picture_id;
	private int picture_wantknow;
	private int picture_belike;

	public int getPicture_id() {
		return picture_id;
	}

	public void setPicture_id(int picture_id) {
		this.picture_id = picture_id;
	}

	private boolean img_flag;

	public String getContent() {
		return content;
	}

	public int getFrom_user_id() {
		return from_user_id;
	}

	public int getId() {
		return id;
	}

	public String getIn_time() {
		return in_time;
	}

	public double getJuli() {
		return juli;
	}

	/**
	 * Uses the is- prefix, so JavaBeans tools see this as the boolean property img_flag.
	 */
	public boolean isImg_flag() {
		return img_flag;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFrom_user_id(int from_user_id) {
		this.from_user_id = from_user_id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImg_flag(boolean img_flag) {
		this.img_flag = img_flag;
	}

	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}

	public void setJuli(double juli) {
		this.juli = juli;
	}

	public void setMessage_type(int message_type) {
		this.message_type = message_type;
	}

	private int message_type;

	public String getPicture_link() {
		return picture_link;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public String getUser_nickname() {
		return user_nickname;
	}

	public String getUser_signature() {
		return user_signature;
	}

	public void setPicture_link(String picture_link) {
		this.picture_link = picture_link;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	public void setUser_nickname(String user_nickname) {
		this.user_nickname = user_nickname;
	}

	public void setUser_signature(String user_signature) {
		this.user_signature = user_signature;
	}

	public int getPicture_belike() {
		return picture_belike;
	}

	public void setPicture_belike(int picture_belike) {
		this.picture_belike = picture_belike;
	}

	public int getPicture_wantknow() {
		return picture_wantknow;
	}

	public void setPicture_wantknow(int picture_wantknow) {
		this.picture_wantknow = picture_wantknow;
	}
}
