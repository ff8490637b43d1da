/*
 * Shows a simple alert made of a title, a message and up to two buttons, configured through
 * setters and then built when the fragment creates its view. Callers create it with newInstance
 * and set the title, message, button texts, colors, visibility, gravity and click listener before
 * it is shown, because onCreateView reads those fields only once, through initViews. setContent is
 * the one setter that also pushes its text into an existing message view. Button clicks are
 * forwarded to OnAlertDialogClickListner; the shown code never dismisses the dialog on a click. An
 * optional argument makes the dialog consume the back key.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

/**
 * 提示性的Dialog
 */
@Deprecated
public class MiratiaAlertDialog extends ThBaseDialogFragment {
    /**
     * Argument key for the back-key flag; only this flag travels in the arguments Bundle, while
     * every other setting lives in plain instance fields.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";
    public static MiratiaAlertDialog newInstance() {
        MiratiaAlertDialog dialog = new MiratiaAlertDialog();
        return dialog;
    }

    /**
     * Passing true stores the flag so that onCreateView installs a key listener which swallows the
     * back key.
     */
    public static MiratiaAlertDialog newInstance(boolean blockBackPress) {
        MiratiaAlertDialog dialog = new MiratiaAlertDialog();
        Bundle data = new Bundle();
        data.putBoolean(KEY_BLOCK_BACKPRESS, blockBackPress);
        dialog.setArguments(data);
        return dialog;
    }

    private MiratiaTextView textViewTitle;
    private MiratiaTextView textViewMsg;
    private MiratiaButton btnConfirm;
    private MiratiaButton btnCancle;
    private View btnLayout;

    private OnAlertDialogClickListner onAlertDialogClickListner;
    private String title;
    private CharSequence content;
    private String cancleText;
    private String confirmText;
    private int cancleBtnColor;
    private int confirmBtnColor;
    /**
     * Both buttons start visible and the dialog starts cancellable unless a setter changes these
     * before the view is built.
     */
    private boolean cancelShow = true;
    private boolean confirmShow = true;
    /**
     * Zero means no gravity was chosen, so the layout's own gravity is kept.
     */
    private int contentGravity;
    private boolean cannable = true;

    /**
     * Takes effect only if called before onCreateView, which copies it into both the cancelable
     * flag and cancel-on-outside-touch.
     */
    public void setCannable(boolean cannable){
        this.cannable =cannable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; it is requested here, before the returned view becomes
        // the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCancelable(cannable);
        getDialog().setCanceledOnTouchOutside(cannable);

        Bundle arguments = getArguments();
        // getBoolean yields false when the key is absent, so dialogs made with the no-argument
        // newInstance keep normal back handling.
        if (arguments != null && arguments.getBoolean(KEY_BLOCK_BACKPRESS)) {
            // Returning true for a back event with repeat count 0 consumes it, so the back key
            // neither cancels nor dismisses the dialog.
            getDialog().setOnKeyListener(
                    new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // aka BACK key
                            return keyCode == KeyEvent.KEYCODE_BACK
                                    && event.getRepeatCount() == 0;
                        }
                    });
        }

        // Inflated with a null parent; the dialog window becomes its container once it is
        // returned.
        View view = inflater.inflate(R.layout.dialog_alert, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        textViewTitle = (MiratiaTextView) view.findViewById(R.id.textViewTitle);
        // When StringUtils.isEmpty reports no title, the title view is removed from the layout
        // instead of being left blank.
        if (StringUtils.isEmpty(title)) {
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        }
        textViewMsg = (MiratiaTextView) view.findViewById(R.id.textViewMsg);
        if (contentGravity != 0) {
            textViewMsg.setGravity(contentGravity);
        }
        textViewMsg.setText(content);
        // Default labels come from string resources and are written back into the fields, so later
        // reads see the resolved text.
        if (StringUtils.isEmpty(cancleText)) {
            cancleText = getString(R.string.cancle);
        }
        if (StringUtils.isEmpty(confirmText)) {
            confirmText = getString(R.string.confirm);
        }
        btnLayout = view.findViewById(R.id.button_layout);
        // With both buttons hidden, the whole row is removed; the button fields are then never
        // looked up and stay null.
        if (!cancelShow && !confirmShow) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnCancle = (MiratiaButton) view.findViewById(R.id.button_cancel);
            btnCancle.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancle.setText(cancleText);
            // The listener is read when the click happens, so a listener set after the view is
            // built is still used.
            btnCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAlertDialogClickListner != null) {
                        onAlertDialogClickListner.onClickCancle();
                    }
                }
            });
            btnConfirm = (MiratiaButton) view.findViewById(R.id.button_ok);
            btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAlertDialogClickListner != null) {
                        onAlertDialogClickListner.onClickConfirm();
                    }
                }
            });
            // A color of 0 counts as unset, so the layout's text color stays; for example
            // 0xFF0000FF is applied, but fully transparent 0 cannot be chosen here.
            if (cancleBtnColor != 0) {
                btnCancle.setTextColor(cancleBtnColor);
            }
            if (confirmBtnColor != 0) {
                btnConfirm.setTextColor(confirmBtnColor);
            }

        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores plain text; the CharSequence overload below keeps styled text such as spans.
     */
    public void setMsg(String content) {
        this.content = content;
    }

    public void setMsg(CharSequence content) {
        this.content = content;
    }

    public void setCancleText(String cancleText) {
        this.cancleText = cancleText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancleTextColor(@ColorInt int cancleBtnColor) {
        this.cancleBtnColor = cancleBtnColor;
    }

    public void setConfirmTextColor(@ColorInt int confirmBtnColor) {
        this.confirmBtnColor = confirmBtnColor;
    }

    /**
     * True only while the fragment holds a dialog and that dialog is on screen.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOnAlertDialogClickListner(OnAlertDialogClickListner onAlertDialogClickListner) {
        this.onAlertDialogClickListner = onAlertDialogClickListner;
    }

    /**
     * Read once in initViews; passing false for both hides the whole button row.
     */
    public void setShowButton(boolean cancelShow, boolean confirmShow) {
        this.cancelShow = cancelShow;
        this.confirmShow = confirmShow;

    }

    /**
     * Builds a single styled message rather than using the separate title view. For example, title
     * "Hi" and msg "Body" give "Hi\n\nBody", with characters 0 to 2 scaled by 1.1 and bold.
     */
    public void setContent(CharSequence title, CharSequence msg) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A null title adds neither the title nor the blank line, while an empty title still adds
        // the two newlines but gets no span below.
        if (title != null) {
            spannableStringBuilder.append(title);
            spannableStringBuilder.append("\n\n");
        }
        spannableStringBuilder.append(msg);
        if (!TextUtils.isEmpty(title)) {
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the title take its style, but
            // not text appended after it.
            spannableStringBuilder.setSpan(new RelativeSizeSpan(1.1f), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        content = spannableStringBuilder;
        // Once initViews has run, the message view exists and is updated at once; before that,
        // initViews picks up the stored text.
        if (textViewMsg != null) {
            textViewMsg.setText(content);
        }
    }

    /**
     * 调用Gravity的常量{@link android.view.Gravity}
     * @param contentGravity
     */
    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
