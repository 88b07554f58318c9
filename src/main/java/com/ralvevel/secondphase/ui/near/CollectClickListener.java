/*
 * Opens the collect screen from the near fragment with request code 10, so the result comes back
 * to the fragment's own onActivityResult.
 */
package com.ralvevel.secondphase.ui.near;

import android.content.Intent;
import android.view.View;

class CollectClickListener implements View.OnClickListener {
    
    final NearFragment fragment;
    
    CollectClickListener(NearFragment nearFragment) {
        fragment = nearFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), CollectActivity.class);
        fragment.startActivityForResult(intent, 10);
    }
}
