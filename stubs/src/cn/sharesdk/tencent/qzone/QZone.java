// Plain stand-in for a sharing platform of the sharing SDK: only its name.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
