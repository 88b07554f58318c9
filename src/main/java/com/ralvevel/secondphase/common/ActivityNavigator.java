package com.ralvevel.secondphase.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvevel.secondphase.ui.loginandregister.LoginActivity;
import com.ralvevel.secondphase.ui.main.HomeActivity;

/**
 * 管理或转换Activity之间跳转
 */
public class ActivityNavigator {

	/**
	 * 利用栈进行转场
	 * 
	 * @param activity
	 * @param cls
	 * @param bundle
	 * @param requestCode
	 * @return: void
	 */
	public static void startActivityForResult(Activity activity, Class<?> cls,
			Bundle bundle, int requestCode) {
		// Every screen but the home screen is pushed, so finishAll leaves home alone.
		if (!activity.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(activity);
		}
		Intent intent = new Intent(activity, cls);
		// putExtras is called with bundle directly, so callers pass the extras to send here.
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 删除栈了的Activity
	 * 
	 * @param context
	 * @return: void
	 */
	public static void finishCurrent(Context context) {
		// context must be an Activity. It goes through the stack only when it is the top entry;
		// otherwise it just finishes.
		if (((Activity) context).equals(ActivityStack.getInstance()
				.topActivity())) {
			ActivityStack.getInstance().finishActivity(((Activity) context));
		} else {
			((Activity) context).finish();
		}
	}

	public static void finishActivities(Context context, int count) {
		// Pushes the caller first, so count includes the calling activity itself.
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		ActivityStack.getInstance().finishTop(count);
	}

	/**
	 * 无需要传入参数的转场
	 * 
	 * @param context
	 * @param toCls
	 * @return: void
	 */
	public static void startActivity(Context context,
			Class<?> toCls) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		context.startActivity(new Intent(context, toCls));
	}

	/**
	 * 利用Intend传递信息的的转场
	 * 
	 * @param context
	 * @param toCls
	 * @param bundle
	 * @return: void
	 */
	public static void startActivityWithExtras(Context context,
			Class<?> toCls, Bundle bundle) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		Intent intent = new Intent(context, toCls);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 退出转到登录界面
	 * 
	 * @param context
	 * @return: void
	 */
	public static void logoutToLogin(Context context) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		ActivityStack.getInstance().finishAll();
		// Home is never pushed, so it is closed here
		if (HomeActivity.current != null) {
			HomeActivity.current.finish();
		}
		// finishAll has already emptied the stack, so startActivityAndClearStack pushes the caller
		// again and finishes it after starting LoginActivity.
		startActivityAndClearStack(context, LoginActivity.class);
	}

	/**
	 * 启动一个activity并销毁之前的所有activity
	 * 
	 * @param context
	 * @param toCls
	 * @return: void
	 */
	public static void startActivityAndClearStack(Context context,
			Class<?> toCls) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		Intent intent = new Intent(context, toCls);
		context.startActivity(intent);
		// finishAll runs after startActivity, so the new activity is launched before the stack,
		// including the caller, is finished.
		ActivityStack.getInstance().finishAll();
	}

	/**
	 * 启动一个activity并设置传递信息，过后结束当前activity
	 * 
	 * @param context
	 * @param toCls
	 * @param bundle
	 * @return: void
	 */
	public static void startActivityWithExtrasAndFinish(Context context,
			Class<?> toCls, Bundle bundle) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		Intent intent = new Intent(context, toCls);
		intent.putExtras(bundle);
		context.startActivity(intent);
		((Activity) context).finish();
	}

	/**
	 * 跳转到主界面
	 * 
	 * @param context
	 * @return: void
	 */
	public static void goHome(Context context) {
		if (!context.getClass().equals(HomeActivity.class)) {
			ActivityStack.getInstance().pushActivity(((Activity) context));
		}
		ActivityStack.getInstance().finishAll();
		startActivityAndClearStack(context, HomeActivity.class);
	}

}
