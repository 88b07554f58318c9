/*
 * Keeps a process-wide stack of activities that callers push before leaving a screen, and finishes
 * them from the top. finishTop pops up to a given count and finishAll pops until the stack is
 * empty. Both loops read the top through topActivity and remove it through finishActivity, so each
 * pass shrinks the stack by one.
 */
package com.ralvevel.secondphase.common;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 堆栈管理器
 */
public class ActivityStack {
	/**
	 * Static and created by the first pushActivity call; until then it is null, which topActivity
	 * treats as an empty stack.
	 */
	public static Stack<Activity> activityStack;

	private static ActivityStack instance;

	private ActivityStack() {
	}

	/**
	 * 单例模式 在整个应用程序的生命周期中间只生成一份该对象的实例
	 * 
	 * @return
	 */
	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 清除栈中前几个Activity
	 * 
	 * @param count
	 * @return: void
	 */
	public void finishTop(int count) {
		for (int i = 0; i < count; i++) {
			Activity activity = topActivity();
			// Stops early once the stack runs out, so a count larger than the stack finishes what
			// is there; a zero or negative count finishes nothing.
			if (activity == null) {
				break;
			}
			finishActivity(activity);
		}
	}

	/**
	 * 结束指定的Activity
	 * 
	 * @param activity
	 * @return: void
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			activity.finish();
			// Stack.remove drops the first equal entry, so an activity pushed twice keeps its
			// later entry.
			activityStack.remove(activity);
		}
	}

	/**
	 * 获取栈顶的Activity
	 */
	public Activity topActivity() {
		if (activityStack != null) {
			if (activityStack.size() != 0) {
				return activityStack.lastElement();
			}
		}
		return null;
	}

	/**
	 * 添加Activity到堆栈
	 * 
	 * @param activity
	 * @return: void
	 */
	public void pushActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<>();
		}
		activityStack.add(activity);
	}

	/**
	 * 将Activity栈中的Activity全部销毁
	 * 
	 * @return: void
	 */
	public void finishAll() {
		Activity activity;
		while (true) {
			activity = topActivity();
			if (activity == null) {
				break;
			}
			finishActivity(activity);
		}
	}

}
