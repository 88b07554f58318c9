/*
 * Adapter that shows message rows from parallel arrays indexed by list position. Row views are
 * cached in the activity's viewCache map, keyed by position, instead of being reused through
 * convertView. Once that cache holds more than 20 views, entries away from the visible range of
 * activity.resultList are removed. Each row's time is shown relative to the current time through
 * DateUtils.
 */
package com.ralvevel.newfind.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class MessageListAdapter extends BaseAdapter{
	
	final ProbablyActivity activity;
	private Context context = null;
	private String[] contents;
	private int[] colorIds;
	private String[] times;
	private int[] rowFlags;
	private int[] ids;
	private LayoutInflater inflater = null;
	
	public MessageListAdapter(ProbablyActivity activity,Context context,String[] contents,
			int[] colorIds,String[] times,int[] rowFlags,int[]ids){
		super();
		this.activity=activity;
		this.inflater = LayoutInflater.from(context);
		this.context=context;
		this.contents=contents;
		this.colorIds=colorIds;
		this.times=times;
		this.rowFlags=rowFlags;
		this.ids=ids;
	}
	
	/**
	 * The row count comes from ids alone, so contents and times must be at least as long, since
	 * getView indexes all of them by the same position; null or empty ids gives zero rows.
	 */
	public int getCount() {
		if (ids==null) {
			Log.d("id", "null");
			return 0;
		}else if (ids.length==0) {
			return 0;
		}
			Log.d("id", ids.length+"");
			return ids.length;
		
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {
		View currentView = null;
		MessageViewHolder holder = null;
		// A position is inflated anew when it is missing from the cache or maps to null; otherwise
		// the cached view and its holder tag are reused.
		if (!activity.viewCache.containsKey(position)||(activity.viewCache.containsKey(position)&&
				activity.viewCache.get(position)==null)) {
			currentView=inflater.inflate(R.layout.list_message, null);
			holder = new MessageViewHolder(this);
			holder.contentText=(TextView)currentView.findViewById(R.id.tv_message);
			holder.timeText=(TextView)currentView.findViewById(R.id.tv_time);
			currentView.setTag(holder);
			activity.viewCache.put(position, currentView);
		}else {
			currentView=activity.viewCache.get(position);
			holder=(MessageViewHolder) currentView.getTag();
		}
		// Trim cached rows that are far outside the visible range
		if (activity.viewCache.size()>20) {
			synchronized (currentView) {
				// For example, with the first visible row at 10, keys 1 to 6 are dropped; with the
				// last visible row at 30 and 50 rows, keys 33 to 49 are dropped.
				for (int i = 1; i < activity.resultList.getFirstVisiblePosition()-3; i++) {
					activity.viewCache.remove(i);
				}
				for (int i = activity.resultList.getLastVisiblePosition()+3; i < getCount(); i++) {
					activity.viewCache.remove(i);
				}
			}
		}
		holder.contentText.setText(contents[position]);
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String nowTime=sdf.format(new Date(System.currentTimeMillis()));
			// The last two characters of the stored time are cut off before it is compared with
			// now in yyyy-MM-dd HH:mm:ss form; on a parse failure the row keeps its earlier time
			// text.
			String realTime=times[position].substring(0, times[position].length()-2);
			holder.timeText.setText(DateUtils.formatRelativeTime(realTime,nowTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return currentView;
	}
	
}
