/*
 * Plain holder for one message record: read flag, id, picture id, time and content. The read flag
 * and id have setters but no getters, so outside this class they appear only through toString.
 */
package com.ralvevel.newfind.model;

public class CompleteTask {
	private int read;
	private int id;
	private int pictureId;
	/**
	 * The time is kept as the text supplied and is never parsed here.
	 */
	private String inTime;
	private String content;
	public int getPictureId() {
		return pictureId;
	}
	public void setRead(int read) {
		this.read = read;
	}
	
	public void setInTime(String inTime) {
		this.inTime = inTime;
	}
	public String getInTime() {
		return inTime;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}
	/**
	 * Uses the "SiXin" label and snake_case keys, reporting the read flag as isread.
	 */
	@Override
	public String toString() {
		return "SiXin [isread=" + read + ", id=" + id + ", picture_id="
				+ pictureId + ", in_time=" + inTime + ", content=" + content
				+ "]";
	}


	
}
