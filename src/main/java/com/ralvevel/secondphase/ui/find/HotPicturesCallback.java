/*
 * Builds the banner carousel of ActivitysFragment from a hot-pictures reply. On return_code "1" it
 * replaces bannerPictures and sizes the banner layout. It then creates one full-size ImageView per
 * picture, loaded through the fragment's image loader, and records each picture id at the same
 * index. Finally it calls setupBannerPager. An empty list hides the banner, while a null result or
 * another code leaves the UI untouched.
 */
package com.ralvevel.secondphase.ui.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.bean.find.HotPictureResponse;
import com.ralvevel.secondphase.callback.Callback;
import com.ralvevel.secondphase.common.GlobalState;

class HotPicturesCallback implements Callback {
	final ActivitysFragment fragment;

	HotPicturesCallback(ActivitysFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(String result) {
		if (result != null) {
			com.google.gson.Gson parser = new com.google.gson.Gson();
			HotPictureResponse response = (HotPictureResponse) parser
					.fromJson(result, HotPictureResponse.class);
			if (response.getReturn_code().equals("1")) {
				this.fragment.bannerPictures.clear();
				this.fragment.bannerPictures = response.getHot();
				if (this.fragment.bannerPictures.size() > 0) {
					// banner height is a quarter of the stored global dimension
					RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
							-1, GlobalState.screenWidth / 4);
					// The -1 width is MATCH_PARENT, so the banner spans its parent. A screenWidth
					// of 1080 gives a height of 270.
					this.fragment.bannerLayout
							.setLayoutParams(bannerParams);
					// BannerAutoScroller does nothing while bannerImages is empty. defaultImageIds
					// is sized to the picture count so it stays index-aligned with the views.
					this.fragment.bannerImages.clear();
					this.fragment.defaultImageIds = new int[this.fragment.bannerPictures
							.size()];
					for (int i = 0; i < this.fragment.bannerPictures.size(); i++) {
						ImageView view = new ImageView(this.fragment
								.getActivity());
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								LinearLayout.LayoutParams.MATCH_PARENT);
						view.setLayoutParams(layoutParams);
						view.setScaleType(ImageView.ScaleType.FIT_XY);
						// Each image URL is baseUrl, then "activity_banner/", then the picture's
						// banner value.
						this.fragment.imageLoader.displayImage(
								AppConfig.baseUrl
										+ "activity_banner/"
										+ this.fragment.bannerPictures.get(i)
												.getBanner(), view,
								this.fragment.displayOptions);
						this.fragment.bannerImages.add(view);
						// defaultImageIds[i] holds the id of the picture shown in bannerImages[i].
						this.fragment.defaultImageIds[i] = this.fragment.bannerPictures
								.get(i).getId();
					}
					// The pager is set up only after every banner view has been created and added.
					this.fragment.setupBannerPager();
				} else {
					this.fragment.bannerLayout.setVisibility(View.GONE);
				}
			} else {
				return;
			}
		} else {
			return;
		}
	}
}
