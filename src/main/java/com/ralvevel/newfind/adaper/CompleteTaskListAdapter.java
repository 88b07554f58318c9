/*
 * Lists completed tasks in recycled rows, each showing a coloured sentence cut from the task's
 * content and the task's in-time shown relative to now.
 */
package com.ralvevel.newfind.adaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.model.CompleteTask;
import com.ralvevel.newfind.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompleteTaskListAdapter extends BaseAdapter {

	private Context context = null;
	private LayoutInflater inflater = null;
	private List<CompleteTask> items = new ArrayList<CompleteTask>();

	public CompleteTaskListAdapter(Context context, List<CompleteTask> itemList) {
		this.context = context;
		this.items = itemList;

	}

	public int getCount() {
		return (items.size() != 0) ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the task object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {

			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_detail_message_item_complete, parent,
					false);
			holder = new ViewHolder(this);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.tv_message_content);
			
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_message_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The content must contain 拍 at index 3 or later: the name runs from index 3 up to it, and
		// the rest runs from 拍 to one character before the end, e.g. with 10 characters and 拍 at
		// 5, the name is characters 3 to 4 and the rest is 5 to 8.
		int index=items.get(position).getContent().indexOf("拍");
		String name=items.get(position).getContent().substring(3,index);
		String substring1=items.get(position).getContent().substring(index, items.get(position).getContent().length()-1);
		// Builds HTML with the fixed lead text in black, the name in green and the rest in black,
		// which Html.fromHtml turns into spans.
		Spanned clickable_join=Html.fromHtml( "<font color=#000000>有人在</font><font color=#73cd5b>"+name+"</font><font color=#000000>"+substring1+"</font>");
		holder.contentView.setText(clickable_join);
		String time = items.get(position).getInTime();
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date curDate = new Date(System.currentTimeMillis());
		String timestr;
		try {
			timestr = formatter.format(curDate);
			// The last two characters of the stored time are dropped before it is compared with
			// the current time in the same yyyy-MM-dd HH:mm:ss form; on ParseException the time
			// view keeps its previous text.
			time = time.substring(0, time.length() - 2);
			time = DateUtils.formatRelativeTime(time, timestr);
			holder.timeView.setText(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
