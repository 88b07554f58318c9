/*
 * Front end for one POST request at a time. request validates its input, optionally shows a
 * loading dialog, checks connectivity and then starts a PostTask thread. Every outcome, including
 * early errors, arrives as a message at RequestHandler, which calls the Callback. The fields are
 * shared with PostTask and the handler and are cleared after each delivery, so setCallback must
 * come before request.
 */
package com.ralvevel.secondphase.callback;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import org.json.JSONObject;

import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.secondphase.util.DebugLog;

public class RequestManager {
    Callback callback;
    Dialog progressDialog;
    Context context = null;
    String response = null;
    Boolean showProgress = true;
    private Thread worker = null;
    JSONObject json = null;
    /**
     * The message codes are 0 for an error, 1 for a JSON body, 2 for an unparsed list body and 3
     * for a session timeout; PostTask and RequestHandler use the literal numbers.
     */
    private final int MSG_ERROR = 0;
    private final int MSG_JSON = 1;
    private final int MSG_EMPTY = 2;
    private final int MSG_TIMEOUT = 3;
    /**
     * Bound to the looper of the thread that constructs the manager, so the callback and the
     * dialog handling run there.
     */
    Handler handler = new RequestHandler(this);;

    /**
     * 判断网络是否可用
     */
    private boolean isNetworkAvailable() {
        // Reads the context field, so it may only run after request has set it.
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            return info.isAvailable();
        }
        return false;
    }

    /**
     * 发送HTTP请求并获取结果（post方法）
     * 
     * @param c 上下文
     * @param url 内部连接
     */
    public void request(Context c, String url) {
        // Without a context, the error is still posted so the callback fires; the handler skips
        // its toast because the context is unset.
        if (c == null) {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("error", "网络不给力啊，请稍后再试！");
            msg.setData(b);
            msg.what = MSG_ERROR;
            handler.sendMessage(msg);

        } else {
            context = c;
            if (url == null || url.equals("")) {
                Message msg = new Message();
                Bundle b = new Bundle();// 存放数据
                b.putString("error", "网络不给力啊，请稍后再试！");
                msg.setData(b);
                msg.what = MSG_ERROR;
                handler.sendMessage(msg);
            } else {
                // The dialog is shown before the connectivity check, so the offline path also
                // relies on the handler to dismiss it.
                if (showProgress) {// 显示进度对话框
                    progressDialog = DialogUtils.createLoadingDialog(context, "加载中...");
                    progressDialog.show();
                }

                if (!isNetworkAvailable()) {
                    DebugLog.log("Download", "--->");
                    Message msg = new Message();
                    Bundle b = new Bundle();// 存放数据
                    b.putString("error", "联网失败，请检查网络后重新操作！");
                    msg.setData(b);
                    msg.what = MSG_ERROR;
                    handler.sendMessage(msg);
                } else {
                    // The worker shares this manager's fields; a second request before delivery
                    // would overwrite them.
                    worker = new Thread(new PostTask(this,url));
                    worker.start();
                }
            }
        }

    }

    public void setCallback(Callback cb) {
        callback = cb;
    }

    /**
     * Takes effect at the next request; the handler reads it again when dismissing the dialog.
     */
    public void setShowProgress(Boolean show) {
        showProgress = show;
    }

}
