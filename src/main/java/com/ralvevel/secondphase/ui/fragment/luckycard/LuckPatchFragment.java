/*
 * Runs the piece-composing screen, where a progress bar fills in rounds and each round consumes
 * fragmentsPerTime pieces from LuckyCardActivity. LuckPatchClickListener starts or pauses a run,
 * and startProgressThread launches a LuckPatchProgressTask that advances progress off the main
 * thread. LuckPatchHandler reacts to its end-of-round or stopped messages by updating labels,
 * starting the next round or returning to idle. The package-private fields are the state all of
 * these classes share.
 */
package com.ralvevel.secondphase.ui.fragment.luckycard;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvevel.secondphase.R;
import com.ralvevel.secondphase.ui.luckycard.LuckyCardActivity;
import com.ralvevel.secondphase.util.OptionsPopup;

public class LuckPatchFragment extends Fragment {
    // 幸运卡界面的碎片提供者
    ProgressBar progressBar;
    ImageView patchImage, actionImage;
    TextView statusText, totalText;
    boolean composeAll = true;// 全部合成，true；合成一张，false
    /**
     * total and remaining count rounds for the current run, costPerPatch is the piece cost
     * captured at start, progress runs from 0 to 100 within a round, and totalPieces is the piece
     * count shown in totalText.
     */
    int total, remaining, costPerPatch, progress, totalPieces;
    boolean running, stopRequested;
    Handler handler;
    private int counter = 0;

    public LuckPatchFragment() {
        running = true;
        stopRequested = true;
        // The handler created here is the one the progress thread posts its round messages to.
        handler = new LuckPatchHandler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lucky_patch, container,
                false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {

        totalText = (TextView) getView().findViewById(R.id.tv_count);
        totalPieces = LuckyCardActivity.fragmentNum;
        totalText.setText(String.valueOf(LuckyCardActivity.fragmentNum));

        progressBar = (ProgressBar) getView().findViewById(
                R.id.fragment_lucky_patch_main_pb);
        patchImage = (ImageView) getView().findViewById(
                R.id.fragment_lucky_patch_main_iv_patch);
        statusText = (TextView) getView().findViewById(
                R.id.fragment_lucky_patch_main_tv_status);
        actionImage = (ImageView) getView().findViewById(
                R.id.fragment_lucky_patch_main_iv_action);
        // Each view gets its own listener instance, and both dispatch on the clicked view's id.
        progressBar.setOnClickListener(new LuckPatchClickListener(this));
        actionImage.setOnClickListener(new LuckPatchClickListener(this));
    }

    final void startProgressThread() {
        // Each call starts a new thread, so callers reset progress and running first, as the click
        // listener and handler do.
        new Thread(new LuckPatchProgressTask(this)).start();
    }

    final void showChoicePopup() {
        String[] options = new String[] { "全部合成", "合成一张" };
        WindowManager.LayoutParams params = getActivity().getWindow()
                .getAttributes();
        params.alpha = 0.5f;
        getActivity().getWindow().setAttributes(params);

        OptionsPopup menuWindow = new OptionsPopup(getActivity(), options,
                true, null);
        menuWindow.setListener(new LuckPatchChoiceListener(this));
        menuWindow.showAtLocation(getActivity().getWindow().getDecorView()
                .getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        menuWindow
                .setOnDismissListener(new LuckPatchDismissListener(this));
    }
}
