/*
 * Click handler CommentsAdapter sets on each comment's avatar image; it holds a reference to that
 * adapter.
 */
package com.ralvevel.secondphase.adapter.grade;

import android.view.View;

class CommentAvatarClickListener implements View.OnClickListener {
    final CommentsAdapter adapter;

    CommentAvatarClickListener(CommentsAdapter commentsAdapter) {
        super();
        this.adapter = commentsAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
