package com.ralvevel.newfind.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one blacklist entry.
 */
class ViewHolder2
{

    final BlacklistAdapter adapter;
    ImageView icon;
    TextView name;
    Button deleteButton;

    ViewHolder2(BlacklistAdapter blacklistadapter)
    {
        adapter = blacklistadapter;
    }
}
