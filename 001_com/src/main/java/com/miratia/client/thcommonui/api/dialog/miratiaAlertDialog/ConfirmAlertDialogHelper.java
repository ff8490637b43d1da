/*
 * Wraps a MiratiaAlertDialog in a confirm/cancel helper. A constructor or one of the getInstance
 * factories captures the texts, colors and listener, and show() builds the dialog lazily on first
 * use, then shows it through the activity's support fragment manager. The activity is held weakly,
 * so show() and closeParentActivity() do nothing once it is gone. Button clicks pass through a
 * wrapper listener that forwards to the caller's listener and then dismisses the dialog. Settings
 * changed after the first show() are not reapplied, because the dialog is built only once.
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
 * 确认取消对话框帮助类
 */
@Deprecated
public class ConfirmAlertDialogHelper {

    /**
     * Built on the first show() and reused afterwards; it is null before then, which is why
     * setContent() needs show() to have run first.
     */
    private MiratiaAlertDialog mCancelConfirmDialog;
    private WeakReference<FragmentActivity> mActivityRef;
    private Context mContext;
    private OnAlertDialogClickListner mListener;

    private String mTitle;
    private String mContent;
    private String mConfirmText;
    private String mCancelText;
    private String mTag;
    /**
     * -1 (DEFAULT_COLOR) means no color was given, so initDialog() leaves the dialog's own color;
     * the same int is opaque white in ARGB, so that exact color is read as unset.
     */
    private int mCancleBtnColor = DEFAULT_COLOR;
    private int mConfirmBtnColor = DEFAULT_COLOR;
    private boolean mShowCancel = true;
    private boolean mShowConfirm = true;
    private boolean mBlockBackpress = false;

    private static final int DEFAULT_COLOR = -1;
    /**
     * Zero equals Gravity.NO_GRAVITY, so by default the dialog's content gravity is left as is.
     */
    private int contentGravity;

    /**
     * Leaves every field at its default, including a null activity reference, so show() and
     * closeParentActivity() do nothing on an instance made this way.
     */
    public ConfirmAlertDialogHelper() {
    }

    /**
     * @param activity       附着的页面
     * @param title          标题
     * @param content        内容
     * @param confirmText    确认按钮文字
     * @param cancelText     取消按钮文字
     * @param confirmBtnCcolor 确认按钮文字颜色
     * @param cancleBtnCcolor  取消按钮文字颜色
     * @param listener       按钮点击监听器
     */
    public ConfirmAlertDialogHelper(FragmentActivity activity, String title, String content, String confirmText, String cancelText,
                                    @ColorInt int confirmBtnCcolor, @ColorInt int cancleBtnCcolor, OnAlertDialogClickListner listener) {
        // Only a weak reference is kept, and each later use checks that the activity is still
        // reachable.
        mActivityRef = new WeakReference<>(activity);
        mListener = listener;
        mTitle = title;
        mContent = content;
        mConfirmText = confirmText;
        mCancelText = cancelText;
        mConfirmBtnColor = confirmBtnCcolor;
        mCancleBtnColor = cancleBtnCcolor;
        // Application context, used later in initDialog() to load the default button labels.
        mContext = LauncherApplicationAgent.getInstance().getApplicationContext();
        // activity must be non-null here; the tag is the activity class name plus a fixed suffix,
        // e.g. a.b.MainActivity:CancelConfirmDialog, so every helper for one activity class shares
        // the same tag.
        mTag = activity.getClass().getName() + ":CancelConfirmDialog";
    }

