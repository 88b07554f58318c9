/*
 * Concrete guide screen built on AbsGuideActivity. It supplies three full-image pages from
 * function_intro_1 to function_intro_3, turns the page indicator off and returns no indicator
 * bitmaps, allows exiting, and finishes itself when the guide ends. It also passes pause and
 * resume to the Umeng MobclickAgent analytics.
 */
package com.ralvevel.secondphase.ui.setting;

import android.graphics.Bitmap;

import com.ralvevel.secondphase.common.ActivityNavigator;
import com.ralvevel.secondphase.views.absguide.AbsGuideActivity;

import java.util.ArrayList;
import java.util.List;

import com.ralvevel.secondphase.R;
public class FunctionIntroductionActivity extends AbsGuideActivity {

	@Override
    public boolean showIndicator() {
        // Goes together with both indicator bitmap getters below returning null.
        return false;
    }
	
	@Override
    public Bitmap getIndicatorBitmap() {
        return null;
    }

    @Override
    public void onGuideFinished() {
        // Closing the activity is the only action taken when the last page is finished.
        ActivityNavigator.finishCurrent(this);
    }
    
    @Override
    public boolean isExitEnabled() {
        return true;
    }

    @Override
    public int getPageControlId() {
        return R.id.commentCount;
    }

    @Override
    public Bitmap getSelectedIndicatorBitmap() {
        return null;
    }

    /**
     * No setup is done here before the pages are shown.
     */
    @Override
    public void onGuideInit() {
    }

	@Override
	public List<com.ralvevel.secondphase.views.absguide.GuidePage> getGuidePages() {
		// Pages are shown in list order, so the three drawables appear as intro 1, 2 and 3.
		List<com.ralvevel.secondphase.views.absguide.GuidePage> viewHolders = new ArrayList<com.ralvevel.secondphase.views.absguide.GuidePage>();
        com.ralvevel.secondphase.views.absguide.GuidePage Holder1 = new com.ralvevel.secondphase.views.absguide.GuidePage();
        Holder1.image = getResources().getDrawable(R.drawable.function_intro_1);
        viewHolders.add(Holder1);

        com.ralvevel.secondphase.views.absguide.GuidePage Holder3 = new com.ralvevel.secondphase.views.absguide.GuidePage();
        Holder3.image = getResources().getDrawable(R.drawable.function_intro_2);
        viewHolders.add(Holder3);

        com.ralvevel.secondphase.views.absguide.GuidePage Holder4 = new com.ralvevel.secondphase.views.absguide.GuidePage();
        Holder4.image = getResources().getDrawable(R.drawable.function_intro_3);
        viewHolders.add(Holder4);
        return viewHolders;
	}
	
	@Override
	protected void onPause() {
        super.onPause();
        // Each lifecycle call reaches MobclickAgent only after the framework method has run.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
}
