// Working replacement of the chat SDK (in memory): the app holds no group chats, so there are
// none to load.
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * An empty body in this stub, unlike the SDK, which loads the saved groups from its local
     * database into memory.
     */
    public void loadAllGroups() {
    }
}
