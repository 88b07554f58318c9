/*
 * Turns each string item into an image row by looking up the drawable of that name each time the
 * row is bound.
 */
package com.ralvevel.newfind.huanxin;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.ralvevel.newfind.R;

import java.util.List;

/**
 * One page of the emoji grid: each item is the name of an emoji drawable (ee_1 ...) or of the
 * delete key, shown as that drawable.
 */
public class ExpressionAdapter extends ArrayAdapter<String> {

	public ExpressionAdapter(Context context, int textViewResourceId, List<String> objects) {
		// The resource id goes to ArrayAdapter, but getView inflates row_expression itself and
		// does not use it.
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		// getIdentifier runs on every bind; an item naming no drawable in this package yields id
		// 0.
		imageView.setImageResource(getContext().getResources().getIdentifier(getItem(position),
				"drawable", getContext().getPackageName()));
		return convertView;
	}
}
