/*
 * Dialog fragment base that shows a header icon above a title view and a content view supplied by
 * the subclass, with a close button. onCreateView styles the dialog window and inflates the shared
 * frame. It then asks the subclass for the title and content views and places them in their
 * containers. onViewCreated calls initExtraData before initViewData. The icon and visibility
 * helpers work on views captured during onCreateView, so they only work once it has run.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;

public abstract class TopIconDialog extends ThBaseDialogFragment {
    private MiratiaImageView titleIv;
    private View topLayout;
    private View bottomLayout;
    private MiratiaImageView imgClose;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before the dialog gets its content, and the fragment
        // sets that content only after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);
        // Editing the window's live attributes object sets the enter and exit animation style for
        // this dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;

        View view = inflater.inflate(R.layout.dialog_top_icon, container, false);
        titleIv = (MiratiaImageView) view.findViewById(R.id.title_iv);
        FrameLayout customTitleContainer = (FrameLayout) view.findViewById(R.id.custom_title_container);
        FrameLayout customContentContainer = (FrameLayout) view.findViewById(R.id.custom_content_container);

        topLayout = view.findViewById(R.id.top_layout);
        bottomLayout = view.findViewById(R.id.bottom_layout);

        // A null title view leaves the title container empty. The content view has no such check
        // and is added exactly as returned.
        View titleView = onCreateTitleView(inflater, customTitleContainer);
        if (titleView != null) {
            customTitleContainer.addView(titleView);
        }
        View contentView = onCreateContentView(inflater, customContentContainer);
        customContentContainer.addView(contentView);

        // Close clicks go through onClose, so subclasses can override it. The default dismisses
        // while allowing state loss, so closing also works after the host has saved its state.
        imgClose = (MiratiaImageView) view.findViewById(R.id.close_iv);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose(view);
            }
        });


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initExtraData();
        initViewData();
    }

    /**
     * 点击关闭后回调
     */
    public void onClose(View view) {
        dismissAllowingStateLoss();
    }

    public abstract View onCreateTitleView(LayoutInflater inflater, ViewGroup customTitleContainer);

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup customContentContainer);

    public abstract void initViewData();

    public abstract void initExtraData();

    /**
     * 设置顶部图标
     */
    public void setTitleIcon(@DrawableRes int resId) {
        // Uses the view found in onCreateView, where titleIv is assigned; before that the field is
        // null.
        titleIv.setImageResource(resId);
    }

    /**
     * 不要顶部图标
     */
    public void dismissTopIcon() {
        // Hides the whole top section, not only the icon, and clears the bottom section's
        // background so no backdrop remains where the header was.
        topLayout.setVisibility(View.GONE);
        titleIv.setVisibility(View.GONE);
        bottomLayout.setBackgroundResource(R.color.transparent);
    }

    /**
     * 设置关闭按钮的可见性
     */
    public void setImgCloseVisibility(int visibility) {
        // Unlike the other helpers, this one does nothing when called before the close view has
        // been found.
        if (imgClose != null) {
            imgClose.setVisibility(visibility);
        }
    }
}
