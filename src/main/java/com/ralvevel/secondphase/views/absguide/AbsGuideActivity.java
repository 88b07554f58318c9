/*
 * Builds its screen in code: onCreate calls onGuideInit, reads the subclass's pages into pages,
 * and places a ViewPager filled by GuideAdapter in a FrameLayout. When showIndicator is true, a
 * row of dots sits over the bottom center of the pager. The page-change listener redraws the dots
 * for the new position, or calls onGuideFinished on the extra blank page that GuideAdapter appends
 * when isExitEnabled is true. The subclass supplies every setting through the abstract methods,
 * which are read during onCreate or as pages change.
 */
package com.ralvevel.secondphase.views.absguide;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A guide: the subclass's pages, one picture each, swiped through in a pager, with an optional
 * row of indicator dots (id getPageControlId()). When exit is enabled, swiping past the last page
 * calls onGuideFinished().
 */
public abstract class AbsGuideActivity extends Activity {

    /**
     * Set once in onCreate and shared by the adapter, the page listener and the indicator, so all
     * three agree on the page count.
     */
    private List<GuidePage> pages;
    /**
     * Stays null when showIndicator is false; selectIndicator checks for that before touching it.
     */
    private LinearLayout indicator;

    public abstract List<GuidePage> getGuidePages();

    public abstract boolean showIndicator();

    public abstract Bitmap getIndicatorBitmap();

    public abstract Bitmap getSelectedIndicatorBitmap();

    public abstract void onGuideFinished();

    public abstract boolean isExitEnabled();

    public abstract int getPageControlId();

    public abstract void onGuideInit();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onGuideInit runs before getGuidePages, so a subclass can prepare its pages there.
        onGuideInit();
        pages = getGuidePages();
        FrameLayout root = new FrameLayout(this);
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(new GuideAdapter());
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the blank page that GuideAdapter adds when exit is enabled has the position
                // pages.size(); with 3 pages, swiping to position 3 finishes the guide.
                if (position == pages.size()) {
                    onGuideFinished();
                } else {
                    selectIndicator(position);
                }
            }
        });
        root.addView(pager);
        if (showIndicator()) {
            indicator = new LinearLayout(this);
            indicator.setId(getPageControlId());
            // One dot per real page; the blank exit page gets none.
            for (int i = 0; i < pages.size(); i++) {
                indicator.addView(new ImageView(this));
            }
            // Gives every dot its bitmap at once, with the first selected, to match the pager's
            // starting page.
            selectIndicator(0);
            root.addView(indicator, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
    }

    private void selectIndicator(int position) {
        if (indicator == null) {
            return;
        }
        // Every dot is reset on each call, so only the dot at position shows the selected bitmap;
        // the bitmap getters are called once per dot per page change.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ((ImageView) indicator.getChildAt(i)).setImageBitmap(
                    i == position ? getSelectedIndicatorBitmap() : getIndicatorBitmap());
        }
    }

    /** The pages, plus an empty one past the last when exit is enabled. */
    private class GuideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // isExitEnabled is asked each time the pager counts, so 3 pages with exit enabled give
            // a count of 4.
            return pages.size() + (isExitEnabled() ? 1 : 0);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page;
            if (position < pages.size()) {
                ImageView image = new ImageView(AbsGuideActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageDrawable(pages.get(position).image);
                page = image;
            } else {
                // Past the real pages, an empty view serves as the exit page.
                page = new View(AbsGuideActivity.this);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view that instantiateItem added, so it can be removed directly.
            container.removeView((View) object);
        }
    }
}
