/*
 * Turns a chat message into a one-line text digest and offers two device checks: whether external
 * storage is mounted and whether an active network is available. getMessageDescription picks a
 * localized label for each message type through getString4. For text messages it uses the body
 * text itself.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.ralvevel.newfind.R;

public class MessageTextFormatter {

    /**
     * Resolves a string resource through the given context; every label in the digest is built
     * from it.
     */
    static String getString4(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static String getMessageDescription(final EMMessage message, final Context context) {
        String digest = "";

        switch (message.getType()) {
            case LOCATION: // 位置消息
                // A received location puts the sender's id into the location_recv template and
                // returns at once. A sent location uses a fixed prefix.
                if (message.direct == EMMessage.Direct.RECEIVE) {
                    digest = String.format(getString4(context, R.string.location_recv),
                            message.getFrom());
                    return digest;
                } else {
                    digest = getString4(context, R.string.location_prefix);
                }
                break;
            case IMAGE: // 图片消息
                digest = getString4(context, R.string.picture);
                break;
            case VOICE:// 语音消息
                digest = getString4(context, R.string.voice_prefix);
                break;
            case VIDEO: // 视频消息
                digest = getString4(context, R.string.video);
                break;
            case TXT: // 文本消息
                // Text flagged with is_voice_call (absent counts as false) gets the voice_call
                // label in front of its body; other text is shown as is. Both branches cast the
                // body, so every TXT message must carry a TextMessageBody.
                if(!message.getBooleanAttribute("is_voice_call", false)){
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }else{
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = getString4(context, R.string.voice_call) + txtBody.getMessage();
                }
                break;
            case FILE: // 普通文件消息
                digest = getString4(context, R.string.file);
                break;
            default:
                // Types outside the six handled ones give an empty digest, not null.
                System.err.println("error, unknow type");
                return "";
        }

        return digest;
    }

    /**
     * sd card是否可用
     */
    public static boolean isSdcardMounted(){
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context, no active network, or a network that is not available all give false.
        if (context != null) {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            if ((activeNetworkInfo != null) && (activeNetworkInfo.isAvailable())) {
                return true;
            } else {
                return false;
            }
        }else{
            return false;
        }
    }
}
