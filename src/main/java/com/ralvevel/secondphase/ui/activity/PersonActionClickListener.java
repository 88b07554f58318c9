/*
 * Click handler for the profile screen's buttons, dispatching on the view id. Depending on the
 * button, it opens the level screen, reloads profile data, shows the add-label dialog, closes the
 * screen or runs the main action. The main action depends on activity.relation, which
 * CommunicationTask sets to 1, 2 or 3. Relation 0 opens ActionActivity, 1 opens a chat using the
 * loaded name and icon, 2 shows a blacklist toast and 3 opens QiurenshiActivity.
 */
package com.ralvevel.secondphase.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvevel.newfind.R;
import com.ralvevel.newfind.huanxin.ChatActivity;
import com.ralvevel.newfind.main.ActionActivity;
import com.ralvevel.newfind.main.QiurenshiActivity;

import java.util.Map;

class PersonActionClickListener implements android.view.View.OnClickListener {

    PersonActionClickListener(XiangSiPersonActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_xiangsi_person_notice:
                Intent level = new Intent(activity, LevelActivity.class);
                // The target user's id is passed under the "level" extra key.
                level.putExtra("level", activity.targetUserId);
                activity.startActivity(level);
                break;

            case R.id.tv_person_data:
                (new LoadPersonalDataTask(activity, activity)).execute(new Void[0]);
                break;

            case R.id.iv_package:
                // This id and iv_add_label_icon behave the same way: each shows a toast and then
                // opens the add-label dialog.
                Toast.makeText(activity, "点击了-----相似页面的————给TA贴标签", Toast.LENGTH_LONG).show();
                activity.showAddLabelDialog();
                break;

            case R.id.iv_back:
                activity.finish();
                break;

            case R.id.iv_add_label_icon:
                Toast.makeText(activity, "点击了-----相似页面的添加————标签", Toast.LENGTH_LONG).show();
                activity.showAddLabelDialog();
                break;

            case R.id.iv_person_action:
                // A relation value outside 0 to 3 matches no case, so the tap does nothing.
                switch (activity.relation) {
                    case 0:
                        intent = new Intent(activity, ActionActivity.class);
                        activity.startActivity(intent);
                        break;

                    case 1:
                        if (activity.userInfo == null || activity.userInfo.isEmpty()) {
                            break;
                        }
                        intent = new Intent(activity, ChatActivity.class);
                        Bundle bundle = new Bundle();
                        // This needs userInfo to hold its one entry from a successful load;
                        // otherwise the tap does nothing.
                        bundle.putString("name", ((Map) activity.userInfo.get(0)).get("name1")
                                .toString());
                        // The chat is keyed by targetUserId, while the name and icon come from the
                        // name1 and user_icon entries of the loaded user map.
                        bundle.putString("user_id", activity.targetUserId);
                        bundle.putString("chat_user_icon", ((Map) activity.userInfo.get(0)).get(
                                "user_icon").toString());
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        break;

                    case 2:
                        Toast.makeText(activity, "您与此人为黑名单关系", Toast.LENGTH_SHORT).show();
                        break;

                    case 3:
                        intent = new Intent(activity, QiurenshiActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("target_user_id", activity.targetUserId);
                        intent.putExtras(bundle2);
                        activity.startActivity(intent);
                        break;
                }
                break;

            default:
                break;
        }
    }

    final XiangSiPersonActivity activity;
    /**
     * Each relation branch assigns this field a new Intent before starting it.
     */
    private Intent intent;
}
