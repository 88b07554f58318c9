/*
 * Adds nothing to CommentsAdapter. It passes the context, comment list and row layout straight
 * through, so rows look and behave as in that adapter.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;

import com.ralvevel.secondphase.adapter.grade.CommentsAdapter;
import com.ralvevel.secondphase.bean.label.CommentsListResponse;

import java.util.List;

/**
 * 标签详情的评论列表，与全部评论的 CommentsAdapter 相同
 */
public class CommentListAdapter extends CommentsAdapter {

	public CommentListAdapter(Context context, List<CommentsListResponse> items, int layoutId) {
		super(context, items, layoutId);
	}
}
