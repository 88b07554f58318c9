/*
 * Shows a collection screen with a button, an image button and an XListView. Both buttons use the
 * same click-listener type, and each listener receives this fragment. The views are bound in
 * onActivityCreated, after onCreateView has inflated the layout.
 */
package com.ralvevel.newfind.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.XListView;

public class CollectFragment extends Fragment {

	private XListView listView;
	private Button button;
	private ImageButton imageButton;

	/**
	 * Requires the inflated view. The list view is only looked up here; this class gives it no
	 * adapter or listener.
	 */
	private void initViews() {
		button = (Button) getView().findViewById(R.id.btn1);
		imageButton = (ImageButton) getView().findViewById(R.id.ibtn1);
		listView = (XListView) getView().findViewById(R.id.collection_lv);

		button.setOnClickListener(new CollectClickListener(this));
		imageButton.setOnClickListener(new CollectClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.collection_layout, container, false);
	}

}
