// Plain stand-in for a sharing platform of the sharing SDK: only its name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
