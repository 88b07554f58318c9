/*
 * Hosts a three-tab screen (patch, card, gift), with one fragment per tab and a sliding indicator
 * under the tabs. onCreate reads the starting counts and tab from the intent, registers
 * LuckyCardReceiver for four actions, builds the views and shows the first tab. onResume fetches
 * the probability constants through ConstantsCallback. The static counts are then changed by the
 * receiver as broadcasts arrive. When the user presses back or the title bar's left button, the
 * remaining counts are sent to the server, and UpdatePropCallback closes the screen on success.
 */
package com.ralvevel.secondphase.ui.luckycard;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.bean.GetconstantProps;
import com.ralvevel.secondphase.common.BaseFragment;
import com.ralvevel.secondphase.common.GlobalState;
import com.ralvevel.secondphase.listener.StringCallback;
import com.ralvevel.secondphase.callback.RequestManager;
import com.ralvevel.secondphase.ui.fragment.luckycard.LuckCardFragment;
import com.ralvevel.secondphase.ui.fragment.luckycard.LuckGiftFragment;
import com.ralvevel.secondphase.ui.fragment.luckycard.LuckPatchFragment;
import com.ralvevel.secondphase.util.ViewUtils;
import com.ralvevel.secondphase.views.titlebar.TitleBarView;

import java.util.ArrayList;

public class LuckyCardActivity extends BaseFragment implements View.OnClickListener {
    private LinearLayout tabContainer;
    private TextView cardTab;
    private TextView patchTab;
    private TextView giftTab;
    private ImageView indicator;
    /**
     * Distance the indicator travels per tab, set in adjustIndicator. The patch, card and gift
     * positions are x offsets 0, tabStep and 2 * tabStep.
     */
    private int tabStep = 0;
    private int containerWidth = 0;
    /**
     * Half the width difference between the card tab and the patch tab. If the card tab is 200
     * wide and the patch tab 180, this is 10.
     */
    private int indicatorMargin = 0;
    RelativeLayout cardTabLayout;
    RelativeLayout patchTabLayout;
    RelativeLayout giftTabLayout;
    TextView cardBadge;
    TextView giftBadge;
    /**
     * Counters since the matching badge was last cleared. cardBadge shows patchCount and giftBadge
     * shows giftCount.
     */
    int patchCount = 0;
    int giftCount = 0;
    /**
     * Created at field initialisation so it exists when onCreate registers it. It is unregistered
     * in onDestroy.
     */
    private BroadcastReceiver receiver = new LuckyCardReceiver(this);
    private LuckPatchFragment patchFragment;
    private LuckCardFragment cardFragment;
    private LuckGiftFragment giftFragment;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Read from the "fragmentChoose" extra and uses the same 1 to 3 numbering as currentTab. Any
     * other value, including the default 0, makes switchFragment commit an empty transaction, so
     * no fragment is shown.
     */
    private int initialTab;
    // 1代表patchTab,2代表cardTab,3代表giftTab
    private int currentTab = 1;
    /**
     * These counts are static and shared with LuckyCardReceiver. Each new instance overwrites the
     * first three from its intent.
     */
    public static int fragmentNum;
    public static int luckNum;
    public static int giftNum;
    public static int fragmentsPerTime;
    GetconstantProps constants;
    /**
     * The gift and card fragments seen as StringCallback, so the receiver can push new values to
     * them.
     */
    StringCallback giftView;
    StringCallback cardView;
    /**
     * Cumulative percentage thresholds filled by ConstantsCallback. They stay zero until the first
     * constants reply arrives.
     */
    int oneGiftThreshold;
    int twoGiftThreshold;
    int threeGiftThreshold;

    // 初始化标题栏
    private void initTitleBar() {
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        titleBarView.setLeftBarType(1);
        titleBarView.setRightBarType(0);
        titleBarView.setTitle("礼物合成");
        titleBarView.setOnTitleBarClickListener(new TitleBarClickHandler(this));
    }

    private void animateIndicator(int start, int end) {
        // Moves the indicator from x offset start to end in 200 ms. setFillAfter keeps it at the
        // end, so each following animation must start from the offset of the tab shown, which is
        // why callers choose start from currentTab.
        TranslateAnimation ta = new TranslateAnimation(start, end, 0, 0);
        ta.setFillAfter(true);
        ta.setDuration(200);
        indicator.startAnimation(ta);
    }

