/*
 * Main-thread Handler that fills PersonalFragment's profile screen, where each msg.what value says
 * which of the fragment's lists is ready. Case 1 applies name, signature, avatar and background
 * from the first map in photoListOne. Cases 2 to 5 bind photoListFive, photoListFour,
 * photoListThree and photoListTwo to four grids, each with its own adapter and item click
 * listener. The handler reads the fragment's fields at handling time, so a list must be filled
 * before its message is posted. Each click listener receives this handler and reaches the fragment
 * through its fragment field.
 */
package com.ralvevel.newfind.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.GiftGridAdapter;
import com.ralvevel.newfind.adaper.PhotoListAdapter;
import com.ralvevel.newfind.adaper.PictureGridAdapter;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.newfind.utils.BackImageLoader;
import com.ralvevel.newfind.utils.ImageCache;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
class PersonalHandler extends Handler{
    
    final PersonalFragment fragment;
    
    PersonalHandler(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg){
        switch(msg.what){
        case 1:
        {
            Log.i("123", "listAll111111111------------"+String.valueOf(fragment.photoListOne + ""));
            // Only element 0 of photoListOne is read; an empty list makes get(0) throw here.
            fragment.nameView.setText((CharSequence) fragment.photoListOne.get(0).get("name1"));
            fragment.signView.setText((CharSequence) fragment.photoListOne.get(0).get("signature"));
            // A missing user_icon falls back to the bundled circle drawable; otherwise the stored
            // icon name is resolved under the user_icon/ path of AppConfig.baseUrl.
            if (fragment.photoListOne.get(0).get("user_icon")!=null) {
                fragment.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
                        + fragment.photoListOne.get(0).get("user_icon").toString(), fragment.roundAvatar, fragment.imageOptions);
            } else {
                fragment.roundAvatar.setImageResource(R.drawable.img_test_circle);
            }
            Log.i("123", "user_icon---------"+AppConfig.baseUrl + "user_icon/"
                    + fragment.photoListOne.get(0).get("user_icon") + "");
            if (fragment.photoListOne.get(0).get("backImage")!= null) {
                // The background is looked up in ImageCache by its URL string first. Only on a
                // miss is BackImageLoader started to fetch it with the cookie and apply it to
                // personalLayout. A missing backImage leaves the background as it was.
                Bitmap bitmap = ImageCache.getInstance().get(fragment.photoListOne.get(0).get("backImage").toString());
                if (bitmap != null) {
                    fragment.personalLayout.setBackground(new BitmapDrawable(bitmap));
                }else {
                    new BackImageLoader(fragment.getActivity(), fragment.photoListOne.get(0).get("backImage").toString(), fragment.cookie, fragment.personalLayout).execute();
                    Log.i("123", "背景链接地址：：：：："+fragment.photoListOne.get(0).get("backImage"));
                }
            }
            Log.i("123", "listAll2222222222---------"+String.valueOf(fragment.photoListOne + ""));
        }
        break;
        case 2:
            Log.i("123", "listBeipai------------"+String.valueOf(fragment.photoListFive + ""));
            // When photoListFive is empty, layoutOne keeps its current visibility and the grid
            // gets no adapter or listener.
            if (fragment.photoListFive.size()!=0) {
                fragment.layoutOne.setVisibility(View.VISIBLE);
                fragment.photoGridTwo.setAdapter(new PictureGridAdapter(fragment.getActivity(), fragment.photoListFive, fragment.cookie));
                fragment.photoGridTwo.setOnItemClickListener(new PersonalPhotoItemClickListener(this));
            }
            break;
        case 3:
            Log.i("123", "listZipai------------"+fragment.photoListFour.size());
            // This grid always gets an adapter. An empty list swaps GridItemClickListener for
            // PopupClickListener, so a tap on the empty grid does something different.
            fragment.photoGridOne.setAdapter(new PhotoListAdapter(fragment.getActivity(), fragment.photoListFour, fragment.cookie));
            if (fragment.photoListFour.size()!=0) {
                fragment.photoGridOne.setOnItemClickListener(new GridItemClickListener(this));
            } else {
                fragment.photoGridOne.setOnItemClickListener(new PopupClickListener(this));
            }
            break;
        case 4:
            Log.i("123", "listPairen------------"+String.valueOf(fragment.photoListThree + ""));
            // Same rule as case 2: layoutTwo is shown and the grid bound only when photoListThree
            // has items.
            if (fragment.photoListThree.size()!=0) {
                fragment.layoutTwo.setVisibility(View.VISIBLE);
                fragment.photoGridThree.setAdapter(new PictureGridAdapter(fragment.getActivity(), fragment.photoListThree, fragment.cookie));
                fragment.photoGridThree.setOnItemClickListener(new PhotoItemClickListener(this));
            }
            break;
        case 5:
            Log.i("123", "listXiangsi-----------------"+String.valueOf(fragment.photoListTwo + ""));
            // This grid is bound even when photoListTwo is empty.
            fragment.photoGridFour.setAdapter(new GiftGridAdapter(fragment.getActivity(), fragment.photoListTwo, fragment.cookie));
            fragment.photoGridFour.setOnItemClickListener(new SimilarUserClickListener(this));
            break;
        }
        // Values other than 1 to 5 match no case and only reach the base handleMessage.
        super.handleMessage(msg);
    }
}
