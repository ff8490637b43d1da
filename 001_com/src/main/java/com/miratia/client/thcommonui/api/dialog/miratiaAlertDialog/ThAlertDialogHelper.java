/*
 * Builds and shows a ThAlertDialog from settings gathered by the nested Builder. build(activity)
 * starts a Builder, its setters chain, and create() copies every value into a new helper. The
 * dialog fragment is made lazily on the first show() or buildDialog() and reused afterwards, so
 * only settings present at that moment reach it. The activity is held weakly: once it is gone,
 * show() does nothing and buildDialog() returns null. Clicks go to the caller's listener first and
 * then, depending on the auto-dismiss flags, dismiss the dialog.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thcommonui.api.R;

import java.lang.ref.WeakReference;

/**
 * 显示确认对话框
 */
public class ThAlertDialogHelper {

    /**
     * False with the no-arg constructor but true by default from Builder; passed to
     * ThAlertDialog.setCancelable().
     */
    private boolean cancelable;
    private boolean autoDismissOnConfirm;
    private boolean autoDismissOnCancel;
    private ThAlertDialog mCancelConfirmDialog;
    private WeakReference<FragmentActivity> mActivityRef;
    private Context mContext;
    private ThAlertDialogClickListener mListener;

    private String mTitle;
    private CharSequence mContent;
    private String mConfirmText;
    private String mCancelText;
    private String mTag;
    /**
     * -1 means no color was given, so initDialog() skips the setter and ThAlertDialog falls back
     * to its own defaults.
     */
    private int mCancelBtnColor = DEFAULT_COLOR;
    private int mConfirmBtnColor = DEFAULT_COLOR;
    private boolean mShowCancel = true;
    private boolean mShowConfirm = true;
    private boolean mBlockBackpress = false;

    private static final int DEFAULT_COLOR = -1;
    /**
     * 0 (Gravity.NO_GRAVITY) leaves the dialog's gravity alone; setContentGravity() only matters
     * before the dialog is built.
     */
    private int contentGravity;
    private int iconRes;

    /**
     * Leaves the activity reference null, so show() does nothing and buildDialog() returns null on
     * an instance made this way.
     */
    public ThAlertDialogHelper() {
    }