    private void adjustIndicator(View v) {
        // The indicator takes the width of the given view and a height of 5. Its left margin
        // centres the tab container on screen and then subtracts indicatorMargin. For example,
        // with a screen width of 1080, a container width of 900 and a margin of 10, the left
        // margin is 80.
        tabStep = ViewUtils.getViewWidth(v) - indicatorMargin;

        LinearLayout.LayoutParams cursorParams = new LinearLayout.LayoutParams(ViewUtils.getViewWidth(v), 5);
        cursorParams.setMargins(
                (GlobalState.screenWidth - containerWidth) / 2 - indicatorMargin,
                0, 0, 0);
        indicator.setLayoutParams(cursorParams);
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Missing extras leave the three counts at 0.
        fragmentNum = extras.getInt("person_fragment_num", 0);
        luckNum = extras.getInt("person_luck_num", 0);
        giftNum = extras.getInt("person_gift_num", 0);
        initialTab = extras.getInt("fragmentChoose");
    }

    private void registerActionReceiver() {
        // These are the four actions LuckyCardReceiver handles. Any other action is not delivered
        // to it.
        IntentFilter filter = new IntentFilter();
        filter.addAction("LuckyCard");
        filter.addAction("LuckyPatch");
        filter.addAction("CannotClick");
        filter.addAction("CanClick");
        registerReceiver(receiver, filter);
    }

    private void initViews() {
        // 找到顶部的标签页容器
        tabContainer = (LinearLayout) findViewById(R.id.tab_container);
        // 找到三个标签页
        patchTab = (TextView) findViewById(R.id.tab_patch_textview);
        cardTab = (TextView) findViewById(R.id.tab_card_textview);
        giftTab = (TextView) findViewById(R.id.tab_gift_textview);
        // 找到两个小红点
        cardBadge = (TextView) findViewById(R.id.card_badge);
        giftBadge = (TextView) findViewById(R.id.gift_badge);

        // 找到三个标签布局和底部的指示器
        giftTabLayout = (RelativeLayout) findViewById(R.id.gift_relative_layout);
        cardTabLayout = (RelativeLayout) findViewById(R.id.card_relative_layout);
        patchTabLayout = (RelativeLayout) findViewById(R.id.patch_relative_layout);
        indicator = (ImageView) findViewById(R.id.indicator_imageview);

        // 给三个标签页添加监听器
        patchTabLayout.setOnClickListener(this);
        giftTabLayout.setOnClickListener(this);
        cardTabLayout.setOnClickListener(this);

        // 获取容器宽度
        containerWidth = ViewUtils.getViewWidth(tabContainer);
        // 计算indicator的边距
        indicatorMargin = (ViewUtils.getViewWidth(cardTabLayout) - ViewUtils
                .getViewWidth(patchTabLayout)) / 2;
        // 设置indicator的宽度
        adjustIndicator(cardTabLayout);

        patchFragment = new LuckPatchFragment();
        cardFragment = new LuckCardFragment();
        giftFragment = new LuckGiftFragment();
        // The list order must match tab numbers 1 to 3, because onClick picks
        // fragments.get(currentTab - 1).
        fragments = new ArrayList<Fragment>();
        fragments.add(patchFragment);
        fragments.add(cardFragment);
        fragments.add(giftFragment);

        // The receiver reaches the fragments only through these two fields, so they must be set
        // before any LuckyCard broadcast is handled.
        giftView = giftFragment;
        cardView = cardFragment;
        // Gives the gift fragment the starting gift count from the intent before any tab is shown.
        giftView.onComplete(String.valueOf(giftNum));

        switchFragment();

    }

