/*
 * A BaseResponse carrying a user's profile: user_icon and back_image strings, nickname, gender and
 * level as ints, job, personal_profile, state, birthday and signature, plus a list of pictures and
 * a list of labels. Every field has a plain getter and setter with no checks, so unset fields read
 * as null or 0. The list getters hand back the stored list itself, so a caller that changes it
 * changes this object too.
 */
package com.ralvevel.secondphase.bean.personal;

import com.ralvevel.secondphase.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PersonalResponse extends BaseResponse implements Serializable {
	private static final long serialVersionUID = 1L;
    private String user_icon;
    private String back_image;
	private String nickname;
	private int gender;
    private String job;
	
	private String personal_profile;
	/**
	 * Both element types, PersonalPictureList and PersonalLabel, implement Serializable, which
	 * Java serialization of this object needs whenever these lists hold entries.
	 */
	private List<PersonalPictureList> picture_list;
	private List<PersonalLabel> label;
	private String state;
	private int level;
	private String birthday;
	private String signature;
	public String getBack_image() {
		return back_image;
	}
	public String getBirthday() {
		return birthday;
	}
	public int getGender() {
		return gender;
	}
	public String getJob() {
		return job;
	}
	public List<PersonalLabel> getLabel() {
		return label;
	}
	public int getLevel() {
		return level;
	}
	public String getNickname() {
		return nickname;
	}
	public String getPersonal_profile() {
		return personal_profile;
	}
	public List<PersonalPictureList> getPicture_list() {
		return picture_list;
	}
	public String getSignature() {
		return signature;
	}
	public String getState() {
		return state;
	}
	public String getUser_icon() {
		return user_icon;
	}
	public void setBack_image(String back_image) {
		this.back_image = back_image;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public void setGender(int gender) {
		this.gender = gender;
	}
	public void setJob(String job) {
		this.job = job;
	}
	public void setLabel(List<PersonalLabel> label) {
		this.label = label;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setPersonal_profile(String personal_profile) {
		this.personal_profile = personal_profile;
	}
	public void setPicture_list(List<PersonalPictureList> picture_list) {
		this.picture_list = picture_list;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}
	

}