    /**
     * Shortcut factories: each fills missing arguments with null or an empty string for texts and
     * -1 for both colors, so initDialog() falls back to the default labels and leaves colors
     * untouched.
     */
    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, null, "", "",
                null, -1, -1, null);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String content) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, null, content, "",
                null, -1, -1, null);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String content, OnAlertDialogClickListner listener) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, null, content, "",
                null, -1, -1, listener);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String content, String confirmText) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, null, content, confirmText,
                null, -1, -1, null);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String title, String content, String confirmText) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, title, content, confirmText,
                null, -1, -1, null);
        return helper;
    }

    /**
     * Passes null for confirmText where other overloads pass an empty string; TextUtils.isEmpty
     * treats both as empty, so the default confirm label is used either way.
     */
    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String title, String content, OnAlertDialogClickListner listener) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, title, content, null,
                null, -1, -1, listener);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String title, String content, String confirmText, OnAlertDialogClickListner listener) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, title, content, confirmText,
                null, -1, -1, listener);
        return helper;
    }

    public static ConfirmAlertDialogHelper getInstance(FragmentActivity activity, String title, String content, String confirmText, String cancelText,
                                                       @ColorInt int confirmBtnCcolor, @ColorInt int cancleBtnCcolor, OnAlertDialogClickListner listener) {
        ConfirmAlertDialogHelper helper = new ConfirmAlertDialogHelper(activity, title, content, confirmText, cancelText, confirmBtnCcolor, cancleBtnCcolor,
                listener);
        return helper;
    }


    /**
     * Copies the stored settings into a new dialog; only show() calls it, and only while the
     * dialog is still null.
     */
    private void initDialog(){
        mCancelConfirmDialog = MiratiaAlertDialog.newInstance(mBlockBackpress);
        mCancelConfirmDialog.setShowButton(mShowCancel,mShowConfirm);
        mCancelConfirmDialog.setTitle(mTitle);
        mCancelConfirmDialog.setContent(null,mContent);
        // Null or empty texts fall back to the confirm and cancel string resources, e.g.
        // getInstance(activity, "Delete?") shows the default confirm label.
        String confirmText = TextUtils.isEmpty(mConfirmText) ? mContext.getString(R.string.confirm) : mConfirmText;
        mCancelConfirmDialog.setConfirmText(confirmText);
        String cancelText = TextUtils.isEmpty(mCancelText) ? mContext.getString(R.string.cancle) : mCancelText;
        mCancelConfirmDialog.setCancleText(cancelText);
        // A color is applied only when one was given; the -1 sentinel skips the call.
        if (DEFAULT_COLOR != mConfirmBtnColor) {
            mCancelConfirmDialog.setConfirmTextColor(mConfirmBtnColor);
        }
        if (DEFAULT_COLOR != mCancleBtnColor) {
            mCancelConfirmDialog.setCancleTextColor(mCancleBtnColor);
        }

        // Wraps the caller's listener: the listener is told first, then the dialog is dismissed on
        // either button, so callers need not dismiss it themselves.
        mCancelConfirmDialog.setOnAlertDialogClickListner(new OnAlertDialogClickListner() {
            @Override
            public void onClickConfirm() {
                if (mListener != null) {
                    mListener.onClickConfirm();
                }
                mCancelConfirmDialog.dismiss();
            }

            @Override
            public void onClickCancle() {
                if (mListener != null) {
                    mListener.onClickCancle();
                }
                mCancelConfirmDialog.dismiss();
            }
        });
        if(contentGravity!= Gravity.NO_GRAVITY){
            mCancelConfirmDialog.setContentGravity(contentGravity);
        }
    }

    //set the content (after the dialog is shown )
    public void setContent(String content) {
        mCancelConfirmDialog.setContent(null,content);
    }

    /**
     * Read only in initDialog(), so this, setBlockBackpress() and setContentGravity() must be
     * called before the first show() to have any effect.
     */
    public void setShowButton(boolean showCancel,boolean showConfirm){
        mShowCancel = showCancel;
        mShowConfirm = showConfirm;
    }

    public void setBlockBackpress(boolean block){
        mBlockBackpress = block;
    }

    /**
     * Finishes the attached activity if it is still reachable; the dialog itself is not dismissed
     * here.
     */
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
            if(mCancelConfirmDialog==null){
                initDialog();
            }
            // An already open dialog is dismissed first, then shown again under the same tag.
            if(mCancelConfirmDialog.isShow()){
                mCancelConfirmDialog.dismiss();
            }
            mCancelConfirmDialog.show(mActivityRef.get().getSupportFragmentManager(), mTag);
        }
    }

    /**
     * 取消dialog显示
     */
    public void dismiss(){
        // Does nothing before show() has built the dialog, or when the dialog is not showing.
        if(mCancelConfirmDialog!=null&&mCancelConfirmDialog.isShow()){
            mCancelConfirmDialog.dismiss();
        }
    }

    /**
     * Null until the first show().
     */
    public MiratiaAlertDialog getDialog(){
        return  mCancelConfirmDialog;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
