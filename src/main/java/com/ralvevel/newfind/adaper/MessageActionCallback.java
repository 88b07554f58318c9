package com.ralvevel.newfind.adaper;

/**
 *@desc:				信息行为的一些回调方法
 */
public interface MessageActionCallback {
	/**
	 * The argument is the row position of the message.
	 */
	public abstract void onDelete(int i);		//删除消息

	public abstract void onMarkRead(int i);			//标记为已读

	public abstract void onProfileClick();			//单击个人资料
}
