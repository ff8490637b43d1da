/*
 * Rating prompt dialog fragment bound with ButterKnife. It offers an appraise button that opens
 * the app's store page, a feedback button that hands control to a FeedbackClickListener and a
 * close button, and each one logs an analytics event. The binding is made in onCreateView, which
 * fills the annotated fields and click handlers, and it is released in onDestroyView. Unlike
 * FeedBackDialog, the path to feedback is left entirely to the listener; without a listener the
 * button only logs and dismisses.
 */
package com.miratia.client.userlogin.userCenter.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.userlogin.app.R;

public class FeedbackDialogFragment extends ThBaseDialogFragment {

    /**
     * The bound fields are package-private so that FeedbackDialogFragment_ViewBinding, in the same
     * package, can assign and clear them directly.
     */
    View rootView;
    @BindView(R.id.headerImageView)
    MiratiaImageView headerImageView;
    @BindView(R.id.contentTextView)
    MiratiaTextView contentTextView;
    @BindView(R.id.appraiseButton)
    MiratiaTextView appraiseButton;
    @BindView(R.id.feedbackButton)
    MiratiaTextView feedbackButton;
    /**
     * Returned by ButterKnife.bind and unbound in onDestroyView. A second unbind throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    private FeedbackClickListener clickListener;

    public FeedbackDialogFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    public void setClickListener(FeedbackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and makes the window background transparent, so only the inflated
        // layout is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public <T extends View> T $(View parentView, int id) {
        return parentView.findViewById(id);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.dialog_feedback, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        headerImageView.setHeightProportion(0.4147f);
        // The open-page event fires on every view creation, so a recreated view logs it again.
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_eval_fb_popup");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners. This relies on onCreateView having run,
        // because unbinder is set only there.
        unbinder.unbind();
    }

    @OnClick(R.id.closeButton)
    public void onClickClose(View view) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_close");
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.feedbackButton)
    public void onClickFeedBack(View view) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_fb");
        // The listener is optional; the dialog dismisses after logging either way.
        if (clickListener != null)
            clickListener.skipToSuggest();
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.appraiseButton)
    public void onClickAppraise(View view) {
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "clk_eval_fb_popup_eval");
        Activity activity = getActivity();
        // A detached fragment does nothing, not even dismiss. The store page opens only through
        // the micro-application context when the host is a BaseFragmentActivity, but the dialog
        // closes whenever an activity exists.
        if (activity != null) {
            //去应用市场
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (activity instanceof BaseFragmentActivity) {
                MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
                microContext.startActivity(((BaseFragmentActivity) activity).getActivityApplication(), intent);
            }
            dismissAllowingStateLoss();
        }
    }

    public interface FeedbackClickListener {
        /**
         * This is always String.class, because Boolean.TRUE is true.
         */
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        /**
         * 问题反馈
         */
        void skipToSuggest();
    }
}
