/*
 * Fills rows with profession names and marks the chosen one by its background: white when chosen,
 * a light warm shade otherwise. Both cases set the colour, so a reused row never keeps an earlier
 * item's highlight.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;
import com.ralvevel.secondphase.common.BaseListAdapter;
import com.ralvevel.secondphase.common.ViewHolder;

import java.util.List;

public class ProfessionAdapter extends BaseListAdapter<ChoiceProfessionResponse>{

	public ProfessionAdapter(Context context,
			List<ChoiceProfessionResponse> items, int resource) {
		super(context, items, resource);
	}

	@Override
	public void convert(ViewHolder holder, ChoiceProfessionResponse item) {
		LinearLayout base = holder.findView(R.id.base);
		holder.setText2(R.id.profession_name, item.getName());
		if (item.isChoice()) {
			base.setBackgroundColor(Color.parseColor("#FFFFFF"));
		} else {
			base.setBackgroundColor(Color.parseColor("#F3EEEB"));
		}
	}

}
