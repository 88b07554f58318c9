// Plain stand-in for a sharing platform of the sharing SDK: only its name.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
