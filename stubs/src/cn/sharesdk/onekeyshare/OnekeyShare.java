// Plain stand-in for the sharing SDK's share dialog: sharing to outside platforms is not
// available here, so show() only logs what would have been shared.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private String title;
    private String titleUrl;
    private String text;
    private String imageUrl;
    private String url;
    private String platform;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Ignored here; in the SDK a silent share skips the editing page and sends the content
     * directly.
     */
    public void setSilent(boolean silent) {
    }

    /** Nothing is shared here, so the listener is never called. */
    public void setCallback(PlatformActionListener callback) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "not shared (" + platform + "): " + title + " " + titleUrl + " " + text
                + " " + imageUrl + " " + url);
    }
}
