/*
 * Shows a notice image loaded from a URL, with a close control, and reports image or close taps to
 * an optional listener before closing itself. Showing and dismissing use transactions that
 * tolerate state loss, and they keep a flag that isShow reports. When the view is torn down, a
 * non-empty notice id is recorded as shown in preferences, and event 1090 is posted on
 * THBusinessBus. The caller must call setImgUrl and setNoticeId before creation and teardown
 * respectively.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAppNoticeDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;

public class MiratiaAppNoticeDialog extends ThBaseDialogFragment implements View.OnClickListener {

    private ImageView mImgAd;
    private ImageView mImgClose;
    /**
     * Applied to the dialog's cancelable state in onCreateView; none of the shown code changes it
     * from true.
     */
    private boolean cannable = true;
    private View rootView;
    private String mUrl;
    private String mNoticeId;
    /**
     * Tracks show and dismiss calls made through this class, not the dialog's actual visibility.
     */
    private boolean show;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        getDialog().setCancelable(cannable);
        getDialog().setCanceledOnTouchOutside(false);
        // Without an attached activity nothing is inflated and null is returned, which leaves the
        // dialog without content.
        if (getActivity() != null) {
            rootView = inflater.inflate(R.layout.dialog_app_notice, null);
            initViews(rootView);
            view = rootView;
        }
        return view;
    }

    private void initViews(View view) {
        mImgAd = view.findViewById(R.id.imgPlanAd);
        // mUrl is read only here, so setImgUrl must come before the view is created.
        ImageLoaderProvider.getInstance().getImageLoader()
                .displayImage(mUrl, mImgAd, ImageLoaderProvider.getInstance().getmLoadBannerOptions());
        mImgAd.setOnClickListener(this);
        mImgClose = view.findViewById(R.id.imgClose);
        mImgClose.setOnClickListener(this);
    }


    private OnClickBtnListner onClickBtnListner;

    public interface OnClickBtnListner {
        void onClickAd();

        void onClickColseImg();
    }

    public void setOnClickBtnListner(OnClickBtnListner onClickBtnListner) {
        this.onClickBtnListner = onClickBtnListner;
    }

    public void setImgUrl(String url) {
        mUrl = url;
    }

    public void setNoticeId(String noticeId) {
        mNoticeId = noticeId;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The flag is set before the commit, so isShow is already true while the add is still
        // pending. Committing with state loss allowed lets show run after the host has saved its
        // state instead of throwing.
        show = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Uses the state-loss-tolerant dismissal so that closing after the host saves state does
        // not throw, and clears the flag first.
        show = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        show = false;
        super.dismissAllowingStateLoss();
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public void onClick(View v) {
        if (v == mImgClose) {
            if (onClickBtnListner != null) {
                onClickBtnListner.onClickColseImg();
            }
            // Both taps notify the listener first and then close the dialog.
            this.dismiss();
        } else if (v == mImgAd) {
            if (onClickBtnListner != null) {
                onClickBtnListner.onClickAd();
            }
            this.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // The key is the fixed prefix plus mNoticeId, so id "42" gives
        // key_ad_dialog_with_id_shown42; a null or empty id writes nothing. This runs on every
        // teardown, so closing by any route marks the notice as shown.
        if (!StringUtils.isEmpty(mNoticeId)) {
            PreferencesUtils.putBoolean(getActivity(), "key_ad_dialog_with_id_shown" + mNoticeId
                    , true);
        }
        // Posted on every teardown, with or without a notice id.
        THBusinessBus.getInstance().post(1090);
        super.onDestroyView();
    }
}
