/*
 * Applies the personal page data to the fragment's views, one message type per section. Message 1
 * fills the profile texts, level image and avatar from propsList.get(0). Messages 2 and 4 show the
 * beipai and pairen grids only when their lists are non-empty. Message 3 always sets the selfie
 * grid and picks its click listener by whether the list is empty, and 5 always sets the
 * similar-users grid. Each case reads the lists from the fragment fields and installs item click
 * listeners that reach the fragment through this handler.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.adaper.GiftGridAdapter;
import com.ralvevel.newfind.adaper.PhotoListAdapter;
import com.ralvevel.newfind.adaper.PictureGridAdapter;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.util.LevelImageSetter;

class PersonalHandler extends Handler {

    final PersonalFragment fragment;

    PersonalHandler(PersonalFragment f) {
        fragment = f;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // 个人信息
                Log.i("123","listAll111111111------------"+String.valueOf(fragment.propsList));
                // propsList.get(0) depends on message 1 being sent only after a successful load,
                // when PersonalDataTask has added exactly one map.
                fragment.schoolText.setText((CharSequence) fragment.propsList.get(0).get("job"));
                fragment.cityText.setText((CharSequence) fragment.propsList.get(0).get("state"));

                // 根据等级显示图片
                fragment.propsCount = Integer.parseInt(String.valueOf(fragment.propsList.get(0).get("level")));
                LevelImageSetter levelSetter = new LevelImageSetter();
                levelSetter.setLevelImage(fragment.settingsButton, fragment.propsCount);

                fragment.jobText.setText((CharSequence) fragment.propsList.get(0).get("personal_profile"));
                fragment.nameText.setText((CharSequence) fragment.propsList.get(0).get("name1"));
                fragment.ageText.setText((CharSequence) fragment.propsList.get(0).get("signature"));
                // The avatar URL is baseUrl + "user_icon/" + the icon value, so an icon a.png
                // loads baseUrl + user_icon/a.png. A null value falls back to the head_boy
                // drawable.
                if (fragment.propsList.get(0).get("user_icon") != null) {
                    fragment.imageLoader.displayImage(AppConfig.baseUrl + "user_icon/"
                            + fragment.propsList.get(0).get("user_icon").toString(), fragment.avatar, fragment.imageOptions);
                } else {
                    fragment.avatar.setImageResource(R.drawable.head_boy);
                }
                Log.i("123", "user_icon---------" + AppConfig.baseUrl + "user_icon/" + fragment.propsList.get(0).get("user_icon"));
                Log.i("123","listAll2222222222---------"+String.valueOf(fragment.propsList));
                break;
            case 2: // 被拍
                Log.i("123","listBeipai------------"+String.valueOf(fragment.dynamicList));
                // An empty beipai list sets no adapter and leaves firstGridContainer at its
                // current visibility.
                if (fragment.dynamicList.size() != 0) {
                    fragment.firstGridContainer.setVisibility(View.VISIBLE);
                    PictureGridAdapter gridAdapter = new PictureGridAdapter(fragment.getActivity(),
                            fragment.dynamicList, fragment.cookieBuffer);
                    fragment.albumGrid.setAdapter(gridAdapter);
                    fragment.albumGrid.setOnItemClickListener(new AlbumItemClickListener(this));
                }
                break;
            case 3: // 自拍
                Log.i("123","listZipai------------"+fragment.tagList.size());

                PhotoListAdapter amplifyAdapter = new PhotoListAdapter(fragment.getActivity(),
                        fragment.tagList, fragment.cookieBuffer);
                fragment.propsGrid.setAdapter(amplifyAdapter);
                // With no selfies, taps open the photo popup through AddPhotoItemClickListener.
                // With selfies, TagItemClickListener treats the last cell as the popup cell.
                if (fragment.tagList.size() != 0) {
                    fragment.propsGrid.setOnItemClickListener(new TagItemClickListener(this));
                } else {
                    fragment.propsGrid.setOnItemClickListener(new AddPhotoItemClickListener(this));
                }
                break;
            case 4: // 拍人
                Log.i("123","listPairen------------"+String.valueOf(fragment.giftList));
                // An empty pairen list sets no adapter and leaves secondGridContainer at its
                // current visibility.
                if (fragment.giftList.size() != 0) {
                    fragment.secondGridContainer.setVisibility(View.VISIBLE);
                    PictureGridAdapter gridAdapter = new PictureGridAdapter(fragment.getActivity(),
                            fragment.giftList, fragment.cookieBuffer);
                    fragment.tagGrid.setAdapter(gridAdapter);
                    fragment.tagGrid.setOnItemClickListener(new PairenItemClickListener(this));
                }
                break;
            case 5: // 相似
                Log.i("123","listXiangsi-----------------"+String.valueOf(fragment.albumList));
                GiftGridAdapter amplifyAdapter1 = new GiftGridAdapter(fragment.getActivity(),fragment.albumList, fragment.cookieBuffer);

                fragment.giftGrid.setAdapter(amplifyAdapter1);
                // The similar-users grid gets an adapter and a listener even when albumList is
                // empty; XiangsiItemClickListener ignores out-of-range taps.
                fragment.giftGrid.setOnItemClickListener(new XiangsiItemClickListener(this));
                break;
        }
        // Called for every what, including values the switch skips; the base Handler
        // implementation does nothing with them.
        super.handleMessage(msg);
    }
}
