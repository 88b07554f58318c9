// Working replacement of the chat SDK (in memory): conversations kept per user, messages sent
// into the sender's and the receiver's conversations. Login is a sign-in stand-in: it accepts
// any user and reports connected. This is one device: a message for a user who is not logged in
// here waits, and is announced by the new-message broadcast when that user logs in.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private static final EMChatManager instance = new EMChatManager();
    private final EMChatOptions chatOptions = new EMChatOptions();
    private final Map<String, Hashtable<String, EMConversation>> conversationsByUser =
            new HashMap<String, Hashtable<String, EMConversation>>();
    final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private String currentUser;
    /** Set by EMChat.init: the broadcasts go out through it. */
    Context appContext;

    public static EMChatManager getInstance() {
        return instance;
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void login(String userName, String password, EMCallBack callback) {
        currentUser = userName;
        // The callback runs at once on the calling thread; the SDK calls it later, from its own
        // thread, after the server answers.
        callback.onSuccess();
        for (EMConnectionListener listener : new ArrayList<EMConnectionListener>(connectionListeners))
            listener.onConnected();
        for (EMConversation conversation : getAllConversations().values())
            for (EMMessage message : conversation.takeWaiting())
                appContext.sendOrderedBroadcast(new Intent(getNewMessageBroadcastAction())
                        .putExtra("from", message.getFrom()).putExtra("msgid", message.getMsgId())
                        .putExtra("type", message.getType().ordinal()), null);
    }

    public String getNewMessageBroadcastAction() {
        return "easemob.newmsg." + appContext.getPackageName();
    }

    public void logout() {
        currentUser = null;
    }

    /** The conversations live in memory, so they are all loaded already. */
    public void loadAllConversations() {
    }

    /** Nicknames are not shown by the replacement: only whether someone is logged in counts. */
    public boolean updateCurrentUserNick(String nick) {
        return currentUser != null;
    }

    private synchronized Hashtable<String, EMConversation> conversationsOf(String user) {
        Hashtable<String, EMConversation> conversations = conversationsByUser.get(user);
        if (conversations == null) {
            conversations = new Hashtable<String, EMConversation>();
            conversationsByUser.put(user, conversations);
        }
        return conversations;
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversationsOf(currentUser);
    }

    private EMConversation conversationOf(String owner, String userName) {
        Hashtable<String, EMConversation> conversations = conversationsOf(owner);
        synchronized (conversations) {
            EMConversation conversation = conversations.get(userName);
            if (conversation == null) {
                conversation = new EMConversation(userName);
                conversations.put(userName, conversation);
            }
            return conversation;
        }
    }

    public EMConversation getConversation(String userName) {
        return conversationOf(currentUser, userName);
    }

    public EMConversation getConversation(String userName, boolean isGroup) {
        // isGroup is ignored here; in the SDK it marks the conversation as a group chat.
        return getConversation(userName);
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : getAllConversations().values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null)
                return message;
        }
        return null;
    }

    /**
     * Files the message under the sender and hands an unread copy to the receiver. Without a
     * login nothing is sent: the message fails and can be sent again later.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            callback.onError(-1001, "not logged in");
            return;
        }
        message.from = currentUser;
        message.status = EMMessage.Status.SUCCESS;
        conversationOf(currentUser, message.getTo()).addMessage(message);
        conversationOf(message.getTo(), currentUser).addMessage(message.receivedCopy());
        // As with login, onSuccess is called before this method returns, whereas the SDK answers
        // from its own thread.
        callback.onSuccess();
    }

    public boolean deleteConversation(String userName) {
        return getAllConversations().remove(userName) != null;
    }

    /** The sender's copy of the message learns that it was read. */
    public void ackMessageRead(String from, String msgId) {
        EMMessage sent = conversationOf(from, currentUser).getMessage(msgId);
        if (sent != null)
            sent.isAcked = true;
    }

    /** Attachments stay on this device, so there is nothing to download. */
    public void asyncFetchMessage(EMMessage message) {
    }
}
