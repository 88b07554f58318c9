/*
 * Reuses one static Toast, so repeated calls replace the shown text instead of queueing new
 * toasts.
 */
package com.ralvevel.secondphase.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Toast toast = null;

    public static void showToast(Context context, int id) {
        // Only the first call's context creates the Toast; later calls ignore their context and
        // reuse it.
        if(toast == null){
            toast = Toast.makeText(context, context.getResources().getString(
                    id),Toast.LENGTH_SHORT);
        }else{
            toast.setText(id);
        }
        toast.show();
    }

    public static void showToast(Context context, String message) {
        if(toast == null){
            toast = Toast.makeText(context,message,Toast.LENGTH_SHORT);
        }else{
            toast.setText(message);
        }
        toast.show();
    }
}
