// Working replacement of the chat SDK's paths: chat images go under the app's files folder.
package com.easemob.util;

import android.content.Context;

import java.io.File;

public class PathUtil {
    private static final PathUtil instance = new PathUtil();
    private static Context context;

    public static PathUtil getInstance() {
        return instance;
    }

    /** Called by EMChat.init with the application context. */
    public static void init(Context appContext) {
        context = appContext;
    }

    public File getImagePath() {
        File dir = new File(context.getFilesDir(), "chat/image");
        dir.mkdirs();
        return dir;
    }
}
