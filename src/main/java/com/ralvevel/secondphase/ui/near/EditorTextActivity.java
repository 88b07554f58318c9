/*
 * Composes a text post with one picture: the user types text, inserts emoji from a two-page pager,
 * picks a gender and can open the address chooser. The title-bar listener and text watcher are
 * separate classes that hold this activity. uploadPost fills postParams and uploadUrl, then sends
 * message 1 to EditorPostHandler. uploadPicture sends the image at AppConfig.watermarkPath with
 * those params and the stored cookie, so uploadPost must run first. Upload progress, success and
 * failure go to the same handler as messages 5, 2 and 4.
 */
package com.ralvevel.secondphase.ui.near;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.huanxin.ExpandGridView;
import com.ralvevel.newfind.huanxin.ExpressionAdapter;
import com.ralvevel.newfind.huanxin.ExpressionPagerAdapter;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.DialogUtils;
import com.ralvevel.newfind.utils.FileUploader;
import com.ralvevel.newfind.utils.UploadListener;
import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.common.BaseActivity;
import com.ralvevel.secondphase.util.DebugLog;
import com.ralvevel.secondphase.util.StringUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;
import java.io.File;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorTextActivity extends BaseActivity
        implements ViewPager.OnPageChangeListener, View.OnClickListener,
        View.OnFocusChangeListener, UploadListener {

    private TitleBarView titleBar;
    EditText contentEdit;

    private ImageView keyboardIcon, maleIcon, femaleIcon, photoIcon, emojiIcon;
    private LinearLayout genderLayout, addressLayout;
    String gender = "1";//性别  1男  2女
    private TextView addressText;

    private List<View> pageViews;
    /**
     * One page indicator per emoji page, parallel to pageViews; index 0 starts selected.
     */
    private ImageView[] dotViews;
    private LinearLayout dotContainer, emojiContainer, emojiPanel;
    /**
     * Indicator dot size and margin in pixels, scaled from a 1080-pixel-wide design.
     */
    private int emojiSize, emojiMargin;
    private int screenWidth;
    List<String> expressions;
    private InputMethodManager inputManager;
    private ViewPager emojiPager;
    private RelativeLayout emojiRoot;
    /**
     * Static so it can be written without this instance; onCreate seeds it from AppConfig, and
     * onResume shows its current value, e.g. on return from the address chooser.
     */
    public static String address;

    Dialog loadingDialog;

    /**
     * Filled by uploadPost and sent as form fields by uploadPicture.
     */
    private Map<String, String> postParams = new HashMap<String, String>();// 发表时的参数
    private String uploadUrl;
    String postType = null;
    private String toUserId;
    TextView countText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.near_text);
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // Scale factor is width / 1080 to six places: a 1080 px screen gives 1.0, so 17 px dots
        // with 9 px margins; 720 px gives 0.666667, so 11 px dots and 6 px margins after
        // truncation to int.
        emojiSize = (int) (divide2(screenWidth, 1080, 6) * 17.0);
        emojiMargin = (int) (divide2(screenWidth, 1080, 6) * 9.0);
        // Type '1' hides the gender choice and posts with the user's own gender and id; any other
        // value posts the gender picked here. equals is called on it, so the intent must carry a
        // type extra.
        postType = getIntent().getStringExtra("type");
        address = AppConfig.address;
        initTitleBar();
        initViews();
        initExpressionData();
        initDots();

        emojiPager.setOnPageChangeListener(this);
        emojiPager.setAdapter(new ExpressionPagerAdapter(pageViews, context));
        hideSoftInput();
    }

    /**
     * Divides BigDecimals built from the decimal strings, rounding half up to scale places, e.g.
     * 720 / 1080 at scale 6 gives 0.666667. A divisor of 0 throws ArithmeticException.
     */
    public double divide2(int dividend, int divisor, int scale){
        BigDecimal decimal1 = new BigDecimal(Double.toString(dividend));
        BigDecimal decimal2 = new BigDecimal(Double.toString(divisor));

        return decimal1.divide(decimal2, scale, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
    }

    private void initTitleBar() {
        titleBar = (TitleBarView) findViewById(R.id.titlebar);
        titleBar.setLeftBarType(1);
        titleBar.setRightBarType(2);
        titleBar.setTitle("编辑文字");
        titleBar.setRightText("发布");
        titleBar.setOnTitleBarClickListener(new EditorTopBarListener(this));
    }

    private void updateDots(int position) {
        for (int i = 0; i < dotViews.length; i++) {
            if (i == position) {
                dotViews[i].setImageResource(R.drawable.page_select);
            } else {
                dotViews[i].setImageResource(R.drawable.page_normal);
            }
        }
    }

    private void initViews() {
        contentEdit = (EditText) findViewById(R.id.nearhome_share_et_content);
        countText = (TextView) findViewById(R.id.id_editor_count);
        emojiPanel = (LinearLayout) findViewById(R.id.id_near_editor_adv);
        emojiPager = (ViewPager) findViewById(R.id.nearlogin_file_cover_viewpager);
        dotContainer = (LinearLayout) findViewById(R.id.nearlogin_file_iv_image);
        emojiContainer = (LinearLayout) findViewById(R.id.nearhome_share_ll_emoji);
        keyboardIcon = (ImageView) findViewById(R.id.nearhome_share_iv_keyboard);
        maleIcon = (ImageView) findViewById(R.id.near_editor_male_icon);
        femaleIcon = (ImageView) findViewById(R.id.near_editor_female_icon);
        emojiRoot = (RelativeLayout) findViewById(R.id.id_editor_emoji_icon);
        photoIcon = (ImageView) findViewById(R.id.nearhome_share_iv_image);
        emojiIcon = (ImageView) findViewById(R.id.nearhome_share_iv_emoji);
        emojiIcon.setOnClickListener(this);
        contentEdit.setOnClickListener(this);
        keyboardIcon.setOnClickListener(this);
        maleIcon.setOnClickListener(this);
        femaleIcon.setOnClickListener(this);
        contentEdit.addTextChangedListener(new EditorTextWatcher(this));
        contentEdit.setOnFocusChangeListener(this);
        genderLayout = (LinearLayout) findViewById(R.id.near_editor_gender);
        addressLayout = (LinearLayout) findViewById(R.id.editor_location_address);
        addressText = (TextView) findViewById(R.id.nearhome_share_right_address);
        addressLayout.setOnClickListener(this);

        if(postType.equals("1")) {
            genderLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化表情布局
     */
    private void initExpressionData() {
        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Names ee_1 to ee_36; createExpressionPage reads index 35, so the list must hold at least
        // 36 names.
        expressions = createExpressionList(36);
        pageViews = new ArrayList<View>();
        View viewOne = createExpressionPage(1);
        View viewTwo = createExpressionPage(2);
        pageViews.add(viewOne);
        pageViews.add(viewTwo);
    }

    /**
     * Page 1 gets indices 0-19 (ee_1..ee_20) and page 2 gets indices 20-34 (ee_21..ee_35), because
     * subList's end index is exclusive; with ee_36 appended, that gives 21 and 16 cells.
     */
    private View createExpressionPage(int page) {
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = (ExpandGridView)view.findViewById(R.id.gridview);
        List<String> list = new ArrayList<String>();
        if(page == 1) {
            list.clear();
            list.addAll(expressions.subList(0, 20));
        } else if(page == 2) {
            list.clear();
            list.addAll(expressions.subList(20, expressions.size() - 1));
        }
        list.add(expressions.get(35));//每一页末尾都追加最后一个表情项
        ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, list);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener(new EditorSmileItemClickListener(this, expressionAdapter));
        return view;
    }

    public List<String> createExpressionList(int size) {
        List<String> list = new ArrayList<String>();
        for(int i = 1; i <= size; i++) {
            list.add("ee_" + i);
        }
        return list;
    }

    private void initDots() {
        // One dot per page, two with the pages built in initExpressionData, so this must run after
        // it.
        dotViews = new ImageView[pageViews.size()];
        for (int i = 0; i < pageViews.size(); i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(emojiSize, emojiSize);
            params.leftMargin = emojiMargin;
            params.rightMargin = emojiMargin;
            params.topMargin = emojiMargin;
            params.bottomMargin = emojiMargin;
            imageView.setLayoutParams(params);
            imageView.setImageResource(R.drawable.page_normal);
            dotContainer.addView(imageView);
            dotViews[i] = imageView;
        }
        // Marks page 0, which the pager shows first.
        dotViews[0].setImageResource(R.drawable.page_select);
    }

    /**
     * Hides the keyboard only when a view has focus and is attached to a window, since a window
     * token is needed.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(((Activity) context).getCurrentFocus() != null && ((Activity) context).getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(((Activity) context)
                    .getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN exactly;
     * otherwise hides the keyboard for the focused view, if there is one.
     */
    public void hideKeyboardIfShown() {
        if (this.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
        } else {
            if (getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
        // The emoji and keyboard icons swap in these three branches: showing one hides the other.
        if(v.getId() == R.id.nearhome_share_iv_emoji) {
            hideKeyboardIfShown();
            emojiContainer.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.VISIBLE);
            emojiIcon.setVisibility(View.GONE);
        } else if(v.getId() == R.id.nearhome_share_et_content) {
            inputManager.showSoftInput(contentEdit, 0);
            emojiContainer.setVisibility(View.GONE);
            emojiIcon.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.GONE);
        } else if(v.getId() == R.id.nearhome_share_iv_keyboard) {
            inputManager.showSoftInput(contentEdit, 0);
            emojiContainer.setVisibility(View.GONE);
            emojiIcon.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.GONE);
        } else if(v.getId() == R.id.near_editor_male_icon) {
            maleIcon.setImageResource(R.drawable.near_male_orange);
            femaleIcon.setImageResource(R.drawable.near_female_gray);
            // If the text box had focus, clearing it runs onFocusChange with false, which hides
            // the emoji row and panel.
            gender = "1";
            contentEdit.clearFocus();
        } else if(v.getId() == R.id.near_editor_female_icon) {
            femaleIcon.setImageResource(R.drawable.near_female_orange);
            maleIcon.setImageResource(R.drawable.near_male_gray);
            gender = "2";
            contentEdit.clearFocus();
        } else if(v == addressLayout) {
            ActivityNavigator.startActivity(context, AddressChooseActivity.class);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // 改变点点
        updateDots(position % pageViews.size());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus shows the emoji toggle row with the emoji icon but keeps the panel itself
        // closed; losing focus hides both.
        if(hasFocus) {
            DebugLog.log("dev", "获取焦点");
            emojiContainer.setVisibility(View.GONE);
            emojiRoot.setVisibility(View.VISIBLE);
            emojiIcon.setVisibility(View.VISIBLE);
            keyboardIcon.setVisibility(View.GONE);
            contentEdit.requestFocus();
        }  else {
            DebugLog.log("dev", "失去焦点");
            emojiRoot.setVisibility(View.GONE);
            emojiContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        addressText.setText(address);
    }

    /**
     * Relies on uploadPost having set uploadUrl and postParams. The loading dialog is dismissed in
     * onUploadSuccess.
     */
    final void uploadPicture() {
        loadingDialog = DialogUtils.createLoadingDialog(context, "加载中...");
        loadingDialog.show();
        // The stored cookie, empty if none is saved, is handed to the uploader with the request.
        SharedPreferences sp = this.getSharedPreferences("SP", Context.MODE_PRIVATE);
        StringBuffer sb = new StringBuffer(sp.getString("cookie", ""));
        FileUploader fileUploader = FileUploader.getInstance();
        fileUploader.setUploadListener(this);
        Bitmap b =  BitmapFactory.decodeFile(AppConfig.watermarkPath);
        // decodeFile returns null for an unreadable file, in which case no height is logged.
        String hi = b != null ? String.valueOf(b.getHeight()) : "null";
        DebugLog.log("picture", AppConfig.watermarkPath + "," + hi);
        fileUploader.upload(new File(AppConfig.watermarkPath), "picture", uploadUrl, postParams,sb);
    }

    /**
     * Null or empty text is sent as an empty content field. Nothing is uploaded here; message 1
     * goes to the handler instead.
     */
    void uploadPost(String text) {
        if(StringUtils.isEmpty(text)) {
            text = "";
        }
        if(postType.equals("1")) {
            toUserId = AppConfig.userId;
            postParams.put("gender", AppConfig.gender);
        } else {
            toUserId = "";
            postParams.put("gender", gender);
        }

        postParams.put("from_user_id", AppConfig.userId);
        postParams.put("to_user_id",toUserId);
        postParams.put("longitude", AppConfig.longitude);
        postParams.put("latitude", AppConfig.latitude);
        postParams.put("flg", "0");
        postParams.put("content",text);
        postParams.put("retention_time", "0");
        postParams.put("address", address);
        uploadUrl = AppConfig.baseUrl + "NearAction_uploadPicture.action";
        handler.sendEmptyMessage(1);
    }

    /**
     * Uploader callbacks are passed to EditorPostHandler as messages, with what codes 5, 2 and 4
     * for progress, success and error.
     */
    @Override
    public void onUploadProgress(int progressInKB) {
        Message msg = Message.obtain();
        msg.what = 5;
        msg.arg1 = progressInKB;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadSuccess(int uploadedFileCount, String serverResponse) {
        loadingDialog.dismiss();
        Message msg = Message.obtain();
        msg.what = 2;
        msg.arg1 = uploadedFileCount;
        msg.obj = serverResponse;
        handler.sendMessage(msg);
    }

    @Override
    public void onUploadError(int error) {
        Message msg = Message.obtain();
        msg.what = 4;
        msg.arg1 = error;
        handler.sendMessage(msg);
    }

    /**
     * As a field initializer it is created when the activity object is constructed, before
     * onCreate, so the upload callbacks find it set.
     */
    Handler handler = new EditorPostHandler(this);

}
