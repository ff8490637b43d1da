/*
 * Lays a toast-like panel over an activity's window that shows a gold-coin task's title and coin
 * count, with a button that navigates onward. attach must come first: it inflates the layout into
 * a new full-screen FrameLayout, adds that to the decor view and binds the annotated fields. show
 * fills those fields and makes the panel visible. unattach removes the overlay and clears every
 * reference, so show does nothing until attach runs again.
 */
package com.miratia.client.thcommonui.api.goldcoinstask.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.ifinance.share.lottery.points.growth.GoldCoinsTask;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.netenv.SLBUrl;

/**
 * Show GoldCoinsTask Toast
 */

public class GoldCoinsToast {
    /**
     * This is the attached activity's decor view, kept so unattach can remove the overlay from the
     * same parent.
     */
    private FrameLayout mParentView;
    private FrameLayout contentLayout;
    @BindView(R2.id.toastLayout)
    RelativeLayout toastLayout;
    @BindView(R2.id.toastTitleTextView)
    MiratiaTextView toastTitleTextView;
    @BindView(R2.id.coinsTextView)
    MiratiaTextView coinsTextView;
    @BindView(R2.id.frameContent)
    FrameLayout frameContent;

    /**
     * show sets this and onClickButton reads it. It is null before the first show and after
     * unattach.
     */
    public GoldCoinsTask goldCoinsTask;

    public interface GoldCoinsTaskListener {

        void onShowToast(GoldCoinsTask goldCoinsTask);

        void onToastDismiss();

    }

    @OnClick(R2.id.forwardButton)
    public void onClickButton(View view) {
        ForwardInfo info;
        // If there is no task yet, or the task has no ForwardInfo, a fallback is built with
        // forward type 2 and the task-list URL, so the button always navigates somewhere.
        if (goldCoinsTask != null && goldCoinsTask.getForwardInfo() != null) {
            info = goldCoinsTask.getForwardInfo();
        } else {
            info = new ForwardInfo();
            info.setForwardType(2);
            info.setTargetUrl(SLBUrl.GOLD_TASK_LIST);
        }
        H5AndNativeSkipManager.getInstance().skipByInfo(info);
    }

    public void unattach(){
        // The guard makes unattach harmless before attach or when called twice. Clearing the bound
        // views afterwards makes show's null check skip any later call.
        if (mParentView != null && contentLayout != null) {
            mParentView.removeView(contentLayout);
        }
        mParentView = null;
        contentLayout = null;
        toastLayout = null;
        toastTitleTextView = null;
        coinsTextView = null;
        frameContent = null;
        goldCoinsTask = null;
    }

    /**
     * A null activity leaves the toast unattached. Calling attach twice adds a second overlay, and
     * only the newest one is tracked and later removed by unattach.
     */
    public void attach(MiratiaBaseActivity activity){
        if (activity != null) {
            // The cast assumes the window's decor view is a FrameLayout; any other type throws
            // ClassCastException.
            mParentView = (FrameLayout) activity.getWindow().getDecorView();
            contentLayout = new FrameLayout(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            inflater.inflate(R.layout.gold_task_toast, contentLayout);
            // Binding must follow inflation so that every annotated field and the forward button
            // resolve against the views just inflated into contentLayout.
            ButterKnife.bind(this,contentLayout);
            mParentView.addView(contentLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void show(GoldCoinsTask goldCoinsTask){
        // A non-null toastTitleTextView is the sign that attach has bound the views. A null task
        // is ignored, and any previously shown task is kept.
        if (goldCoinsTask != null && toastTitleTextView != null) {
            this.goldCoinsTask = goldCoinsTask;
            //show toast
            String title = contentLayout.getContext().getString(R.string.gold_task_title, goldCoinsTask.getTitle());
            toastTitleTextView.setText(title);
            coinsTextView.setText(goldCoinsTask.getGoldCount());

            toastLayout.setVisibility(View.VISIBLE);
        }
    }
}
