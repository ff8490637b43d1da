/*
 * Dialog fragment with a title, an optional icon, a scrollable message and up to two buttons.
 * Setters only store values in fields. onCreateView() inflates the layout, and initViews() reads
 * those fields once, filling in default labels and colors for anything left empty or zero. Setters
 * called after the view exists therefore do not change it, except setContent(), which also updates
 * the message view if it is bound. The back-key blocking flag from newInstance(boolean) is the
 * only value passed through fragment arguments. Button clicks go to the ThAlertDialogClickListener
 * but never dismiss the dialog; that is left to the caller.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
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
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 带两个按钮的dialog
 */
public class ThAlertDialog extends ThBaseDialogFragment{
    private boolean cancelable = true;
    private String title;
    /**
     * Drawable resource id; 0 hides the icon.
     */
    private int iconRes;
    private CharSequence content;
    private boolean cancelShow  = true;
    private boolean confirmShow = true;
    private String cancelText;
    private String confirmText;
    /**
     * 0 equals Gravity.NO_GRAVITY and keeps the layout's own gravity.
     */
    private int contentGravity;
    /**
     * 0 means unset; initViews() then uses blueColor for confirm and darkGrayColor for cancel.
     */
    @ColorInt
    private int confirmBtnColor;
    @ColorInt
    private int cancelBtnColor;
    /**
     * Bound by ButterKnife in initViews(), so these are null until onCreateView() runs, which
     * setContent() checks for.
     */
    @BindView(R.id.textView_msg) MiratiaTextView textViewMsg;
    @BindView(R.id.textView_title) MiratiaTextView textViewTitle;
    @BindView(R.id.btn_cancle) MiratiaButton btnCancel;
    @BindView(R.id.btn_confirm) MiratiaButton btnConfirm;
    @BindView(R.id.layout_btn) View btnLayout;
    @BindView(R.id.img_icon) ImageView imgIcon;

    @ColorInt
    @BindColor(R2.color.primary_blue) int blueColor;
    @ColorInt
    @BindColor(R2.color.black_text) int darkGrayColor;

    private ThAlertDialogClickListener onAlertDialogClickListener;
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";

    /**
     * Also passed to the superclass, which re-applies it after onCreateView. The value drives both
     * back-key cancel and touch-outside cancel in onCreateView.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }


    /**
     * Sets no arguments, so onCreateView() skips the back-key listener and the back key behaves as
     * cancelable allows.
     */
    public static ThAlertDialog newInstance(){
        return new ThAlertDialog();
    }


    public static ThAlertDialog newInstance(boolean blockBackpress){
        ThAlertDialog dialog = new ThAlertDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BLOCK_BACKPRESS,blockBackpress);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be requested before the content view is set, so it is done
        // first; the transparent window background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);
        // Both cancel modes follow the single cancelable flag: false blocks the back key and taps
        // outside alike.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        Bundle arguments = getArguments();
        if(arguments!=null){
            boolean blockBackPress = arguments.getBoolean(KEY_BLOCK_BACKPRESS);
            // The key listener returns true for back-key events with repeat count 0, consuming
            // them before the dialog handles them, so the dialog stays open even when cancelable
            // is true; other keys return false and are handled normally.
            if(blockBackPress){
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_alert, container, false);
        initViews(view);
        return view;
    }

