/*
 * Confirmation dialog about binding a fund relation: cancel just closes it, while confirm closes
 * it and then runs a caller-supplied listener once or, with none set, navigates with fixed
 * arguments. getInstance hands out one shared static instance and clears its listener each time,
 * so callers set the listener after getInstance. Text given through setContent is kept in a field
 * and applied in onResume when the view did not exist yet.
 */
package com.miratia.client.thcommonui.api.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.miratia.client.bundleskip.api.LoveFundSkipInterface;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class LoveFundBindNotificationDialog extends ThBaseDialogFragment implements View.OnClickListener {

    /**
     * Lazily created and shared across all calls of getInstance.
     */
    private static LoveFundBindNotificationDialog instance;
    public static final String TAG = "BindNotificationDialogFragment";
    private MiratiaTextView contentTextView;
    private MiratiaButton cancelButton;
    private MiratiaButton okButton;
    private View rootView;
    private View.OnClickListener clickConfirmListener;
    private CharSequence content;

    public LoveFundBindNotificationDialog() {
        // Required empty public constructor
    }

    public void setClickConfirmListener(View.OnClickListener clickConfirmListener) {
        this.clickConfirmListener = clickConfirmListener;
    }

    public static LoveFundBindNotificationDialog getInstance() {
        if (instance == null) {
            instance = new LoveFundBindNotificationDialog();
        }
        // Cleared on every fetch so a listener left by an earlier caller cannot fire for the next
        // one.
        instance.clickConfirmListener = null;
        return instance;
    }


    @Override
    @SuppressWarnings("unchecked") //  findview泛型解析旁路
    public <T extends View> T $(View view, int id) {
        // Unchecked cast to whatever type the caller assigns to; a mismatch surfaces as a
        // ClassCastException at the assignment.
        return (T) view.findViewById(id);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A ColorDrawable of 0 is fully transparent, removing the default window background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back press and outside taps do not close it; only the two buttons do.
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_lovefund_relation, container, false);
        contentTextView = $(rootView, R.id.contentTextView);
        cancelButton = $(rootView, R.id.cancelButton);
        cancelButton.setOnClickListener(this);
        okButton = $(rootView, R.id.okButton);
        okButton.setOnClickListener(this);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the text gets a bottom margin of margin_16 minus textsize_middle,
            // both in pixels.
            int paddingBottom = getResources().getDimensionPixelOffset(R.dimen.margin_16) - getResources().getDimensionPixelOffset(R.dimen.textsize_middle);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentTextView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, paddingBottom);
            contentTextView.setLayoutParams(layoutParams);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        // Applies text that setContent stored before the view was created.
        if (content != null) {
            contentTextView.setText(content);
        }
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view == cancelButton) {
            dismissAllowingStateLoss();
        } else if (view == okButton) {
            // Dismissed before the listener runs; the listener is then dropped so it fires at most
            // once.
            dismissAllowingStateLoss();
            if (clickConfirmListener != null) {
                clickConfirmListener.onClick(view);
                clickConfirmListener = null;
            } else {
                LoveFundSkipInterface.toLoveFundBundle("18706008", "bind");
            }
        }
    }

    public void setContent(CharSequence content) {
        // Null is ignored, keeping any earlier text.
        if (content != null) {
            this.content = content;
            if (contentTextView != null)
                contentTextView.setText(content);
        }
    }


}
