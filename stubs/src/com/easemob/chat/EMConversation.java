// Working replacement of the chat SDK (in memory): the messages exchanged with one user.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public synchronized void addMessage(EMMessage message) {
        if (!messages.contains(message))
            messages.add(message);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return messages;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    synchronized EMMessage getMessage(String msgId) {
        for (EMMessage message : messages)
            if (message.msgId.equals(msgId))
                return message;
        return null;
    }

    public synchronized void removeMessage(String msgId) {
        messages.remove(getMessage(msgId));
    }

    public synchronized void resetUnreadMsgCount() {
        for (EMMessage message : messages)
            message.unread = false;
    }

    /** The received messages not announced yet; they count as announced from now on. */
    synchronized List<EMMessage> takeWaiting() {
        List<EMMessage> waiting = new ArrayList<EMMessage>();
        for (EMMessage message : messages)
            if (message.waiting) {
                message.waiting = false;
                waiting.add(message);
            }
        return waiting;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages)
            if (message.unread)
                count++;
        return count;
    }

    /** Every message of a conversation is held in memory already: there are no older ones to load. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<EMMessage>();
    }

    /**
     * Always empty in this stub, unlike the SDK, where this pages older group messages out of the
     * local database.
     */
    public List<EMMessage> loadMoreGroupMsgFromDB(String startMsgId, int pageSize) {
        return new ArrayList<EMMessage>();
    }
}