    /**
     * Binds the views and applies every stored setting; it runs on each view creation, so it sees
     * only values set before that point.
     */
    private void initViews(View v) {
        ButterKnife.bind(this,v);
        // Lets a long message scroll inside the text view.
        textViewMsg.setMovementMethod(new ScrollingMovementMethod());
        if(StringUtils.isEmpty(title)){
            textViewTitle.setVisibility(View.GONE);
        }else{
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        }
        if(iconRes!=0){
            imgIcon.setImageResource(iconRes);
            imgIcon.setVisibility(View.VISIBLE);
        }else{
            imgIcon.setVisibility(View.GONE);
        }
        if(contentGravity!= Gravity.NO_GRAVITY){
            textViewMsg.setGravity(contentGravity);
        }
        textViewMsg.setText(content);
        // Empty labels also fall back to string resources here, so a dialog built without the
        // helper still gets default texts; the fallbacks are written back to the fields.
        if(StringUtils.isEmpty(cancelText)){
            cancelText = getString(com.miratia.client.thcommonui.api.R.string.cancle);
        }
        if(StringUtils.isEmpty(confirmText)){
            confirmText = getString(com.miratia.client.thcommonui.api.R.string.confirm);
        }
        // 0 means unset, e.g. newInstance() with no color setter ends up with blueColor on confirm
        // and darkGrayColor on cancel.
        if(confirmBtnColor==0){
            confirmBtnColor = blueColor;
        }
        if(cancelBtnColor==0){
            cancelBtnColor = darkGrayColor;
        }

        // With both buttons off, the whole button row is hidden; otherwise each button is shown or
        // hidden on its own but still gets its text and listener.
        if(!cancelShow&&!confirmShow){
            btnLayout.setVisibility(View.GONE);
        }else{

            btnCancel.setVisibility(cancelShow?View.VISIBLE:View.GONE);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only forwards the click; the dialog stays open unless the listener dismisses
                    // it.
                    if(onAlertDialogClickListener!=null){
                        onAlertDialogClickListener.onClickCancel();
                    }
                }
            });
            btnConfirm.setVisibility(confirmShow?View.VISIBLE:View.GONE);
            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onAlertDialogClickListener!=null){
                        onAlertDialogClickListener.onClickConfirm();
                    }
                }
            });

            if(cancelBtnColor!=0){
                btnCancel.setTextColor(cancelBtnColor);
            }
            if(confirmBtnColor!=0){
                btnConfirm.setTextColor(confirmBtnColor);
            }
        }
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setIconRes(int resId){
        this.iconRes = resId;
    }

    /**
     * Both setMsg overloads replace the content outright with no header styling and, unlike
     * setContent(), do not touch an already bound view.
     */
    public void setMsg(String content){
        this.content = content;
    }

    public void setMsg(CharSequence content){
        this.content = content;
    }

    public void setCancelText(String text){
        this.cancelText = text;
    }

    public void setConfirmText(String text){
        this.confirmText = text;
    }

    public void setCancelTextColor(@ColorInt int color){
        this.cancelBtnColor = color;
    }

    public void setConfirmTextColor(@ColorInt int color){
        this.confirmBtnColor = color;
    }

    public void setThAlertDialogClickListener(ThAlertDialogClickListener listener){
        this. onAlertDialogClickListener = listener;
    }

    public void setShowButton(boolean cancelShow,boolean confirmShow){
        this.cancelShow = cancelShow;
        this.confirmShow = confirmShow;
    }


    /**
     * Builds header, two newlines, then body, with the header 1.1 times larger and bold. Example:
     * header "Note" and body "Read me" give Note, a blank line, then Read me, with both spans over
     * characters 0 to 4. A null header adds no separator; an empty non-null header still adds the
     * newlines but no spans; a null or empty body adds nothing.
     */
    public void setContent(CharSequence header, CharSequence body) {
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (header != null) {
            contentBuilder.append(header).append("\n\n");
        }
        if(!TextUtils.isEmpty(body)){
            contentBuilder.append(body);
        }
        if (!TextUtils.isEmpty(header)) {
            contentBuilder.setSpan(new RelativeSizeSpan(1.1f), 0, header.length(), Spannable.SPAN_MARK_MARK);
            contentBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, header.length(), Spannable.SPAN_MARK_MARK);
        }
        // Stored as well as shown, so the text is applied again by initViews() when the view is
        // recreated.
        this.content = contentBuilder;
        if (textViewMsg != null) {
            textViewMsg.setText(contentBuilder);
        }
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
