/*
 * Builds and shows a ThAlertDialog from options gathered by a Builder. create() copies the
 * Builder's values into the helper, holding the activity and fragment manager only through weak
 * references and deriving a tag from the activity class name. The dialog is made once, on the
 * first show() or buildDialog(), and reused after that, so later changes to the helper's fields
 * don't reach it. Its click listener calls the caller's listener and then dismisses when the
 * matching auto-dismiss flag is on.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.StringUtils;

import java.lang.ref.WeakReference;

public class ThAlertDialogHelper {
    /**
     * Initial button color value; the dialog keeps its own default color unless a color was given.
     */
    private static final int DEFAULT_COLOR = -1;
    private ThAlertDialogClickListener mListener;
    private WeakReference<FragmentActivity> mActivityRef;
    private WeakReference<FragmentManager> mManagerRef;
    private String mTitle, mContent, mConfirmText, mCancelText;
    private int iconRes;
    private int mCancelBtnColor = DEFAULT_COLOR;
    private int mConfirmBtnColor = DEFAULT_COLOR;
    /**
     * Mark an explicit color choice; since any int is a valid color, the value alone can't tell it
     * from the default.
     */
    private boolean mCancelBtnColorSet, mConfirmBtnColorSet;
    private boolean cancelable;
    /**
     * When true, the dialog is dismissed after the caller's listener has run for that button.
     */
    private boolean autoDismissOnConfirm;
    private boolean autoDismissOnCancel;
    private boolean mShowCancel = true;
    private boolean mShowConfirm = true;
    private boolean mBlockBackpress = false;
    /**
     * Created lazily by initDialog and reused by show, dismiss and buildDialog.
     */
    private ThAlertDialog mCancelConfirmDialog;
    private Context mContext;
    private String mTag;
    private int contentGravity;

    /**
     * Leaves every field at its declared default, with no activity, manager, context or tag; only
     * the Builder constructor fills them.
     */
    public ThAlertDialogHelper() {
    }

    public ThAlertDialogHelper(Builder builder) {
        // Weak references, so the helper doesn't keep a finished activity or its manager from
        // being collected.
        this.mActivityRef = new WeakReference<>(builder.activity);
        this.mManagerRef = new WeakReference<>(builder.manager);
        this.mListener = builder.listener;
        this.cancelable = builder.cancelable;
        this.autoDismissOnConfirm = builder.autoDismissOnConfirm;
        this.autoDismissOnCancel = builder.autoDismissOnCancel;
        this.mTitle = builder.title;
        this.mContent = builder.content;
        this.mConfirmText = builder.confirmText;
        this.mCancelText = builder.cancelText;
        this.mConfirmBtnColor = builder.confirmBtnColor;
        this.mCancelBtnColor = builder.cancelBtnColor;
        this.mConfirmBtnColorSet = builder.confirmBtnColorSet;
        this.mCancelBtnColorSet = builder.cancelBtnColorSet;
        this.mShowCancel = builder.showCancel;
        this.mShowConfirm = builder.showConfirm;
        this.mBlockBackpress = builder.blockBackpress;
        this.contentGravity = builder.contentGravity;
        this.iconRes = builder.iconRes;
        String ctxName = getContextName(builder);
        // Example: an activity class com.example.Main with no tag gives
        // com.example.Main:ThAlertDialog; with tag exit it gives com.example.Main:exit.
        mTag = TextUtils.isEmpty(builder.tag) ? ctxName + "ThAlertDialog" : ctxName + builder.tag;
        // Application context, so default texts can be read without an activity.
        mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    private String getContextName(Builder builder) {
        String ctxName = null;
        // A Builder made from a FragmentManager has no activity, so the name comes from the
        // current top activity, if there is one and it is still alive.
        if (builder.activity == null) {
            WeakReference<Activity> weakRef = LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getTopActivity();
            if (weakRef != null && weakRef.get() != null) {
                ctxName = weakRef.get().getClass().getName() + ":";
            }
        } else {
            ctxName = builder.activity.getClass().getName() + ":";
        }
        // Fallback when neither source yields a class.
        if (StringUtils.isEmpty(ctxName)) {
            ctxName = "UnknownEmbeddedActivity:";
        }
        return ctxName;
    }

    private void initDialog() {
        // Back-key blocking goes through newInstance's arguments because the dialog has no window
        // yet.
        mCancelConfirmDialog = ThAlertDialog.newInstance(mBlockBackpress);
        // Stored by the dialog and applied in its onCreateView.
        mCancelConfirmDialog.setCancelable(cancelable);
        mCancelConfirmDialog.setShowButton(mShowCancel, mShowConfirm);
        mCancelConfirmDialog.setTitle(mTitle);
        mCancelConfirmDialog.setIconRes(iconRes);
        // No prefix, so the message is plain; an empty content leaves it empty.
        mCancelConfirmDialog.setContent(null, mContent);
        // Empty or null texts fall back to the shared string resources.
        String confirmText = TextUtils.isEmpty(mConfirmText) ? mContext.getString(R.string.confirm) : mConfirmText;
        mCancelConfirmDialog.setConfirmText(confirmText);
        String cancelText = TextUtils.isEmpty(mCancelText) ? mContext.getString(R.string.cancle) : mCancelText;
        mCancelConfirmDialog.setCancelText(cancelText);
        // Colors are passed only when chosen; otherwise the dialog's fields stay 0 and it uses its
        // themed colors, so DEFAULT_COLOR never reaches it.
        if (mConfirmBtnColorSet)
            mCancelConfirmDialog.setConfirmTextColor(mConfirmBtnColor);
        if (mCancelBtnColorSet)
            mCancelConfirmDialog.setCancelTextColor(mCancelBtnColor);

        mCancelConfirmDialog.setThAlertDialogClickListener(new ThAlertDialogClickListener() {
            @Override
            public void onClickConfirm() {
                // The caller's listener runs before the optional dismiss.
                if (null != mListener)
                    mListener.onClickConfirm();
                if (autoDismissOnConfirm)
                    mCancelConfirmDialog.dismiss();
            }

            @Override
            public void onClickCancel() {
                if (null != mListener)
                    mListener.onClickCancel();
                if (autoDismissOnCancel)
                    mCancelConfirmDialog.dismiss();
            }
        });
        // 0 means none; a value from setContentGravity counts only if it was set before this first
        // build.
        if(contentGravity!=0){
            mCancelConfirmDialog.setContentGravity(contentGravity);
        }
        // Without a live manager or activity, the dialog gets no manager or tag.
        FragmentManager fm = getFragmentManager();
        if (null != fm)
            mCancelConfirmDialog.setFragmentManagerAndTag(fm, mTag);
    }

    /**
     * 手动关闭出现Dialog的Activity
     */
    public void closeParentActivity() {
        // Does nothing once the activity has been collected or if none was given.
        if (null != mActivityRef && null != mActivityRef.get()) {
            mActivityRef.get().finish();
        }
    }

    public void show() {
        // Builds at most once; later calls reuse the same dialog and its settings.
        if (mCancelConfirmDialog == null) {
            initDialog();
        }
        // A dialog reported as showing is dismissed before it is shown again.
        if (mCancelConfirmDialog.isShowing())
            mCancelConfirmDialog.dismiss();
        mCancelConfirmDialog.show();
    }

    private FragmentManager getFragmentManager() {
        FragmentManager fm = null;
        // An explicit manager wins, then the activity's support manager; the result is null when
        // both references are empty.
        if (null != mManagerRef && null != mManagerRef.get()) {
            fm = mManagerRef.get();
        } else if (null != mActivityRef && null != mActivityRef.get()) {
            fm = mActivityRef.get().getSupportFragmentManager();
        }
        return fm;
    }

    /**
     * show()后调用关闭确认框
     */
    public void dismiss() {
        // Has no effect before show or when the dialog isn't showing.
        if (null != mCancelConfirmDialog && mCancelConfirmDialog.isShowing()) {
            mCancelConfirmDialog.dismiss();
        }
    }

    public ThAlertDialog buildDialog() {
        ThAlertDialog dialog = null;
        // Needs a live activity reference; a helper built from a FragmentManager has none, so this
        // returns null for it.
        if (null != mActivityRef && null != mActivityRef.get()) {
            if (mCancelConfirmDialog == null) {
                initDialog();
            }
            dialog = mCancelConfirmDialog;
        }
        return dialog;
    }

    /**
     * Null until show or buildDialog has built the dialog.
     */
    public ThAlertDialog getDialog() {
        return mCancelConfirmDialog;
    }

    /**
     * 设置内容对齐方式
     */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }

    public static Builder build(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static Builder build(FragmentManager manager) {
        return new Builder(manager);
    }

    /**
     * Collects options with chained setters; the defaults show both buttons, allow cancel and
     * auto-dismiss on either tap.
     */
    public static class Builder {
        FragmentActivity activity;
        FragmentManager manager;
        ThAlertDialogClickListener listener;
        String tag;
        String title, content;
        String cancelText, confirmText;
        @ColorInt
        int cancelBtnColor = DEFAULT_COLOR;
        @ColorInt
        int confirmBtnColor = DEFAULT_COLOR;
        /**
         * Set to true by the color setters, so create() knows a color was chosen.
         */
        boolean cancelBtnColorSet;
        boolean confirmBtnColorSet;
        boolean showCancel = true;
        boolean showConfirm = true;
        boolean blockBackpress = false;
        int iconRes;
        int contentGravity;
        boolean cancelable = true;
        boolean autoDismissOnConfirm = true;
        boolean autoDismissOnCancel = true;

        /**
         * Package-private; callers go through the static build methods.
         */
        Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        Builder(FragmentManager manager) {
            this.manager = manager;
        }

        /**
         * Each call makes a new helper with its own dialog.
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

        public Builder autoDismissOnConfirm(boolean autoDismissOnConfirm) {
            this.autoDismissOnConfirm = autoDismissOnConfirm;
            return this;
        }

        public Builder autoDismissOnCancel(boolean autoDismissOnCancel) {
            this.autoDismissOnCancel = autoDismissOnCancel;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder iconRes(int resId) {
            this.iconRes = resId;
            return this;
        }

        public Builder content(String content) {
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

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder cancelBtnColor(@ColorInt int data) {
            this.cancelBtnColor = data;
            this.cancelBtnColorSet = true;
            return this;
        }

        public Builder confirmBtnColor(@ColorInt int data) {
            this.confirmBtnColor = data;
            this.confirmBtnColorSet = true;
            return this;
        }

        public Builder showCancel(boolean data) {
            this.showCancel = data;
            return this;
        }

        public Builder showConfirm(boolean data) {
            this.showConfirm = data;
            return this;
        }

        public Builder blockBackpress(boolean block) {
            this.blockBackpress = block;
            return this;
        }

        /**
         * 设置内容对齐方式
         */
        public Builder contentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }
    }
}
