/*
 * Shows a title-less alert with an optional title, icon, scrollable message and up to two buttons.
 * Callers store values through the setters before the view exists. onCreateView applies the cancel
 * and back-key rules and inflates the layout, then initViews binds views with ButterKnife and
 * copies the stored values into them, filling default texts and colors. Button taps are only
 * forwarded to the ThAlertDialogClickListener, and the dialog doesn't close itself. The back-key
 * block comes from the arguments set by newInstance, because no dialog exists when that factory
 * runs.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class ThAlertDialog extends ThBaseDialogFragment {

    @BindView(R.id.textViewTitle)
    MiratiaTextView textViewTitle;
    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.textViewMsg)
    MiratiaTextView textViewMsg;
    @BindView(R.id.button_layout)
    View btnLayout;
    @BindView(R.id.button_cancel)
    MiratiaTextView btnCancel;
    @BindView(R.id.button_ok)
    MiratiaTextView btnConfirm;

    /**
     * Filled by the binding in initViews and used as the confirm color when none was set.
     */
    @ColorInt
    @BindColor(R.color.primary)
    int primaryColor;
    /**
     * Likewise the fallback cancel color.
     */
    @ColorInt
    @BindColor(R.color.text_secondary)
    int cancelColor;

    /**
     * Both buttons show unless setShowButton turns them off; hiding both hides the whole button
     * row.
     */
    private boolean cancelShow = true;
    private boolean confirmShow = true;

    private String title;
    private int iconRes;

    /**
     * CharSequence so styled text from setContent keeps its spans.
     */
    private CharSequence content;
    private int contentGravity;
    private String cancelText;
    private String confirmText;
    private ThAlertDialogClickListener onAlertDialogClickListener;
    /**
     * Zero means unset: initViews then takes the themed colors, so an explicit 0 is replaced as
     * well.
     */
    private int confirmBtnColor, cancelBtnColor;  // 设置确定和取消按钮颜色
    /**
     * Kept because setCancelable can run before the dialog exists; onCreateView applies it then.
     */
    private boolean cancelable = true;
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";

    public static ThAlertDialog newInstance() {
        ThAlertDialog dialog = new ThAlertDialog();
        return dialog;
    }

    /**
     * The flag goes into the arguments bundle, which onCreateView reads once the dialog exists.
     */
    public static ThAlertDialog newInstance(boolean blockBackpress) {
        ThAlertDialog dialog = new ThAlertDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_BLOCK_BACKPRESS, blockBackpress);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Stores the flag for onCreateView and passes it to the superclass. If a dialog already
     * exists, the flag is applied to both the back key and outside touches right away.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
        if (getDialog() != null) {
            getDialog().setCancelable(cancelable);
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the window gets its content, which the
        // framework sets after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getDialog().getWindow()) {
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);
        }

        // Applies the stored flag to both the back key and outside touches, whether or not
        // setCancelable ran before the dialog existed.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        Bundle args = getArguments();
        if (args != null) {
            boolean blockBackpress = args.getBoolean(KEY_BLOCK_BACKPRESS);
            if (blockBackpress) {
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consumes back events with repeat count 0, both press and release, so
                        // back doesn't close the dialog; other keys and repeated back events
                        // return false and go on.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_alert_4_0, container, false);
        initViews(view);
        return view;
    }

    protected void initViews(View v) {
        // Must run first: the view fields and the two bound colors are unset until binding.
        ButterKnife.bind(this, v);
        // Lets a long message scroll inside the text view.
        textViewMsg.setMovementMethod(ScrollingMovementMethod.getInstance());
        /* 标题粗体 */
        TextPaint tp = textViewTitle.getPaint();
        tp.setFakeBoldText(true);

        // A null or empty title removes the title row.
        if (StringUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        }
        // Resource id 0 means no icon.
        if (iconRes != 0) {
            imgIcon.setImageResource(iconRes);
            imgIcon.setVisibility(View.VISIBLE);
        } else {
            imgIcon.setVisibility(View.GONE);
        }
        // Gravity 0 keeps the layout's own gravity.
        if (contentGravity != 0) {
            textViewMsg.setGravity(contentGravity);
        }
        textViewMsg.setText(content);
        // Missing button texts fall back to string resources.
        if (StringUtils.isEmpty(cancelText)) {
            cancelText = getString(com.miratia.client.thcommonui.api.R.string.cancle);
        }
        if (StringUtils.isEmpty(confirmText)) {
            confirmText = getString(com.miratia.client.thcommonui.api.R.string.confirm);
        }

        // Example: with no color set, confirmBtnColor is 0 and becomes primaryColor here; a color
        // set earlier is kept.
        if (confirmBtnColor == 0) {
            confirmBtnColor = primaryColor;
        }
        if (cancelBtnColor == 0) {
            cancelBtnColor = cancelColor;
        }
        // With only one flag true, the row stays and the other button is GONE.
        if (cancelShow || confirmShow) {
            btnCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap does nothing and the dialog stays open.
                    if (null != onAlertDialogClickListener)
                        onAlertDialogClickListener.onClickCancel();
                }
            });
            btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onAlertDialogClickListener)
                        onAlertDialogClickListener.onClickConfirm();
                }
            });
            if (cancelBtnColor != 0)
                btnCancel.setTextColor(cancelBtnColor);
            if (confirmBtnColor != 0)
                btnConfirm.setTextColor(confirmBtnColor);
        } else {
            btnLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Replaces any key listener on the live dialog, so the dialog must already exist, unlike with
     * the newInstance flag; false removes the key listener entirely.
     */
    public void setBlockBackpress(boolean blockBackpress) {
        if (blockBackpress) {
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    }
                    return false;
                }
            });
        } else {
            getDialog().setOnKeyListener(null);
        }
    }

    /**
     * These setters only store values that initViews reads, so they take effect only when called
     * before the view is created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setMsg(String msg) {
        this.content = msg;
    }

    /**
     * Overload that keeps the spans of styled text.
     */
    public void setMsg(CharSequence msg) {
        this.content = msg;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelTextColor(@ColorInt int color) {
        cancelBtnColor = color;
    }

    public void setConfirmTextColor(@ColorInt int color) {
        confirmBtnColor = color;
    }

    public void setThAlertDialogClickListener(ThAlertDialogClickListener onAlertDialogClickListener) {
        this.onAlertDialogClickListener = onAlertDialogClickListener;
    }

    public void setShowButton(boolean cancelShow, boolean confirmShow) {
        this.cancelShow = cancelShow;
        this.confirmShow = confirmShow;
    }

    /**
     * Example: prefix Note and content Hi give Note, two line breaks, then Hi, with Note bold at
     * 1.1 times the size. A null prefix adds nothing, while an empty non-null prefix still adds
     * the two line breaks but no spans. Unlike the other setters, this one also updates a view
     * that is already bound.
     */
    public void setContent(CharSequence prefix, CharSequence content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (prefix != null) {
            builder.append(prefix).append("\n\n");
        }
        if (!TextUtils.isEmpty(content)) {
            builder.append(content);
        }
        if (!TextUtils.isEmpty(prefix)) {
            builder.setSpan(new RelativeSizeSpan(1.1f), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, prefix.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        this.content = builder;
        if(null!=textViewMsg) {
            textViewMsg.setText(this.content);
        }
    }


    /**
     * Read only in initViews; 0 leaves the layout default.
     */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
    }
}
