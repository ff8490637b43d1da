/*
 * Dialog asking the user to grant authorization, sized by the 0.8 width and 0.6 height scales it
 * returns to its base class. The agree button only notifies the listener given through setListener
 * and does not dismiss; the close icon dismisses. Outside touches do not cancel it.
 */
package com.teldatro.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.launcher.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;

public class GrantAuthorizationDialogFragment extends ThBaseDialogFragment {


    @BindView(R.id.agree_btn) Button agreeBtn;
    @BindView(R.id.closeButton) ImageView closeButton;

    public void setListener(GrantAuthorizationListener listener) {
        this.listener = listener;
    }

    private GrantAuthorizationListener listener;

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    protected float setDialogHeightScale() {
        return 0.6f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Must come before the dialog's content is set, which is why it happens here rather than
        // after inflating.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        View contentView = inflater.inflate(R.layout.dialog_grant_authorization, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }


    @OnClick(R.id.closeButton)
    public void onClose(View view) {
        dismiss();
    }

    @OnClick(R.id.agree_btn)
    public void onAgree() {
        // With no listener set, tapping agree does nothing and the dialog stays open.
        if (listener != null) {
            listener.onAgree();
        }
    }

    public interface GrantAuthorizationListener {
        void onAgree();
    }
}
