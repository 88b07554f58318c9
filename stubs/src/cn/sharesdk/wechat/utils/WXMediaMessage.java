// Plain stand-in for the messenger's media message that the messenger hands to the app.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public Object mediaObject;
}
