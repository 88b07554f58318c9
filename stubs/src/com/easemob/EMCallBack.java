// Working replacement of the chat SDK (in memory): the answer to a send or a login.
package com.easemob;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
