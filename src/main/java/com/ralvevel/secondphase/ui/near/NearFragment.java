/*
 * Shows nearby labels as markers on a radar view, plus a horizontal grid of collected labels.
 * onActivityCreated builds the views and calls loadSavedState. That method requests the collected
 * list when a stored id set is still valid, and it always requests the nearby list;
 * LabelsRefreshCallback and LabelsLoadCallback receive the answers. While resumed, gravity and
 * orientation readings go to NearSensorListener. onResume starts a MoveAnimationTask thread once
 * labelsList has entries, and the loading flag stops a second start. layoutMarkers turns each
 * label's base angle, the sensor angle and the label's distance into margins and an offset pair
 * kept in xOffsets and yOffsets.
 */
package com.ralvevel.secondphase.ui.near;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;
import com.ralvevel.newfind.R;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.PrefsUtils;
import com.ralvevel.secondphase.adapter.grade.LabelAdapter;
import com.ralvevel.secondphase.bean.LabelsListItemResponse;
import com.ralvevel.secondphase.bean.LabelsResponse;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.newfind.utils.DateUtils;
import com.ralvevel.secondphase.util.DensityUtils;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 继承自Fragment，用于展示附近的内容
 */
public class NearFragment extends Fragment implements OnClickListener{
	LabelsResponse labelsResponse;
	List<LabelsListItemResponse> labelsList=new ArrayList<LabelsListItemResponse>();//所有要显示的标签列表
	List<LabelsListItemResponse> gridItems=new ArrayList<LabelsListItemResponse>();;//标签列表
	List<View> markerViews=new ArrayList<View>();;//标签列表的view
	List<ImageView> markerImages=new ArrayList<ImageView>();
	RelativeLayout markerContainer;//标签父布局
	FrameLayout frameContainer;//动画frame
	ImageView radarImage;//雷达图
	AnimationDrawable radarAnimation;
	private RelativeLayout centerLayout;
	private LocationManager locationManager; //定位管理器
	int markerSize;//标签图片宽度
	private int radius=0,containerSize;//雷达半径，标签图层的宽
	private int centerLayoutSize;
	private DisplayImageOptions displayOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	Button actionButton;
	GridView gridView;
	LayoutInflater inflater;
	boolean loading=false;//标签布局线程是否已启动
	LabelAdapter adapter;
	/**
	 * These arrays are read and written by index in layoutMarkers with no bounds check, so each
	 * must hold at least as many entries as the list passed there.
	 */
	int []xOffsets,yOffsets;//标签的x、y偏移量
	double []angles;//标签展示角度
	String latitude,longitude,collectId,collectTime;//纬度，经度，收藏列表id，收藏时间
	double lastAngle=0;//上一次角度
	float pitchValue=0,rollValue=0;
	private ImageView toggleImage;
	double lastAzimuth=0;//上一次方位
	/**
	 * One listener instance is registered for both the gravity and the orientation sensor, and one
	 * unregister call removes it from both.
	 */
	private final SensorEventListener mySensorEventListener = new NearSensorListener(this);
	/**
	 * This static field is assigned in onActivityCreated. registerSensors, onPause and onStop all
	 * use it, so they rely on onActivityCreated having run first.
	 */
	public static SensorManager sensorManager=null;
	TextView statusText;
	/**
	 * offsetPx is subtracted only in the third-quadrant branch of layoutMarkers.
	 */
	int offsetPx,unusedLeft,unusedCount,pendingCount=0;
	List<LabelsListItemResponse> pendingItems=new ArrayList<LabelsListItemResponse>();//未填写内容列表
	int  unusedOffsetsS [],unusedOffsetsU [],unusedOffsetsR [],unusedOffsetsP [];
	double unusedValues [];
	int retryCount=0;
	Handler handler = new NearLayoutHandler(this);
	
