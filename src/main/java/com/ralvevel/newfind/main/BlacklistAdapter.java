/*
 * Turns the blacklist activity's list of BlacklistItem entries into rows showing nickname, icon
 * and a restore button. Rows are recycled through a view holder stored in each view's tag.
 * Non-empty icon values are loaded asynchronously by ImageLoadTask using the shared cookie buffer.
 * Each restore button gets a RestoreRelationClickListener bound to that row's user.
 */
package com.ralvevel.newfind.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvevel.newfind.model.BlacklistItem;
import com.ralvevel.newfind.utils.ImageLoadTask;

import java.util.List;

import com.ralvevel.newfind.R;
class BlacklistAdapter extends BaseAdapter
{

    Context context;
    StringBuffer cookie;
    private List<BlacklistItem> blacklist;
    final BlacklistActivity activity;

    /**
     * The raw List is assigned to the List<BlacklistItem> field unchecked, so it must hold only
     * BlacklistItem objects or getView fails when it reads an entry.
     */
    public BlacklistAdapter(BlacklistActivity blacklistactivity, List list, Context context1, StringBuffer stringbuffer)
    {
        activity = blacklistactivity;
        blacklist = list;
        context = context1;
        cookie = stringbuffer;
    }

    public int getCount()
    {
        return blacklist.size();
    }

    public Object getItem(int i)
    {
        return blacklist.get(i);
    }

    /**
     * The row position doubles as the id, so ids shift whenever entries are added or removed.
     */
    public long getItemId(int i)
    {
        return (long)i;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        BlacklistViewHolder holder;
        // Inflates and looks up child views only when no recycled view is passed in; a recycled
        // view brings its holder back through getTag.
        if(view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.blacklist_item, viewgroup, false);
            holder = new BlacklistViewHolder(this);
            holder.icon = (ImageView)view.findViewById(R.id.blacklist_item_icon);
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.deleteButton = (Button)view.findViewById(R.id.blacklist_item_restore);
            view.setTag(holder);
        } else
        {
            holder = (BlacklistViewHolder)view.getTag();
        }
        BlacklistItem blacklistuser = blacklist.get(i);
        holder.name.setText(blacklistuser.getNickname());
        // An empty icon string shows the default drawable. Otherwise each bind starts a new
        // ImageLoadTask for that row's image view, with "user_icon/" as its path argument.
        if(blacklist.get(i).getIcon().equals(""))
            holder.icon.setImageResource(R.drawable.ic_common_default);
        else
            (new ImageLoadTask(activity, blacklist.get(i).getIcon(), cookie, holder.icon, "user_icon/")).execute(new Void[0]);
        // A fresh listener is set on every bind so that a recycled row acts on the user currently
        // shown, not the one it showed before.
        holder.deleteButton.setOnClickListener(new RestoreRelationClickListener(this, blacklistuser));
        return view;
    }
}
