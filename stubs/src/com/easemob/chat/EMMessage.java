// Working replacement of the chat SDK (in memory): one chat message, its body and its ends.
package com.easemob.chat;

import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VOICE, VIDEO, LOCATION, FILE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public Direct direct;
    public boolean isAcked;
    public Status status = Status.CREATE;
    boolean unread;
    /** A received copy that its user has not been told of yet (see EMChatManager.login). */
    boolean waiting;
    final Type type;
    String msgId = UUID.randomUUID().toString();
    long msgTime = System.currentTimeMillis();
    String from;
    String to;
    ChatType chatType = ChatType.Chat;
    MessageBody body;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    /** The copy that the receiver's side keeps: same id, time and body, unread. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.unread = true;
        copy.waiting = true;
        copy.status = Status.SUCCESS;
        return copy;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public ChatType getChatType() {
        return chatType;
    }

    /** No caller sets attributes on a message, so every one reads as its default. */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        return defaultValue;
    }
}
