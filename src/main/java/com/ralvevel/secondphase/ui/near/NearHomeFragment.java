/*
 * Hosts the radar NearFragment and the NearListFragment in R.id.fl_content and switches between
 * them with two tab buttons. A camera button or a popup menu launches NearChoosePhoto.
 * onActivityCreated must call initViews before setupFragments and setupSurface, because both read
 * views that initViews finds. Each fragment is added once under the tag "near" or "list" and is
 * then only hidden or shown; setupFragments uses those tags to recover the instances after
 * recreation. CameraSurfaceCallback drives the camera preview SurfaceView, and hiding this
 * fragment releases the camera and makes the surface invisible.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Fragment;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.secondphase.common.ActivityNavigator;

/**
 * 继承自Fragment，用于展示发现的第一界面
 */
public class NearHomeFragment extends Fragment implements OnClickListener{
	private Button cameraButton;
	private LinearLayout popupMenu;
	private TextView cancelText;
	private Button photoType1Button,photoType2Button;
	private Button nearTabButton,listTabButton;
	private SurfaceView previewSurface;
	private RelativeLayout menuLayout;
	private NearFragment nearFragment;
	private NearListFragment listFragment;
	private Fragment currentFragment;
	/**
	 * True while the radar fragment is current. It decides whether the camera button sends type
	 * "1" or "2".
	 */
	boolean nearMode=true;
	boolean paused=false;
	private boolean hiddenState;
	/**
	 * Null whenever no camera is held. onHiddenChanged releases the camera and clears this field.
	 */
	Camera camera;
	SurfaceHolder surfaceHolder;
	private SurfaceHolder.Callback surfaceCallback;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		setupFragments(savedInstanceState);
		setupSurface();
	}
	@Override
	public void onClick(View v) {
		if (v == nearTabButton) {
			// switchFragment resets both tabs through updateTabColors, so the highlight has to be
			// applied after it. If the target is already current, the highlight is simply applied
			// again.
			switchFragment(currentFragment, nearFragment);
			nearTabButton.setBackgroundResource(R.drawable.bg_near_home);
			nearTabButton.setTextColor(getResources().getColor(R.color.white));
			if(popupMenu.getVisibility()==View.VISIBLE){
				popupMenu.setVisibility(View.GONE);
			}
			nearMode=true;
		} else if (v == listTabButton) {
			switchFragment(currentFragment, listFragment);
			listTabButton.setBackgroundResource(R.drawable.bg_near_home_right);
			listTabButton.setTextColor(getResources().getColor(R.color.white));
			if(popupMenu.getVisibility()==View.VISIBLE){
				popupMenu.setVisibility(View.GONE);
			}
			nearMode=false;
		} else if (v == cameraButton) {
			// The camera button skips the popup menu and picks the photo type from the current
			// tab: "1" for the radar and "2" for the list.
			if(nearMode){
				popupMenu.setVisibility(View.GONE);
				Bundle extras = new Bundle();
                extras.putString("type", "1");
				ActivityNavigator.startActivityWithExtras(getActivity(),NearChoosePhoto.class,extras);
			}else{
				popupMenu.setVisibility(View.GONE);
				Bundle extras = new Bundle();
                extras.putString("type", "2");
				ActivityNavigator.startActivityWithExtras(getActivity(),NearChoosePhoto.class,extras);
			}
		} else if (v == photoType1Button) {
			// The popup choices send a fixed type regardless of nearMode.
			popupMenu.setVisibility(View.GONE);
			Bundle extras = new Bundle();
            extras.putString("type", "1");
			ActivityNavigator.startActivityWithExtras(getActivity(),NearChoosePhoto.class,extras);
		} else if (v == photoType2Button) {
			popupMenu.setVisibility(View.GONE);
			Bundle extras = new Bundle();
            extras.putString("type", "2");
			ActivityNavigator.startActivityWithExtras(getActivity(),NearChoosePhoto.class,extras);
		} else if (v == cancelText) {
			popupMenu.setVisibility(View.GONE);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView=inflater.inflate(R.layout.common_nearhome_fragment, container, false);
		return rootView;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		hiddenState=hidden;
		// Analytics page start and end follow visibility, because hide/show doesn't pause this
		// fragment.
		if(!hidden){
			MobclickAgent.onPageStart("NearHomeFragment");
			previewSurface.setVisibility(View.VISIBLE);
		}else{
			MobclickAgent.onPageEnd("NearHomeFragment");
			// The camera is stopped and released before the reference is cleared, which frees it
			// for other users while this fragment is hidden.
			if (camera != null) {
				camera.stopPreview();
				camera.release();
				camera = null;
			}
			if (previewSurface != null) {
				// Making the SurfaceView invisible destroys its surface, and making it visible
				// again recreates it, which reaches the callback added in setupSurface.
				previewSurface.setVisibility(View.INVISIBLE);
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		paused=true;
	}
	@Override
	public void onResume() {
		super.onResume();
		paused=false;
	}
	/**辅助方法*/
	/**
	 * 初始化各个View
	 */
	private void initViews(){
		menuLayout=(RelativeLayout)getView().findViewById(R.id.Menu_list);
		nearTabButton=(Button) getView().findViewById(R.id.leftButton);
		listTabButton=(Button) getView().findViewById(R.id.rightButton);
		nearTabButton.setOnClickListener(this);
		listTabButton.setOnClickListener(this);
		cameraButton=(Button) getView().findViewById(R.id.photo);
		cameraButton.setOnClickListener(this);
		popupMenu=(LinearLayout) getView().findViewById(R.id.items);
		cancelText=(TextView) getView().findViewById(R.id.cancel);
		photoType1Button=(Button) getView().findViewById(R.id.takephoto);
		photoType2Button=(Button) getView().findViewById(R.id.notakephoto);
		photoType1Button.setOnClickListener(this);
		photoType2Button.setOnClickListener(this);
		cancelText.setOnClickListener(this);
		previewSurface=(SurfaceView) getView().findViewById(R.id.camera_preview);
	}
	/**
	 * Fresh instances are created first so that both fields are non-null even when the tag lookups
	 * below find nothing.
	 */
	private void setupFragments(Bundle savedInstanceState) {
		nearFragment = new NearFragment();
		listFragment = new NearListFragment();
		currentFragment = nearFragment;
		// On recreation the system restores the added fragments, so adding again would duplicate
		// them; the restored instances are looked up by tag and used instead.
		if (savedInstanceState == null) {//首次创建时添加默认的fragment
			getFragmentManager().beginTransaction().add(R.id.fl_content, currentFragment, "near").commit();
			nearTabButton.setBackgroundResource(R.drawable.bg_near_home);
		} else {
			Fragment restoredNear = getFragmentManager().findFragmentByTag("near");
			Fragment restoredList = getFragmentManager().findFragmentByTag("list");
			// The instanceof checks also reject a null lookup, and in that case the fresh instance
			// is kept.
			if (restoredNear instanceof NearFragment) {
				nearFragment = (NearFragment) restoredNear;
			}
			if (restoredList instanceof NearListFragment) {
				listFragment = (NearListFragment) restoredList;
			}
			currentFragment = nearFragment;
			// The list becomes current only if it was restored as added and visible. A fresh,
			// unadded list fragment leaves the radar current.
			if (listFragment.isAdded() && !listFragment.isHidden()) {
				currentFragment = listFragment;
				nearMode = false;
			}
		}
	}
	/**
	 * Only resets the tabs. Callers apply the highlight to the chosen tab afterwards.
	 */
	private void updateTabColors() {//重置两个tab按钮的背景和文字颜色
		nearTabButton.setBackground(null);
		listTabButton.setBackground(null);
		listTabButton.setTextColor(getResources().getColor(R.color.near_transparent_text));
		nearTabButton.setTextColor(getResources().getColor(R.color.near_transparent_text));
	}
	private void setupSurface() {
		surfaceHolder = previewSurface.getHolder();
		// The callback is handed this fragment.
		surfaceCallback = new CameraSurfaceCallback(NearHomeFragment.this);
		surfaceHolder.addCallback(surfaceCallback);
	}
	/**
	 * 跳转
	 * @param from
	 * @param to
	 */
	public void switchFragment(Fragment from, Fragment to) {
		// Switching to the current fragment does nothing: no transaction runs and the tab colors
		// are not reset.
		if (currentFragment != to) {
			currentFragment = to;
			if (!to.isAdded()) {//先判断是否被add过
				// The first switch adds the fragment with the same tag that setupFragments looks
				// up. Later switches only hide and show, so both fragments keep their state.
				getFragmentManager().beginTransaction().hide(from).add(R.id.fl_content, to, to == listFragment ? "list" : "near").commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				getFragmentManager().beginTransaction().hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
			}
			updateTabColors();
		}
	}
	

}
