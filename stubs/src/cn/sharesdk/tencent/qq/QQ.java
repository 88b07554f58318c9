// Plain stand-in for a sharing platform of the sharing SDK: only its name.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
