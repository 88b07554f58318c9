/*
 * Shows the user's own profile page. onCreateView inflates the layout. onActivityCreated binds the
 * views, builds the loading and progress dialogs and reads the stored cookie. Every onResume then
 * starts a UserInfoLoadTask that fetches the profile again. The fragment hands itself to
 * PersonalHandler, AvatarPickClickListener and UserInfoLoadTask, and most fields are
 * package-private so those classes can reach them. Umeng page events are reported in onResume and
 * onPause.
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.plugin.RoundImageView;
import com.ralvevel.newfind.plugin.SelectPicPopupWindow;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

//我的主页界面
public class PersonalFragment extends Fragment{
	
	Dialog loadingDialog;
	
	/**
	 * Must run after onCreateView, because getView() returns null until the layout is inflated.
	 * onActivityCreated is where it is called, so every view field is null before that.
	 */
	private void initViews(){
		
		roundAvatar = (RoundImageView)this.getView().findViewById(R.id.roundAvatar);
		personalLayout = (RelativeLayout) this.getView().findViewById(R.id.personal_layout);
		avatarView=(ImageView)this.getView().findViewById(R.id.photo);
		backgroundView = (ImageView)this.getView().findViewById(R.id.personal_bg);
		nameView = (TextView)this.getView().findViewById(R.id.name);
		signView = (TextView)this.getView().findViewById(R.id.sign);
		
		photoGridOne = (GridView)this.getView().findViewById(R.id.gridphotoone);
		photoGridTwo = (GridView)this.getView().findViewById(R.id.gridphototwo);
		photoGridThree = (GridView)this.getView().findViewById(R.id.gridphotothree);
		photoGridFour = (GridView)this.getView().findViewById(R.id.gridphotofour);
		
		layoutOne = (LinearLayout)this.getView().findViewById(R.id.personal_layoutone);
		layoutTwo = (LinearLayout)this.getView().findViewById(R.id.personal_layouttwo);
		
		// The dialog is only built here; callers show and dismiss it.
		loadingDialog = DialogUtils.createLoadingDialog(getActivity(), "加载中");
		
	}
	
	private ProgressDialog progressDialog;
	private String userPhone;
	
	private String userName;
	private ImageView avatarView;
	private ImageView backgroundView;
	
	/**
	 * Builds a unique path under DCIM on external storage and creates that directory first if it
	 * is missing. The image file itself is not created. Example: a random UUID u gives <external
	 * root>/DCIM/u.jpg.
	 */
	final String createImageFile() {
		String uuid = UUID.randomUUID().toString();
		File dir = Environment.getExternalStorageDirectory();
		String root = dir.getAbsolutePath() + File.separator + "DCIM";
		File rootDir = new File(root);
		if (!rootDir.exists())
			rootDir.mkdirs();
		return root + File.separator + uuid	+ ".jpg";
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		SharedPreferences prefs = this.getActivity().getSharedPreferences("SP", Context.MODE_PRIVATE);
		// The cookie is read from the private "SP" preferences into a StringBuffer. If no cookie
		// was ever stored, the buffer is empty.
		cookie = new StringBuffer(prefs.getString("cookie", ""));
		// userName and userPhone both take AppConfig.userId, so they hold the same value.
		userName = AppConfig.userId;
		userPhone = AppConfig.userId;
		
		// A cancelable spinner dialog with a fixed message, prepared once per activity creation
		// and not shown here.
		progressDialog = new ProgressDialog(getActivity());
	    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    progressDialog.setMessage("索要中...");
	    progressDialog.setIndeterminate(false);
	    progressDialog.setCancelable(true);  
	}
	
	TextView nameView;
	TextView signView;
	
	GridView photoGridOne,photoGridTwo,photoGridThree,photoGridFour; 
	
	String cookieText;
	
	LinearLayout layoutOne,layoutTwo;
	
	
	String userId;
	
	List<Map<String, Object>> photoListOne;
	List<Map<String, Object>> photoListTwo;
	List<Map<String, Object>> photoListThree;
	List<Map<String, Object>> photoListFour;
	
	List<Map<String, Object>> photoListFive;
	
	DisplayImageOptions imageOptions;
	/**
	 * Image loader instance from ImageLoader.getInstance(), created when the fragment is constructed.
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	
	/**
	 * Built when the fragment is constructed and given this fragment, so it exists before any view
	 * is bound.
	 */
	Handler handler = new PersonalHandler(this);
	
	String imagePath;
	
	StringBuffer cookie;
	
	SelectPicPopupWindow popupWindow;
	
	/**
	 * Also built at construction. It receives the fragment rather than view references, so it can
	 * use views that are bound later.
	 */
	View.OnClickListener clickListener = new AvatarPickClickListener(this);
	
	RoundImageView roundAvatar;
	
	RelativeLayout personalLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.personal_fragment_layout, container,false);
	}
	
	@Override
	public void onResume() {
		
		super.onResume();
		// A new task on every resume, so the profile reloads each time the page returns to the
		// foreground, not just the first time.
		new UserInfoLoadTask(this, getActivity()).execute(new Void[0]);
		// onPageEnd on resume pairs with onPageStart on pause under the same page name; keep the
		// names in step.
		MobclickAgent.onPageEnd("PersonalFragment");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPageStart("PersonalFragment");
	}
	
	private boolean firstLoad = true; 
	

	
}
