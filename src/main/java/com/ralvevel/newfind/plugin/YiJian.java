/*
 * Plain holder for three strings, content, in_time and flg, with an empty and a full constructor,
 * getters, setters and a toString that lists all three.
 */
package com.ralvevel.newfind.plugin;

public class YiJian {
	
	private String content;
	private String in_time;
	private String flg;
	
	public YiJian() {
		super();
	}

	public YiJian(String content, String in_time, String flg) {
		super();
		this.content = content;
		this.in_time = in_time;
		this.flg = flg;
	}

	public String getContent() {
		return content;
	}

	public String getFlg() {
		return flg;
	}

	public String getIn_time() {
		return in_time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setFlg(String flg) {
		this.flg = flg;
	}

	public void setIn_time(String in_time) {
		this.in_time = in_time;
	}

	@Override
	public String toString() {
		// Fields that are null print as "null".
		return "YiJian [content=" + content + ", in_time=" + in_time + ", flg=" + flg + "]";
	}
	
	
}
