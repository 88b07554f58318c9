package com.ralvevel.secondphase.bean;

/**
 * Extends BaseResponse with a user's profile: user id, nickname, gender, signature, birthday, job,
 * state and personal profile, all held as Strings. An object can be built empty and filled through
 * setters, or filled at once by the eight-argument constructor. toString prints all eight fields
 * on one line.
 */
public class PersonalData extends BaseResponse{

	/**
	 * 昵称
	 */
	private String nickname;

	/**
	 * 签名
	 */
	private String signature;

	/**
	 * 生日
	 */
	private String birthday;

	/**
	 * 职业
	 */
	private String job;

	/**
	 * 状态
	 */
	private String state;

	/**
	 * 个人简介
	 */
	private String personal_profile;

	/**
	 * Birthday is a plain String, so no date validation happens here.
	 */
	public String getBirthday() {
		return birthday;
	}


	public PersonalData() {
		super();
	}

	/**
	 * The arguments are positional and all Strings, in the order user_id, nickname, gender,
	 * signature, birthday, job, state, personal_profile. Swapping two of them, such as signature
	 * and birthday, still compiles. Each argument is stored as given, null included.
	 */
	public PersonalData(String user_id, String nickname, String gender,
						String signature, String birthday, String job, String state,
						String personal_profile) {
		super();
		this.user_id = user_id;
		this.nickname = nickname;
		this.gender = gender;
		this.signature = signature;
		this.birthday = birthday;
		this.job = job;
		this.state = state;
		this.personal_profile = personal_profile;
	}



	public String getGender() {
		return gender;
	}


	public String getJob() {
		return job;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPersonal_profile() {
		return personal_profile;
	}

	public String getSignature() {
		return signature;
	}

	public String getState() {
		return state;
	}

	/**
	 * 用户标识
	 */
	private String user_id;

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	private String gender;

	public void setGender(String gender) {
		this.gender = gender;
	}


	/**
	 * user_id is a String here, while SiXinListResponse and FriendPictureListResponse hold user_id
	 * as an int.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPersonal_profile(String personal_profile) {
		this.personal_profile = personal_profile;
	}


	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@Override
	public String toString() {
		// The label reads personal_data rather than the class name, and null fields print as the
		// text null. For example, a new PersonalData() prints user_id=null, nickname=null and so
		// on through personal_profile=null.
		return "personal_data [user_id=" + user_id + ", nickname=" + nickname
				+ ", gender=" + gender + ", signature=" + signature
				+ ", birthday=" + birthday + ", job=" + job + ", state="
				+ state + ", personal_profile=" + personal_profile + "]";
	}
}