    public ThAlertDialogHelper(Builder builder) {
        mActivityRef = new WeakReference<>(builder.activity);
        mListener = builder.listener;
        this.cancelable = builder.cancelable;
        this.autoDismissOnConfirm = builder.autoDismissOnConfirm;
        this.autoDismissOnCancel = builder.autoDismissOnCancel;
        mTitle = builder.title;
        mContent = builder.content;
        mConfirmText = builder.confirmText;
        mCancelText = builder.cancelText;
        mConfirmBtnColor = builder.confirmBtnColor;
        mCancelBtnColor = builder.cancelBtnColor;
        mShowCancel = builder.showCancel;
        mShowConfirm = builder.showConfirm;
        mBlockBackpress = builder.blockBackpress;
        contentGravity = builder.contentGravity;
        iconRes = builder.iconRes;
        // builder.activity must be non-null. Example: activity class a.b.MainActivity with no tag
        // gives a.b.MainActivity:ThAlertDialog; tag pay gives a.b.MainActivity:pay.
        mTag = builder.activity.getClass().getName() + ":";
        mTag += TextUtils.isEmpty(builder.tag) ? "ThAlertDialog" : builder.tag;
        // Application context, used in initDialog() to load the default button labels.
        mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * Runs once per helper, from show() or buildDialog(), copying the fields into a new fragment.
     */
    private void initDialog() {
        mCancelConfirmDialog = ThAlertDialog.newInstance(mBlockBackpress);
        // blockBackpress goes into fragment arguments, while cancelable, texts and colors are set
        // as plain fields.
        mCancelConfirmDialog.setCancelable(cancelable);
        mCancelConfirmDialog.setShowButton(mShowCancel, mShowConfirm);
        mCancelConfirmDialog.setTitle(mTitle);
        mCancelConfirmDialog.setIconRes(iconRes);
        mCancelConfirmDialog.setContent(null, mContent);
        // Empty labels are resolved here from resources rather than left to ThAlertDialog's own
        // defaults.
        String confirmText = TextUtils.isEmpty(mConfirmText) ? mContext.getString(R.string.confirm) : mConfirmText;
        mCancelConfirmDialog.setConfirmText(confirmText);
        String cancelText = TextUtils.isEmpty(mCancelText) ? mContext.getString(R.string.cancle) : mCancelText;
        mCancelConfirmDialog.setCancelText(cancelText);
        // Example: a Builder without confirmBtnColor keeps -1, so no color is set, the dialog's
        // field stays 0, and initViews() picks its blue default.
        if (DEFAULT_COLOR != mConfirmBtnColor) {
            mCancelConfirmDialog.setConfirmTextColor(mConfirmBtnColor);
        }
        if (DEFAULT_COLOR != mCancelBtnColor) {
            mCancelConfirmDialog.setCancelTextColor(mCancelBtnColor);
        }
        // The caller's listener is told first; dismissal follows only if the matching auto-dismiss
        // flag is true, so with it false the caller must dismiss the dialog.
        mCancelConfirmDialog.setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
                if (autoDismissOnConfirm) {
                    mCancelConfirmDialog.dismiss();
                }
            }

            @Override
            public void onClickCancel() {
                if (mListener != null) {
                    mListener.onClickCancel();
                }
                if (autoDismissOnCancel) {
                    mCancelConfirmDialog.dismiss();
                }
            }
        });
        if (contentGravity != Gravity.NO_GRAVITY) {
            mCancelConfirmDialog.setContentGravity(contentGravity);
        }
        // Gives the fragment the activity's fragment manager and the same tag that show() uses.
        if (mActivityRef != null && mActivityRef.get() != null) {
            mCancelConfirmDialog.setFragmentManagerAndTag(mActivityRef.get().getSupportFragmentManager(), mTag);
        }
    }

    public void closeParentActivity() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            mActivityRef.get().finish();
        }
    }

    /**
     * 显示对话框
     */
    public void show() {
        if (mActivityRef != null && mActivityRef.get() != null) {
            if (mCancelConfirmDialog == null) {
                initDialog();
            }
            // An already showing dialog is dismissed before being shown again under the same tag.
            if (mCancelConfirmDialog.isShowing()) {
                mCancelConfirmDialog.dismiss();
            }
            mCancelConfirmDialog.show(mActivityRef.get().getSupportFragmentManager(), mTag);
        }
    }

    /**
     * 取消dialog显示
     */
    public void dismiss() {
        // Does nothing before the dialog is built, or while it is not showing.
        if (mCancelConfirmDialog != null && mCancelConfirmDialog.isShowing()) {
            mCancelConfirmDialog.dismiss();
        }
    }

    /**
     * 返回创建的Dialog
     */
    public ThAlertDialog buildDialog() {
        // Returns the same instance on repeated calls; returns null without building anything if
        // the activity is gone.
        if (mActivityRef != null && mActivityRef.get() != null) {
            if (mCancelConfirmDialog == null) {
                initDialog();
            }
            return mCancelConfirmDialog;
        }
        return null;
    }

    /**
     * Null until show() or buildDialog() has built the dialog.
     */
    public ThAlertDialog getDialog() {
        return mCancelConfirmDialog;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    /**
     * Entry point for the Builder, whose constructor is package-private; activity must be non-null
     * because the helper's constructor reads its class name.
     */
    public static Builder build(FragmentActivity activity) {
        return new Builder(activity);
    }

    /**
     * Defaults: both buttons shown, cancelable, auto-dismiss on both buttons, back key not
     * blocked, colors -1 (unset), and gravity and icon 0 (unset). Each setter returns this for
     * chaining.
     */
    public static class Builder {
        FragmentActivity activity;
        ThAlertDialogClickListener listener;
        String title;
        @ColorInt
        int cancelBtnColor = DEFAULT_COLOR;
        @ColorInt
        int confirmBtnColor = DEFAULT_COLOR;
        CharSequence content;
        String confirmText;
        String cancelText;
        String tag;
        int contentGravity;
        int iconRes;
        boolean showCancel = true;
        boolean showConfirm = true;
        boolean blockBackpress = false;
        boolean cancelable = true;
        boolean autoDismissOnConfirm = true;
        boolean autoDismissOnCancel = true;

        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        /**
         * Each call makes a new helper with its own lazily built dialog.
         */
        public ThAlertDialogHelper create() {
            return new ThAlertDialogHelper(this);
        }

        public Builder listener(ThAlertDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder autoDismissOnConfirm(boolean autoDismiss) {
            this.autoDismissOnConfirm = autoDismiss;
            return this;
        }

        public Builder autoDismissOnCancel(boolean autoDismiss) {
            this.autoDismissOnCancel = autoDismiss;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder iconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder confirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder cancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        /**
         * A null or empty tag falls back to ThAlertDialog as the tag suffix.
         */
        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder cancelBtnColor(@ColorInt int color) {
            this.cancelBtnColor = color;
            return this;
        }

        public Builder confirmBtnColor(@ColorInt int color) {
            this.confirmBtnColor = color;
            return this;
        }

        public Builder showCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public Builder showConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }

        /**
         * Stops the back key from closing the dialog even when cancelable is true.
         */
        public Builder blockBackpress(boolean blockBackpress) {
            this.blockBackpress = blockBackpress;
            return this;
        }

        public Builder contentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }
    }
}
