/*
 * Shows a fixed list of views as ViewPager pages, one view per position. instantiateItem adds the
 * view at that position to the container and returns it, which the identity check in
 * isViewFromObject relies on; destroyItem removes it again. Both casts assume the container is a
 * ViewPager.
 */
package com.ralvevel.secondphase.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter{
    private ArrayList<View> views;
    private Context context;

    public MyPagerAdapter(){

    }

    public MyPagerAdapter(Context context,ArrayList<View> views){
        this.context = context;
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }


    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager)container).addView(views.get(position));
        return views.get(position);
    }
}