	/****************************************自定义方法****************************************/
	/**
	 * 初始化界面，包括雷达动画和标签显示，GridView
	 */
	private void initViews(){
		inflater=LayoutInflater.from(getActivity());
		statusText=(TextView) getView().findViewById(R.id.near_status);
		frameContainer=(FrameLayout) getView().findViewById(R.id.near_content_container);
		centerLayout=(RelativeLayout)getView().findViewById(R.id.RL);
		centerLayoutSize=ViewUtils.getViewHeight(centerLayout);

		markerContainer=(RelativeLayout) getView().findViewById(R.id.marker_container);
		containerSize=ViewUtils.getViewHeight(markerContainer);
		
		radarImage = (ImageView) getView().findViewById(R.id.imageView1);
		radarImage.setBackgroundResource(R.drawable.near_anim);
		radarAnimation = (AnimationDrawable) radarImage.getBackground();
		// The radar radius is the screen height minus the center layout height, for example 1920 −
		// 1200 = 720 px. layoutMarkers scales every marker's r and y offset by this value.
		radius = GlobalState.screenHeight - centerLayoutSize;
		markerContainer.setOnClickListener(this);
		gridView=(GridView) getView().findViewById(R.id.near_hot_image);
		adapter=new LabelAdapter(getActivity(), gridItems, R.layout.near_gridview_item);
		gridView.setAdapter(adapter);
		actionButton=(Button) getView().findViewById(R.id.action_near);
		toggleImage=(ImageView) getView().findViewById(R.id.toggle_image);
		// The button and the toggle image get separate listener classes, and each is handed this
		// fragment.
		actionButton.setOnClickListener(new CollectSaveClickListener(NearFragment.this));
		toggleImage.setOnClickListener(new CollectClickListener(NearFragment.this));
		gridView.setOnItemClickListener(new NearItemClickListener(NearFragment.this));
	}
	/**
	 * Positions each marker in list order. Index i of list must line up with angles, markerImages,
	 * xOffsets and yOffsets, because the method reads all of them by i. It writes margins straight
	 * away and only stores the offsets.
	 */
	void layoutMarkers(double sensorAngle, float pitchValue,List<LabelsListItemResponse> list){
		float factor = pitchValue;// 屏幕倾斜时标签y值的变化系数
		int l,t,r;
		int mp=markerSize;
		double angle;
		for(int i=0;i<list.size();i++){
			// The label's own angle plus the sensor angle, converted from degrees to radians for
			// the trig calls below.
			double arc = Math.PI * ((angles[i] + sensorAngle) / 180);//角度转换成弧度值
			l=containerSize/2;
			double hd;
			//距离超过1000的标签放在最外圈
			if(list.get(i).getJuli()>1000){
				// hd is the usable half-size: half the container minus a whole marker for far
				// labels, or minus half a marker otherwise. With containerSize 600 and markerSize
				// 60 that gives 240 or 270.
				hd=l-mp;
			}else{
				hd=l-mp/2;
			}
			double offsetX= radius * Math.abs(Math.cos(arc));
			double offsetY= radius * Math.abs(Math.sin(arc));
			double offsetXhd,offsetYhd;
			if(list.get(i).getJuli()>1000){
				offsetXhd= Math.abs(Math.sin(arc)) * hd;
				offsetYhd= Math.abs(Math.cos(arc)) * hd;
			}else{
				// Nearer labels are pushed out in proportion to distance/1000. With hd 270,
				// distance 500 and angle 30°: offsetXhd = 0.5·270·0.5 = 67.5 and offsetYhd ≈
				// 0.866·270·0.5 ≈ 116.9.
				offsetXhd= Math.abs(Math.sin(arc)) * hd * list.get(i).getJuli() / 1000;
				offsetYhd= Math.abs(Math.cos(arc)) * hd * list.get(i).getJuli() / 1000;
			}
			angle=angles[i] + sensorAngle;
			// A single subtraction maps sums up to 720 into (0, 360]. A negative sum is kept as is
			// and falls into the last quadrant branch.
			if(angle>360){
				angle=angle-360;
			}
			// 第一象限
			if (angle > 0 && angle <= 90) {
				// Continuing the example, l = (int)(116.9 + 270) = 386 and t = (int)(270 − 67.5) =
				// 202.
				l=(int) (offsetYhd + hd);
				r = (int) (radius - offsetY);
				t=(int) (hd - offsetXhd);
			}
			// 第四象限
			else if (angle > 90 && angle <= 180) {
				l=(int) (hd - offsetYhd);
				r = (int) (0 - radius + offsetY);
				t=(int) (hd - offsetXhd);
			}
			// 第三象限
			else if (angle > 180 && angle <= 270) {

				r = (int) (offsetY - radius-offsetPx);
				l=(int) (hd - offsetYhd);
				t=(int) (hd + offsetXhd);
			}
			// 第二象限
			else if (angle > 270||angle < 0) {
				l=(int) (offsetYhd + hd);
				r = (int) (radius + offsetY);
				t=(int) (hd + offsetXhd);
			}else{
				// An angle of exactly 0 matches no branch, so the marker goes to the top-left
				// corner and r is 0.
				l=t=r=0;
			}
			// 标签位置不超出父布局的宽和高
			if(l>containerSize-mp){
				// Clamping to containerSize − mp keeps a whole marker inside the container on the
				// right and bottom.
				l=containerSize-mp;
			}
			if(t>containerSize-mp){
				t=containerSize-mp;
			}
			placeView(markerContainer, markerImages.get(i), l, t);//设置该view在容器中的位置
			// r affects nothing but this horizontal offset, which is five times r.
			int xmd=r*5;
			// radius/4 is integer division before the tilt factor is applied. For example, radius
			// 400 and pitch 0.5 give 400 − 100·0.5 = 350.
			int ymd=(int) ((radius-(radius/4)*factor));//标签移动到雷达动画中心位置时的y值
			// A distance of exactly 1000 gets the 300 dp lift here, but above it used the inner hd
			// and the distance-scaled offsets.
			if(list.get(i).getJuli()>=1000){
				ymd=ymd-DensityUtils.dp2px(300, getActivity());
			}else if(list.get(i).getJuli()>=500){
				ymd=ymd-DensityUtils.dp2px(180, getActivity());
			}
			//偏移量变化达到5时才更新
			if(Math.abs(xOffsets[i]-xmd)>=5||Math.abs(yOffsets[i]-ymd)>=5){
				xOffsets[i]=xmd;
				yOffsets[i]=ymd;
			}
		}
	}
	/**
	 * Both animators start at 1. scaleX runs to start over 100 ms and scaleY runs to end over 10
	 * ms, and the two play together.
	 */
	void animateScale(View target, float start, float end) {
		//x轴水平缩放
		ObjectAnimator o1=ObjectAnimator.ofFloat(target, "scaleX",  1f, start);
		o1.setDuration(100);
		//y轴竖直缩放
		ObjectAnimator o2=ObjectAnimator.ofFloat(target, "scaleY", 1f, end);
		o2.setDuration(10);
		AnimatorSet set=new AnimatorSet();
		set.playTogether(o1,o2);
		set.start();
	}
	/**
	 * Places v by top-left margins in fresh wrap-content RelativeLayout params, which replace
	 * whatever params the view had.
	 */
	private void placeView(ViewGroup parent, View v, int left, int top) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.setMargins(left, top, 0, 0);
		v.setLayoutParams(lp);
		parent.invalidate();

	}

	
	//加载收藏列表
	private void loadCollectList(String idList) {
		// Sends the stored id string unchanged with the user id. The progress indicator is turned
		// off and the result goes to LabelsRefreshCallback.
		RequestManager manager = new RequestManager();
		StringBuilder sb=new StringBuilder(String.valueOf(AppConfig.nearPicturesByIdUrl));
		sb.append("&user_id=").append(AppConfig.userId).append("&idList=").append(idList);
		manager.setShowProgress(false);
		manager.setCallback(new LabelsRefreshCallback(NearFragment.this));
		manager.request(getActivity(), sb.toString());
	}

	//加载附近列表
	void loadNearby(boolean bShowProgress) {
		RequestManager manager = new RequestManager();
		StringBuilder sb=new StringBuilder(String.valueOf(AppConfig.nearPicturesUrl));
		// Asks for the first 30 entries near AppConfig's coordinates. It also sends collectId,
		// which loadSavedState sets to "0" when nothing stored is valid.
		sb.append("longitude=").append(AppConfig.longitude).append("&latitude=").append(AppConfig.latitude)
		.append("&user_id=").append(AppConfig.userId).append("&start=0&lenth=30").append("&idList="+collectId);
		manager.setCallback(new LabelsLoadCallback(NearFragment.this));
		manager.request(getActivity(), sb.toString());
	}

	
	/**
	 * 获取位置管理器并加载布局
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		//获取位置信息的管理器
		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		// The view is not attached here because the fragment manager attaches the returned root
		// itself.
		View rootView=inflater.inflate(R.layout.common_near_fragment, container, false);
		return rootView;
	}
	//注册重力传感器和方向传感器
	private void registerSensors(){
    	// 200000 µs is a 200 ms sampling period for each sensor.
    	sensorManager.registerListener(mySensorEventListener, sensorManager.getDefaultSensor(
    			Sensor.TYPE_GRAVITY), 200000);
    	sensorManager.registerListener(mySensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
    			200000);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(200))
				.build();
		// Set before initViews and before onResume can reach registerSensors.
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		initViews();
		loadSavedState(true);
	}
	/**
	 * Restores the collected ids and coordinates from preferences, then starts the requests that
	 * loadSavedState's callers expect to refresh the markers and grid.
	 */
	private void loadSavedState(boolean bShowProgress) {
		collectId = PrefsUtils.getString2(getActivity(), "collectId");
		collectTime = PrefsUtils.getString2(getActivity(), "collectTime");
		// Stored ids are dropped together with their timestamp once DateUtils reports collectTime
		// as expired.
		if (!DateUtils.isNotExpired(collectTime)) {//如果过期
			PrefsUtils.remove2(getActivity(), "collectId");
			PrefsUtils.remove2(getActivity(), "collectTime");
			collectId = "";
		}
		if(StringUtils.isEmpty(collectId)){
			// "0" is the empty marker. It still goes to loadNearby as idList, but it stops
			// loadCollectList from running.
			collectId="0";
		}
		if (StringUtils.isEmpty(AppConfig.latitude)) {//无纬度信息
			// Falls back to the last saved coordinates when none are in memory yet.
			AppConfig.latitude = PrefsUtils.getString2(getActivity(), "latitude");
			AppConfig.longitude = PrefsUtils.getString2(getActivity(), "longitude");
		}
		longitude = AppConfig.longitude;
		latitude = AppConfig.latitude;
		if (!collectId.equals("0")) {
			loadCollectList(collectId);
		}
		if (bShowProgress) {
			loadNearby(true);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 10 with the extra "succeed" equal to "succeed" clears the stored ids
		// and reloads. Any other result changes nothing.
		if (requestCode == 10 && data != null){
			String succeed=data.getStringExtra("succeed");
			if("succeed".equals(succeed)){
				 //删除缓存
				PrefsUtils.remove2(getActivity(), "collectId");
				PrefsUtils.remove2(getActivity(), "collectTime");	
				//清空显示列表
				gridItems.clear();	
				// With an empty grid, updateGridLayout computes 0·61 + (−1)·5 + 35 = 30 dp of
				// width.
				updateGridLayout();
				adapter.notifyDataSetChanged();
				loadSavedState(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == markerContainer) {
			// Tapping the marker area clears every marker and requests the labels again.
			resetMarkers();
			loadSavedState(true);
		}
	}
	/**
	 * 清空标签及其布局
	 */
	final void resetMarkers(){
		// Resetting loading and emptying labelsList means onResume won't start a layout thread
		// until new labels fill the list again.
		loading=false;
		labelsList.clear();
		frameContainer.removeAllViews();
		markerViews.clear();
		markerContainer.removeAllViews();
		markerImages.clear();
	}
	
	/**
	 * Layout线程
	 */
	final void startLayoutThread() {
		// The task runs on a plain thread with no reference kept, so it cannot be joined or
		// interrupted from here.
		Thread t = new Thread(new MoveAnimationTask(NearFragment.this));
		// 启动线程
		t.start();
	}
	/****************************************自定义方法end****************************************/
	
	
	/****************************************以下是View的辅助方法****************************************/
	/**
	 * 更新gridview的数据和样式
	 */
	final void updateGridLayout(){
		// Width is 61 dp per item plus 5 dp per gap plus 35 dp, with height -1 (match parent).
		// Three items give 183 + 10 + 35 = 228 dp. The column count equals the item count, so
		// every item sits in one row.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(61, getActivity()) * gridItems.size()+
				DensityUtils.dp2px(5, getActivity())*(gridItems.size()-1)+DensityUtils.dp2px(35, getActivity()), -1);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(DensityUtils.dp2px(61, getActivity()));
		gridView.setHorizontalSpacing(DensityUtils.dp2px(5, getActivity()));
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setNumColumns(gridItems.size());
	}
	/****************************************以下是View辅助方法end****************************************/	
	
	
	/****************************************以下是生命周期调用方法****************************************/
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	/**
	 * 暂停时取消传感器监听
	 */
	@Override
	public void onPause() {
		super.onPause();
		// Clearing loading lets the next onResume start a fresh layout thread.
		sensorManager.unregisterListener(mySensorEventListener);
		loading=false;
	}
	/**
	 * 恢复时注册传感器监听，并启动标签布局线程
	 */
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("NearFragment");
		registerSensors();
		// A thread starts only when labels exist and no start is flagged yet.
		if (labelsList.size()>0&&loading==false) {
			loading=true;
			startLayoutThread();
		}
	}
	@Override
	public void onStop() {
		super.onStop();
		// Unregistering is repeated here after onPause, and loading is cleared the same way.
		sensorManager.unregisterListener(mySensorEventListener);
		loading=false;
		MobclickAgent.onPageEnd("NearFragment");
	}
}
