package com.ralvevel.secondphase.bean;

import java.util.List;

/**
 * Extends BaseResponse to carry one profile view. It holds label and liked-user lists, background
 * image, icon, nickname and signature strings, three PaiListResponse lists and two boolean flags.
 * Each setter stores the list reference it is given and each getter returns that same reference,
 * so a caller's later changes to the list show through this object. Unset lists read null rather
 * than empty, so callers must check before iterating.
 */
public class Personal extends BaseResponse{

	/**
	 * [{标签}]
	 */
	private List<LabelListResponse> label;
	/**
	 * [{赞过你牌},{赞过你牌}]
	 */
	private List<LikedUserListResponse> likedUser;

	/**
	 * 背景图
	 */
	private String back_image;
	/**
	 * 头像
	 */
	private String user_icon;
	/**
	 * 昵称
	 */
	private String nickname;
	private String signature;
	/**
	 * Shares the PaiListResponse element type with the two lists below, so each entry is a picture
	 * string plus its id.
	 */
	private List<PaiListResponse> pairen;
	/**
	 * 被牌网友图片
	 */
	private List<PaiListResponse> listBeiPai;
	/**
	 * 自牌人图片
	 */
	private List<PaiListResponse> listZiPai;

	public String getBack_image() {
		return back_image;
	}

	public List<LabelListResponse> getLabel() {
		return label;
	}

	public List<LikedUserListResponse> getLikedUser() {
		return likedUser;
	}

	public List<PaiListResponse> getListBeiPai() {
		return listBeiPai;
	}

	public List<PaiListResponse> getListZiPai() {
		return listZiPai;
	}

	public String getNickname() {
		return nickname;
	}

	public List<PaiListResponse> getPairen() {
		return pairen;
	}

	public String getSignature() {
		return signature;
	}

	public String getUser_icon() {
		return user_icon;
	}

	public void setBack_image(String back_image) {
		this.back_image = back_image;
	}

	public void setLabel(List<LabelListResponse> label) {
		this.label = label;
	}

	public void setLikedUser(List<LikedUserListResponse> likedUser) {
		this.likedUser = likedUser;
	}

	public void setListBeiPai(List<PaiListResponse> listBeiPai) {
		this.listBeiPai = listBeiPai;
	}

	public void setListZiPai(List<PaiListResponse> listZiPai) {
		this.listZiPai = listZiPai;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPairen(List<PaiListResponse> pairen) {
		this.pairen = pairen;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setUser_icon(String user_icon) {
		this.user_icon = user_icon;
	}

	/**
	 * The accessors are isKnown/setKnown and isSuoyao/setSuoyao, so under JavaBeans naming these
	 * properties are known and suoyao, not isKnown and isSuoyao.
	 */
	private boolean isKnown;

	private boolean isSuoyao;

	public boolean isKnown() {
		return isKnown;
	}

	public boolean isSuoyao() {
		return isSuoyao;
	}

	public void setKnown(boolean isKnown) {
		this.isKnown = isKnown;
	}

	public void setSuoyao(boolean isSuoyao) {
		this.isSuoyao = isSuoyao;
	}
}
