package com.ralvevel.newfind.huanxin;

import android.app.Activity;

/**
 * Base of the chat package's screens (the big picture viewer, the confirm dialog) and of the
 * screens that share their look.
 */
public class BaseActivity extends Activity {
}
