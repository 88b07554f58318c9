/*
 * Dispatches clicks on the personal page by view id. It opens the action, level, label and lucky
 * card screens, refreshes the page, or toggles the extra label rows. The lucky card intent is
 * built up front, and the three tab cases that use it differ only in their fragmentChoose value.
 * The counts and label lists it forwards are fragment fields filled earlier by LuckyCardCallback
 * and LabelListCallback.
 */
package com.ralvevel.secondphase.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.main.ActionActivity;
import com.ralvevel.newfind.utils.AppConfig;
import com.ralvevel.secondphase.ui.activity.LabelActivity;
import com.ralvevel.secondphase.ui.activity.LevelActivity;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;

class PersonalClickListener implements View.OnClickListener {

    final PersonalFragment fragment;

    PersonalClickListener(PersonalFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Built on every click but started only by the all_props, all_album and all_gift cases;
        // the other cases create their own intents.
        Intent intent = new Intent(fragment.getActivity(), LuckyCardActivity.class);

        switch (v.getId()) {
            case R.id.personal_dynamicLayout: // 动态
                Intent intentAction = new Intent(fragment.getActivity(),
                        ActionActivity.class);
                fragment.startActivity(intentAction);
                break;
            case R.id.settings: // 等级
                Intent levelIntent = new Intent(fragment.getActivity(), LevelActivity.class);
                // The level extra comes from static AppConfig state, not from the level parsed
                // into propsList.
                levelIntent.putExtra("level", AppConfig.level);
                fragment.startActivity(levelIntent);
                break;
            case R.id.updatePerson: // 刷新个人中心
                // An AsyncTask instance can execute only once, so each refresh builds a new task.
                // execute returns at once, so loadProfile runs while the task is still loading.
                PersonalDataTask dataTask = new PersonalDataTask(
                        fragment, fragment.getActivity(), fragment.profileUrl);
                dataTask.execute();
                fragment.loadProfile(fragment.profileUrl);

                break;
            case R.id.all_props: // 碎片
                // Each tab sends the count fields as ints. Because of the mapping in
                // LuckyCardCallback, luck_num gets card_rest and gift_num gets gift_rest.
                intent.putExtra("fragmentChoose", 1);
                // person_fragment_num receives albumCount, which LuckyCardCallback fills from
                // fragment_rest.
                intent.putExtra("person_fragment_num", fragment.albumCount);
                intent.putExtra("person_luck_num", fragment.giftCount);
                intent.putExtra("person_gift_num", fragment.tagCount);
                fragment.startActivity(intent);
                break;
            case R.id.all_album: // 福卡
                intent.putExtra("fragmentChoose", 2);
                intent.putExtra("person_fragment_num", fragment.albumCount);
                intent.putExtra("person_luck_num", fragment.giftCount);
                intent.putExtra("person_gift_num", fragment.tagCount);
                fragment.startActivity(intent);
                break;
            case R.id.all_gift: // 礼品
                intent.putExtra("fragmentChoose", 3);
                intent.putExtra("person_fragment_num", fragment.albumCount);
                intent.putExtra("person_luck_num", fragment.giftCount);
                intent.putExtra("person_gift_num", fragment.tagCount);
                fragment.startActivity(intent);
                break;
            case R.id.all_label: // 更改标签
                Intent labelActivity = new Intent(
                        fragment.getActivity().getApplicationContext(),
                        LabelActivity.class);
                // The two lists are passed as a pair: entry i of personId is the id of the label
                // at entry i of personTag.
                labelActivity.putStringArrayListExtra("personTag", fragment.labelNames);
                labelActivity.putStringArrayListExtra("personId", fragment.photoUrls);
                fragment.startActivity(labelActivity);
                break;
            case R.id.more_labels: // 展开标签
                // needsRefresh works as the collapsed flag: true means rows from index 3 on are
                // hidden and the button reads 展开. Rows 0 to 2 are never touched, so with 5 rows a
                // click shows or hides rows 3 and 4. With 3 or fewer rows, only the text and the
                // flag change.
                if (fragment.needsRefresh) {
                    fragment.moreLabelsButton.setText("收起");
                    fragment.needsRefresh = false;
                    for (int i = 3; i < fragment.labelRows.size(); i++) {
                        fragment.labelRows.get(i).setVisibility(View.VISIBLE);
                    }
                } else {
                    fragment.moreLabelsButton.setText("展开");
                    fragment.needsRefresh = true;
                    for (int i = 3; i < fragment.labelRows.size(); i++) {
                        fragment.labelRows.get(i).setVisibility(View.GONE);
                    }
                }
                break;

            default:
                break;
        }
    }
}
