/*
 * Lists the current user's pictures in a paging grid so one can be chosen and then submitted to
 * sign up for the activity whose id arrives as the intent extra "id". Tapping an item marks only
 * that item as chosen and records its id and link. Tapping the confirm layout reaches submitChoice
 * through ChoosePhotosSubmitListener. Pictures come 12 at a time, with startOffset as the item
 * offset.
 */
package com.ralvevel.secondphase.ui.find;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.adapter.PictureGridAdapter;
import com.ralvevel.secondphase.bean.find.PictureList;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.gridview.PagingGridView;
import com.ralvevel.secondphase.views.gridview.PagingListener;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class ChoosePhotos extends BaseActivity implements AdapterView.OnItemClickListener, PagingListener {

	private TitleBarView titleBar;
	PagingGridView gridView;
	TextView emptyText;

	List<PictureList> pictures = new ArrayList<PictureList>();
	List<PictureList> pictureCache = new ArrayList<PictureList>();
	PictureGridAdapter adapter;

	private RelativeLayout confirmLayout;

	private String activityId;
	/**
	 * Stays 0 until an item is tapped, so a submit before any choice sends picture_id=0.
	 */
	int selectedPictureId = 0;
	String pictureLink;
	private int startOffset = 0;
	int page = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_photos);
		
		activityId = getIntent().getStringExtra("id");

		initTitleBar();
		initGridView();

		adapter = new PictureGridAdapter(context, pictures, R.layout.choose_photos_item);
		gridView.setAdapter(adapter);

		requestPictures(true);
	}

	private void requestPictures(boolean showProgress) {
		RequestManager rm = new RequestManager();
		rm.setShowProgress(showProgress);
		// start is the item offset and lenth the count, fixed at 12.
		String url = AppConfig.myPicturesUrl + "user_id=" + AppConfig.userId + "&start=" + startOffset + "&lenth=12";
		rm.setCallback(new MyPictureListCallback(this));
		rm.request(context, url);
	}

	private void initTitleBar() {
		titleBar = (TitleBarView) findViewById(R.id.title_bar_view);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(0);
		titleBar.setTitle("选择照片");
		titleBar.setOnTitleBarClickListener(new ChoosePhotosBackListener(this));
	}

	private void initGridView() {
		emptyText = (TextView) findViewById(R.id.choose_pictures_empty);
		gridView = (PagingGridView) findViewById(R.id.choose_pictures_grid);
		gridView.setOnItemClickListener(this);
		gridView.setPagingableListener(this);

		confirmLayout = (RelativeLayout) findViewById(R.id.photo_layout);
		confirmLayout.setOnClickListener(new ChoosePhotosSubmitListener(this));
	}

	final void submitChoice() {
		RequestManager rm = new RequestManager();
		String url = AppConfig.regActivityUrl + "id=" + activityId + "&user_id=" + AppConfig.userId + "&picture_id=" + selectedPictureId;
		rm.setCallback(new SignUpCallback(this));
		rm.request(context, url);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every flag is cleared first so at most one picture is marked; notifyDataSetChanged then
		// redraws the marks.
		for (int i = 0; i < pictures.size(); i++) {
			pictures.get(i).setChoice(false);
		}
		pictures.get(position).setChoice(true);
		adapter.notifyDataSetChanged();

		selectedPictureId = pictures.get(position).getId();
		pictureLink = pictures.get(position).getPicture_link();
	}

	@Override
	public void onLoadMore() {
		// Each load-more moves the offset by 12, giving 0, 12, 24, and requests without a progress
		// indicator.
		page = 2;
		startOffset = startOffset + 12;
		requestPictures(false);
	}
}
