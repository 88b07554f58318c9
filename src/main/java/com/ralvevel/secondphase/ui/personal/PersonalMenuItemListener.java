/*
 * Reacts to a menu choice on the personal fragment by showing one of two fixed toasts for
 * positions 0 and 1; the selected item is not read and other positions do nothing.
 */
package com.ralvevel.secondphase.ui.personal;

import com.ralvevel.secondphase.adapter.StringHolder;
import com.ralvevel.secondphase.util.OnMenuItemSelectedListener;
import com.ralvevel.secondphase.util.ToastUtil;

class PersonalMenuItemListener implements OnMenuItemSelectedListener {
    final PersonalFragment fragment;

    PersonalMenuItemListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(StringHolder item, int position) {
        if (position == 0) {
            ToastUtil.showToast(fragment.getActivity(), "点击了菜单");
        } else if (position == 1) {
            ToastUtil.showToast(fragment.getActivity(), "又点击了菜单");
        }
    }
}
