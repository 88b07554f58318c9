/*
 * Fields are public and read directly; ChatListAdapter treats only fromOrTo 1 as the user's own.
 */
package com.ralvevel.newfind.bean;

/**
 * One message of the feedback chat: its text, its direction (the reply's "flg") and its time.
 */
public class ChatInfo {
	public String content;
	public int fromOrTo;
	public String time;
}
