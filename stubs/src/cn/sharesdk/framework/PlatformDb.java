// Plain stand-in for a platform's stored account: no account is ever stored here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() {
        return null;
    }
}
