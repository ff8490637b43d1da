/*
 * A small popup menu that offers "share" and "info" items. In onStart() its window is sized to
 * wrap its content and pinned to the top-right corner. Tapping an item reports a type code to the
 * registered listener and then dismisses the dialog. Tapping the root view only dismisses it.
 */
package com.miratia.client.directedinvest.directedinvest.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.directedinvest.app.DirectedInvestDialogFragment;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class MenuMoreDialogFragment extends DirectedInvestDialogFragment {

    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.shareItemTextView)
    MiratiaTextView shareItemTextView;
    @BindView(R.id.infoItemTextView)
    MiratiaTextView infoItemTextView;
    @BindView(R.id.triangleView)
    View triangleView;

    /**
     * Must be set before an item is tapped, because onClickView() calls it directly.
     */
    private MenuMoreListener listener;

    public void setListener(MenuMoreListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is returned as the dialog's content; ButterKnife then binds the
        // annotated fields against it.
        rootView = inflater.inflate(R.layout.dialog_fragment_menu_more, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs each time the fragment starts, so the wrap-content size and top-right gravity
        // are applied after the dialog's window is in place.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.RIGHT | Gravity.TOP;
        window.setAttributes(params);
        setCancelable(true);
    }

    @OnClick({R.id.rootView, R.id.shareItemTextView, R.id.infoItemTextView})
    public void onClickView(View view) {
        // One handler serves three views. It tells them apart by comparing against the bound field
        // instances.
        if (view == null) {
            return;
        }
        // The share item reports TYPE_SHARE (1) and then closes the menu.
        if (view == shareItemTextView) {
            listener.onMenuMoreClick(MenuMoreListener.TYPE_SHARE);
            dismiss();
        } else if (view == infoItemTextView) {
            listener.onMenuMoreClick(MenuMoreListener.TYPE_INFO);
            dismiss();
        } else if (view == rootView) {
            dismiss();
        }
    }

    /**
     * Type codes passed to onMenuMoreClick(): 1 for share and 2 for info.
     */
    public interface MenuMoreListener {
        int TYPE_SHARE = 1;
        int TYPE_INFO = 2;

        void onMenuMoreClick(int type);
    }

}
