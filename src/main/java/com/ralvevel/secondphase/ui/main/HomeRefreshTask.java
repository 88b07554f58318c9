/*
 * UI-thread refresh for HomeActivity that updates the unread badge and, when the message tab is
 * the one showing, reloads its conversation list.
 */
package com.ralvevel.secondphase.ui.main;

class HomeRefreshTask
        implements Runnable {
    final HomeActivity activity;

    HomeRefreshTask(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void run() {
        this.activity.updateUnreadBadge();
        // The null check matters when both fields are null: the identity test then passes, and
        // refreshConversations would otherwise be called on null.
        if ((this.activity.currentFragment == this.activity.messageFragment) && (this.activity.messageFragment != null)) {
            this.activity.messageFragment.refreshConversations();
        }
    }
}
