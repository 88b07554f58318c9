/*
 * Lets the user name a new place and choose its category from a popup list, then sends both along
 * with the stored user location. Small listener classes in this package carry the title-bar tap,
 * the popup's item, cancel and confirm buttons and the server reply back into this activity's
 * fields. The popup dims the window while it is open. createAddress reads category at send time,
 * so whatever was confirmed last is what goes out.
 */
package com.ralvevel.secondphase.ui.near;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.adapter.ProfessionAdapter;
import com.ralvevel.secondphase.bean.ChoiceProfessionResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建地址: an address the place list lacks, with its category chosen in a popup. On success
 * EditorTextActivity.address takes it and this screen and the address list close.
 */
public class AddressCreateActivity extends BaseActivity implements View.OnClickListener {
	EditText addressEdit;
	TextView categoryText;
	/** The confirmed category, and the one picked in the popup before confirming. */
	String category, pendingCategory;
	PopupWindow categoryPopup;
	/**
	 * Filled once in onCreate with every item unselected; the same list object backs the adapter
	 * of every popup opened later.
	 */
	List<ChoiceProfessionResponse> categoryList = new ArrayList<ChoiceProfessionResponse>();
	ProfessionAdapter categoryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_create);
		TitleBarView titleBar = (TitleBarView) findViewById(R.id.titlebar);
		titleBar.setLeftBarType(1);
		titleBar.setRightBarType(2);
		titleBar.setTitle("新建地址");
		titleBar.setRightText("完成");
		// Title-bar taps, including the 完成 button, go to AddressCreateChoiceListener.
		titleBar.setOnTitleBarClickListener(new AddressCreateChoiceListener(this));
		addressEdit = (EditText) findViewById(R.id.address_create_name);
		categoryText = (TextView) findViewById(R.id.address_create_category);
		// The category text is the only view that uses this activity as its click listener, so
		// onClick does not need to check which view was tapped.
		categoryText.setOnClickListener(this);
		// The categories the place search looks for by default.
		for (String name : new String[] { "学校", "餐厅", "酒店", "宾馆", "KTV", "小区", "银行", "超市", "酒吧", "健身" }) {
			categoryList.add(new ChoiceProfessionResponse(name, false));
		}
	}

	/** Opens the category popup. */
	@Override
	public void onClick(View v) {
		// Each opening builds a new popup view and a new adapter over the same categoryList.
		View contentView = LayoutInflater.from(this).inflate(R.layout.address_category_popup, null);
		ListView listView = (ListView) contentView.findViewById(R.id.address_category_list);
		categoryAdapter = new ProfessionAdapter(context, categoryList, R.layout.address_category_item);
		listView.setAdapter(categoryAdapter);
		listView.setOnItemClickListener(new ProfessionItemClickListener(this));
		contentView.findViewById(R.id.address_category_cancel).setOnClickListener(new PopupCancelClickListener(this));
		contentView.findViewById(R.id.address_category_done).setOnClickListener(new PopupConfirmClickListener(this));
		// Alpha 0.5 on the activity's own window dims the screen behind the popup;
		// AddressCreateDismissListener is attached below to handle the popup's closing.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = 0.5f;
		getWindow().setAttributes(lp);
		// The last argument makes the popup focusable, so its list and buttons get input ahead of
		// the activity.
		categoryPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		categoryPopup.setOnDismissListener(new AddressCreateDismissListener(this));
		// Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
		// categoryText.
		categoryPopup.showAtLocation(categoryText, Gravity.BOTTOM, 0, 0);
	}

	/** Sends the new address, at the user's location, with the chosen category. */
	final void createAddress(String name) {
		RequestManager manager = new RequestManager();
		// The callback is given the entered name along with the activity.
		manager.setCallback(new AddressCreateCallback(this, name));
		// The name fills both the name and the address parameters, and the values are joined into
		// the query text exactly as they are.
		manager.request(context, AppConfig.addAddressUrl + "name=" + name + "&address=" + name
				+ "&category=" + category + "&user_id=" + AppConfig.userId + "&longitude="
				+ AppConfig.longitude + "&latitude=" + AppConfig.latitude);
	}
}