    private void switchFragment() {
        fragmentManager = this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();

        // Case 1 needs no animation or recolouring, because the indicator starts at offset 0 and
        // currentTab already defaults to 1.
        switch (initialTab) {
        case 1:
            fragmentTransaction.replace(R.id.main_fragment, patchFragment);
            break;
        case 2:
            animateIndicator(0, tabStep);
            giftTab.setTextColor(Color.parseColor("#ffCCCCCC"));
            patchTab.setTextColor(Color.parseColor("#ffCCCCCC"));
            cardTab.setTextColor(Color.parseColor("#ffe26542"));
            currentTab = 2;
            fragmentTransaction.replace(R.id.main_fragment, cardFragment);
            break;
        case 3:
            animateIndicator(tabStep, tabStep * 2);
            cardTab.setTextColor(Color.parseColor("#ffCCCCCC"));
            patchTab.setTextColor(Color.parseColor("#ffCCCCCC"));
            giftTab.setTextColor(Color.parseColor("#ffe26542"));
            currentTab = 3;
            fragmentTransaction.replace(R.id.main_fragment, giftFragment);
            break;
        }
        fragmentTransaction.commit();

    }

    /**
     * 从服务器获取合成礼物的概率值
     */
    private void requestConstants() {
        // The constants request carries no parameters. The URL ends with a bare "?".
        String url = AppConfig.baseUrl + "PropAction_getconstant_props.action"
                + "?";
        RequestManager requestManager = new RequestManager();
        requestManager.setCallback(new ConstantsCallback(this));
        requestManager.request(this, url);
    }

    /**
     * Called from the back key and from the title bar handler. It sends the current static counts,
     * and the activity finishes only if UpdatePropCallback sees a success code.
     */
    final void requestUpdateProp() {
        String url = AppConfig.baseUrl + "PropAction_updateProp.action"
                + "?user_id=" + AppConfig.userId + "&fragment_rest="
                + String.valueOf(fragmentNum) + "&card_rest="
                + String.valueOf(luckNum) + "&gift_rest="
                + String.valueOf(giftNum);
        RequestManager requestManager = new RequestManager();
        requestManager.setCallback(new UpdatePropCallback(this));
        requestManager.request(this, url);
    }

    @Override
    public void onClick(View v) {
        // The transaction is committed even when the clicked tab is already shown, in which case
        // it is empty.
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        switch (v.getId()) {
        case R.id.card_relative_layout:
            if (currentTab != 2) {
                if (currentTab == 1)
                    animateIndicator(0, tabStep);
                if (currentTab == 3)
                    animateIndicator(tabStep * 2, tabStep);
                giftTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                patchTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                cardTab.setTextColor(Color.parseColor("#ffe26542"));
                // 获得页卡的切换
                currentTab = 2;
                // Opening the card tab clears the patch counter and hides cardBadge. The next
                // LuckyPatch broadcast then counts from 1 again.
                patchCount = 0;
                cardBadge.setVisibility(View.INVISIBLE);
                fragmentTransaction.replace(R.id.main_fragment,
                        fragments.get(currentTab - 1));
            }
            break;
        case R.id.gift_relative_layout:
            if (currentTab != 3) {
                if (currentTab == 1)
                    animateIndicator(0, tabStep * 2);
                if (currentTab == 2)
                    animateIndicator(tabStep, tabStep * 2);
                cardTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                patchTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                giftTab.setTextColor(Color.parseColor("#ffe26542"));
                // 获得页卡的切换
                currentTab = 3;
                // Opening the gift tab resets the gift badge in the same way.
                giftCount = 0;
                giftBadge.setVisibility(View.INVISIBLE);
                fragmentTransaction.replace(R.id.main_fragment,
                        fragments.get(currentTab - 1));
            }
            break;
        case R.id.patch_relative_layout:
            if (currentTab != 1) {
                // Returning to the patch tab resets no counter, because patches have no badge of
                // their own.
                if (currentTab == 2)
                    animateIndicator(tabStep, 0);
                if (currentTab == 3)
                    animateIndicator(tabStep * 2, 0);
                cardTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                giftTab.setTextColor(Color.parseColor("#ffCCCCCC"));
                patchTab.setTextColor(Color.parseColor("#ffe26542"));
                currentTab = 1;
                fragmentTransaction.replace(R.id.main_fragment,
                        fragments.get(currentTab - 1));
            }
            break;
        }
        fragmentTransaction.commit();
    }

    /**
     * readIntentExtras must run before initViews, because initViews sends giftNum to the gift
     * fragment and switchFragment reads initialTab.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_card);
        initTitleBar();
        readIntentExtras();
        registerActionReceiver();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            requestUpdateProp();
            break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        // Constants are fetched on every resume, so the thresholds follow the latest server
        // values.
        super.onResume();
        requestConstants();
    }

}
