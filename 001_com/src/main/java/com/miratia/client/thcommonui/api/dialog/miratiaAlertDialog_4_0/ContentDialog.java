/*
 * Base for dialogs whose body comes from subclasses. onCreateView stores the inflater, makes the
 * window title-less and transparent with a bottom animation and no cancel on outside touch,
 * inflates a frame with content and bottom containers, and fills the content container at once.
 * onViewCreated then calls initExtraData before initViewData. The bottom container stays empty
 * until addBottomView is called.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;

public abstract class ContentDialog extends ThBaseDialogFragment {
    private FrameLayout customContentContainer;
    private FrameLayout customBottomContainer;
    private LayoutInflater mInflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so addBottomView can inflate into the bottom container later.
        mInflater = inflater;
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.BottomDialogAnimation;
        View view = inflater.inflate(R.layout.dialog_content, container, false);
        customContentContainer = (FrameLayout) view.findViewById(R.id.custom_content_container);
        customBottomContainer = (FrameLayout) view.findViewById(R.id.custom_bottom_container);
        // Runs before the view is returned, so onCreateContentView is called ahead of
        // initExtraData and initViewData.
        addContentView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initExtraData();
        initViewData();
    }

    public abstract void initViewData();

    public abstract void initExtraData();

    public abstract View onCreateContentView();

    public abstract View onCreateBottomView(LayoutInflater inflater, ViewGroup container);

    public void onClose() {
        this.dismissAllowingStateLoss();
    }

    public void addContentView() {
        customContentContainer.addView(onCreateContentView());
    }

    /**
     * Works only after onCreateView, which sets both the container and the inflater used here.
     */
    public void addBottomView(){
        customBottomContainer.addView(onCreateBottomView(mInflater,customBottomContainer));
    }
}
