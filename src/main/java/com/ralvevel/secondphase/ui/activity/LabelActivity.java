/*
 * Shows a person's tags as rows of pink chips and lets the user add and delete tags through
 * network requests. onCreate binds views and listeners, then reads parallel tag and id lists from
 * the intent extras and passes them to renderLabels. renderLabels wraps the chips into rows by
 * screen width and appends them to the container, and each chip carries its id as its view tag.
 * submitLabel and deleteLabels each send one request through a new RequestManager whose callback
 * receives this activity. showAddDialog builds a single reusable dialog for typing a new tag.
 */
package com.ralvevel.secondphase.ui.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.ListResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.DensityUtils;

import java.util.ArrayList;

/**
 *标签界面
 */
public class LabelActivity extends BaseActivity{
	
	private Button addLabelButton;
	private Button deleteLabelButton;
	private ImageView backIcon;
	LinearLayout labelContainer;
	AlertDialog addDialog;
	private int screenWidth;
	private int screenHeight;
	ArrayList<String> personTags;
	ArrayList<String> selectedTags;
	private StringBuffer cookie;
	ListResponse listResponse;
	ArrayList<String> personIds=new ArrayList<String>();
	ArrayList<String> pendingIds=new ArrayList<String>();
	/**
	 * Each of the three controls gets its own LabelActionListener instance bound to this activity.
	 */
	private void bindListeners(){
		addLabelButton.setOnClickListener(new LabelActionListener(this));
		deleteLabelButton.setOnClickListener(new LabelActionListener(this));
		backIcon.setOnClickListener(new LabelActionListener(this));
	}
	
