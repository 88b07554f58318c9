// Plain stand-in for a sharing or sign-in platform: it holds no account, and asking it for the
// user reports an error to the listener, as sign-in is not available here.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_FOLLOWING_USER = 3;
    public static final int ACTION_SENDING_DIRECT_MESSAGE = 4;
    public static final int ACTION_TIMELINE = 5;
    public static final int ACTION_USER_INFOR = 6;
    public static final int ACTION_SHARE = 7;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        // Always false here; in the SDK it is true once the user has authorized the platform.
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (listener != null)
            listener.onError(this, ACTION_USER_INFOR, new Throwable(name + " sign-in is not available"));
    }
}
