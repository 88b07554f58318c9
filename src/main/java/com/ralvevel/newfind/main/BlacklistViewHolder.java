/*
 * Holds no logic: adapter is fixed at construction, while icon, name and deleteButton start null
 * until the row's views are assigned to them.
 */
package com.ralvevel.newfind.main;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the row views of one blacklist entry.
 */
class BlacklistViewHolder
{

    final BlacklistAdapter adapter;
    ImageView icon;
    TextView name;
    Button deleteButton;

    BlacklistViewHolder(BlacklistAdapter blacklistadapter)
    {
        adapter = blacklistadapter;
    }
}