	/**
	 * The typed content and the EditText are handed to LabelAddCallback, so the code that handles
	 * the reply receives both along with the activity.
	 */
	final void submitLabel(String url, String content, EditText editText){
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new LabelAddCallback(this, content, editText));
		requestManager.request(context, url);
	}
	
	void deleteLabels(ArrayList<String> ids){
		// Joins the ids with commas and no trailing separator, e.g. [4, 7, 9] gives "4,7,9"; an
		// empty list leaves the ids parameter empty.
		String labelIds="";
		for(int i=0;i<ids.size();i++){
			if(i==ids.size()-1){
				labelIds=labelIds+ids.get(i);
			}else {
				labelIds=labelIds+ids.get(i)+",";
			}
		}
		String deleteUrl=AppConfig.baseUrl+"PersonLabelAction_deletePersonlabel.action?ids="+labelIds;
		DebugLog.log("deleteUrl", deleteUrl);
		RequestManager requestManager = new RequestManager();
		requestManager.setCallback(new LabelDeleteCallback(this));
		requestManager.request(context, deleteUrl);
	}
	
	/**
	 * Every incoming label is copied into selectedTags. The screen size is read here because
	 * renderLabels compares row width against screenWidth and showAddDialog sizes its dialog from
	 * it, so this must run before either of them.
	 */
	private void initLabels(ArrayList<String> labels, ArrayList<String> ids) {
		selectedTags.addAll(labels);
		screenWidth=DensityUtils.getScreenWidth(getApplicationContext());
		screenHeight=DensityUtils.getScreenHeight(getApplicationContext());
		renderLabels(labels,ids);
	}
	
	
	
	@SuppressWarnings("deprecation")
	final void  renderLabels(ArrayList<String> labels, ArrayList<String> ids){
		
		LinearLayout.LayoutParams params;
		// labelViews is the column that receives one horizontal LinearLayout per row; it is added
		// to labelContainer only after all rows are built.
		LinearLayout labelViews = (LinearLayout) getLayoutInflater().inflate(R.layout.lable_item, null);
		labelViews.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		// The inner loop advances the same i as this loop, so one pass here builds a whole row.
		// When a row ends with i--, i is left just before the rejected label, and this loop's i++
		// starts the next row at that label. E.g. if label 3 does not fit, the row ends at i=2 and
		// the next row starts at 3.
		for (int i = 0; i < labels.size(); i++) {
			DebugLog.log("list" + i, labels.get(i));
			// Only the first label of a row is checked for an empty string; an empty first label
			// is skipped without building a row.
			if (!labels.get(i).equals("")) {
				LinearLayout labelItem = new LinearLayout(this);
				params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						DensityUtils.dp2px(40, this));
				params.rightMargin = DensityUtils.dp2px(12, this);
				params.leftMargin = DensityUtils.dp2px(12, this);
				params.topMargin = DensityUtils.dp2px(12, this);
				params.bottomMargin = DensityUtils.dp2px(12, this);
				labelItem.setLayoutParams(params);
				// leftWidth starts at the 12dp left padding and grows by each measured chip width.
				int leftWidth = DensityUtils.dp2px(12, this);
				// fill the row until the next label would overflow the screen width
				for (; leftWidth < screenWidth && i < labels.size(); i++) {
					LinearLayout labelItems = (LinearLayout) getLayoutInflater()
							.inflate(R.layout.lable_item2, null);
					TextView labelText = (TextView) labelItems
							.findViewById(R.id.tv_label);
					labelItems.findViewById(R.id.iv_makting_label)
							.setBackgroundColor(
									getResources().getColor(R.color.pink));
					labelText.setBackgroundColor(getResources().getColor(
							R.color.pink));
					labelText.setTextColor(Color.WHITE);
					labelText.setText(labels.get(i));
					// The label's id travels with the chip as its tag, so ids must have an entry
					// for every index of labels.
					labelItems.setTag(ids.get(i));
					LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
					labelItems.setBackgroundColor(getResources().getColor(
							R.color.pink));
					labelItems.setLayoutParams(labelParams);
					labelItems.setOnClickListener(new LabelToggleListener(this));
					labelItems.requestLayout();
					// Measuring with UNSPECIFIED specs makes getMeasuredWidth return the chip's
					// natural width before it is attached to any parent.
					labelItems.measure(
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
							View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
					leftWidth += labelItems.getMeasuredWidth();
					// A tag is kept only if 12dp of right padding still fits after it, unless it
					// is the first tag of its row. For
					// example, with a 1080px screen, 36px padding and tags of 500px, the second
					// tag reaches 1036 + 36 >= 1080 and moves to the next row.
					if (leftWidth+DensityUtils.dp2px(12, this) < screenWidth) {
						labelItem.addView(labelItems);
					} else if (labelItem.getChildCount() == 0) {
						// Too wide for any row: it takes a row of its own.
						labelItem.addView(labelItems);
						break;
					} else {
						i--;
						break;
					}
				}
				labelViews.addView(labelItem);
			}
		}
		
		labelContainer.addView(labelViews);
	
	}
	
	/**
	 * The two lists are created here. initLabels adds into selectedTags, so bindViews must run
	 * before it, and onCreate later replaces personTags with the list from the intent.
	 */
	private void bindViews(){
		addLabelButton = (Button) findViewById(R.id.btn_addlabel);
		deleteLabelButton = (Button) findViewById(R.id.btn_delete);
		backIcon = (ImageView) findViewById(R.id.icon_back);
		labelContainer = (LinearLayout) findViewById(R.id.li_layout);
		selectedTags = new ArrayList<String>();
		personTags = new ArrayList<String>();
	}
	
	final void showAddDialog() {
		// The dialog is built once and kept; later calls only show it again, so the EditText and
		// button listeners are bound only once.
		if (addDialog == null) {
			addDialog = new AlertDialog.Builder(this).create();
			addDialog.setView(getLayoutInflater().inflate(R.layout.labeldialog,
					null));
			addDialog.show();
			addDialog.getWindow().setGravity(Gravity.CENTER);
			// The width is 90% of screenWidth, e.g. 1080px gives 972px, and the height follows the
			// content.
			addDialog.getWindow().setLayout((int) (screenWidth * 0.9),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// A second inflation of the same layout becomes the window content. The TextOK and
			// TextCancle lookups use this view, so the listeners sit on the view that is
			// displayed.
			View dialogView = getLayoutInflater().inflate(R.layout.labeldialog,
					null);
			addDialog.getWindow().setContentView(dialogView);
			addDialog.setCanceledOnTouchOutside(true);
			TextView titleText=(TextView) dialogView.findViewById(R.id.TextTip);
			final EditText editText = (EditText) dialogView
					.findViewById(R.id.EditAdd);
			TextView okButton = (TextView) dialogView.findViewById(R.id.TextOK);
			TextView cancelButton = (TextView) dialogView
					.findViewById(R.id.TextCancle);
			okButton.setOnClickListener(new LabelSubmitListener(this, editText));
			cancelButton.setOnClickListener(new LabelDismissListener(this));
		} else {
			addDialog.show();
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label);
		bindViews();
		bindListeners();
		// The stored cookie is read from the private "SP" preferences, falling back to an empty
		// string.
		SharedPreferences preferences=getSharedPreferences("SP", MODE_PRIVATE);
		cookie=new StringBuffer(preferences.getString("cookie", ""));
		// getExtras() must be non-null and carry both lists; personId is read at the same indexes
		// as personTag.
		personTags=getIntent().getExtras().getStringArrayList("personTag");
		personIds=getIntent().getExtras().getStringArrayList("personId");
		initLabels(personTags,personIds);
	}
}
