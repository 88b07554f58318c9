// Plain stand-in for a sharing platform of the sharing SDK: only its name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
