/*
 * Wraps one HudDialog per instance behind a chained builder: call create, then setLabel and
 * setCancellable, then show. show and dismiss check isShowing first, so repeated calls do nothing.
 * The dialog builds its whole layout in its constructor. That layout is a dark rounded box holding
 * a SpinView and a hidden label, inside a transparent, undimmed window centred on the screen.
 */
package com.miratia.client.thcommonui.api.progressview.progresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.client.thcommonui.api.R;

/**
 * Loading HUD: a small rounded dark box in the middle of the screen with a turning spinner and an
 * optional label, shown as a dialog. It cannot be cancelled by the back key unless set
 * cancellable.
 */
public class KProgressHUD {

    private final HudDialog mProgressDialog;

    private KProgressHUD(Context context) {
        mProgressDialog = new HudDialog(context);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /**
     * The text under the spinner; null or empty shows none.
     */
    public KProgressHUD setLabel(String label) {
        mProgressDialog.setLabel(label);
        return this;
    }

    /**
     * Whether the back key closes the HUD. Also takes effect while it is showing.
     */
    public KProgressHUD setCancellable(boolean isCancellable) {
        mProgressDialog.setCancelable(isCancellable);
        return this;
    }

    public KProgressHUD show() {
        if (!isShowing()) {
            mProgressDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mProgressDialog.isShowing();
    }

    public void dismiss() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Dialog that owns the HUD views. It keeps the label view so that setLabel can change it
     * later.
     */
    private static class HudDialog extends Dialog {

        private final LinearLayout mContent;
        private final TextView mLabelText;

        HudDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setCanceledOnTouchOutside(false);
            // The back key is off by default, and a touch outside never closes the HUD.
            setCancelable(false);

            BackgroundLayout background = new BackgroundLayout(context);
            background.setOrientation(LinearLayout.VERTICAL);
            background.setGravity(Gravity.CENTER);
            background.setBaseColor(ContextCompat.getColor(context, R.color.kprogresshud_grey_color));
            background.setCornerRadius(10);
            // Box sizes in dp: 20 of padding and at least 100 by 100, so a short label does not
            // shrink the box.
            int padding = dp(context, 20);
            background.setPadding(padding, padding, padding, padding);
            background.setMinimumWidth(dp(context, 100));
            background.setMinimumHeight(dp(context, 100));
            mContent = background;

            SpinView spinView = new SpinView(context);
            mContent.addView(spinView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            mLabelText = new TextView(context);
            mLabelText.setTextColor(Color.WHITE);
            mLabelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Hidden until a label is set, so its 8 dp top margin leaves no gap under a bare
            // spinner.
            mLabelText.setVisibility(View.GONE);
            LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            labelParams.topMargin = dp(context, 8);
            mContent.addView(mLabelText, labelParams);

            setContentView(mContent);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With no dimming and a transparent window background, only the box itself shows
                // over the screen behind.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setGravity(Gravity.CENTER);
            }
        }

        private static int dp(Context context, float value) {
            // The cast truncates toward zero. For example, 20 dp at density 1.5 gives 30 px, and 8
            // dp at density 1.33 gives 10 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }

        void setLabel(String label) {
            // Hiding leaves the old text in place; it is replaced the next time a label is set.
            if (label == null || label.isEmpty()) {
                mLabelText.setVisibility(View.GONE);
            } else {
                mLabelText.setText(label);
                mLabelText.setVisibility(View.VISIBLE);
            }
        }
    }
}
