/*
 * Serializable holder for one label: its content text, its id and a from_user_id. The empty
 * constructor suits setter-based filling, while the three-argument one sets all three fields at
 * once.
 */
package com.ralvevel.secondphase.bean.personal;

import java.io.Serializable;

public class PersonalLabel implements Serializable {
	private static final long serialVersionUID = 1L;
	private int from_user_id;
	public int getFrom_user_id() {
		return from_user_id;
	}
	public void setFrom_user_id(int from_user_id) {
		this.from_user_id = from_user_id;
	}

	private String content;
	private int id;
	public String getContent() {
		return content;
	}
	public PersonalLabel() {
		
	}
	/**
	 * Arguments come in the order content, id, from_user_id, which differs from the order the
	 * fields are declared.
	 */
	public PersonalLabel(String content, int id, int from_user_id) {
		super();
		this.content = content;
		this.id = id;
		this.from_user_id = from_user_id;
	}
	public int getId() {
		return id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setId(int id) {
		this.id = id;
	}
	

}
