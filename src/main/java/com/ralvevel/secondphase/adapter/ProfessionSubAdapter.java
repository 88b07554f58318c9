/*
 * Fills rows with sub-profession names. When the item is chosen, the text and its underline turn
 * an accent colour; otherwise the text is black and the line grey. Both states are set on every
 * bind, so reused rows never show an old selection.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.ChoiceProfessionZiItemResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

public class ProfessionSubAdapter extends
		BaseListAdapter<ChoiceProfessionZiItemResponse> {

	public ProfessionSubAdapter(Context context,
			List<ChoiceProfessionZiItemResponse> items, int resource) {
		super(context, items, resource);
	}

	@Override
	public void convert(ViewHolder holder, ChoiceProfessionZiItemResponse item) {
		TextView main = holder.findView(R.id.common_text1);
		TextView base = holder.findView(R.id.common_line);

		holder.setText2(R.id.common_text1, item.getName());

		if (item.isChoice()) {
			main.setTextColor(Color.parseColor("#E36443"));
			base.setBackgroundColor(Color.parseColor("#E36443"));
		} else {
			main.setTextColor(Color.parseColor("#000000"));
			base.setBackgroundColor(Color.parseColor("#e2e2e2"));
		}
	}

}
