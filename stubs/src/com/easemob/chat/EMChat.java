// Working replacement of the chat SDK (in memory): hands the application context to the chat
// paths and to the chat manager's broadcasts.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        com.easemob.util.PathUtil.init(context.getApplicationContext());
        EMChatManager.getInstance().appContext = context.getApplicationContext();
        // a new application: the listeners of one that came before are gone with it
        EMChatManager.getInstance().connectionListeners.clear();
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setAppInited() {
    }
}
