// Plain stand-in for the messenger's app-extension content of a media message.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject {
    public String extInfo;
}
