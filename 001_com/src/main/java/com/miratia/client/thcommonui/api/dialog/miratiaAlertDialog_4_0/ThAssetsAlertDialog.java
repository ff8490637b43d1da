/*
 * Shows an alert with an optional title, date, styled number line and body text, above up to two
 * buttons. Callers create it with newInstance, pass values in through the setters, then show it.
 * onCreateView sets up the dialog window and its cancel behaviour, inflates the layout and hands
 * off to initViews. initViews reads the stored fields once to fill or hide each view, so values
 * set after the view exists are not applied. A click on either button dismisses the dialog and
 * then notifies the ThAlertDialogClickListener, if one was set.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

public class ThAssetsAlertDialog extends ThBaseDialogFragment {
    /**
     * Argument key for the back-key flag. A missing key reads as false, so newInstance() with no
     * arguments leaves the back key working.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";
    /**
     * Fallback colour for the confirm text, resolved by the ButterKnife binding when initViews
     * binds the view.
     */
    @ColorInt
    @BindColor(R.color.primary)
    int primaryColor;
    /**
     * Fallback colour for the cancel text, loaded the same way.
     */
    @ColorInt
    @BindColor(R.color.text_secondary)
    int cancelColor;
    /**
     * The view fields below are assigned by ButterKnife.bind in initViews and set back to null by
     * the binding's unbind, so they can only be used while the view exists.
     */
    @BindView(R.id.action_bar_subtitle)
    MiratiaTextView btnCancel;

    @BindView(R.id.activity_chooser_view_content)
    MiratiaTextView btnConfirm;

    @BindView(R.id.action_mode_close_button)
    View btnLayout;

    @BindView(R.id.search_src_text)
    LinearLayout contentLayout;

    @BindView(R.id.titleTv)
    MiratiaTextView titleTv;

    @BindView(R.id.numberTv)
    MiratiaTextView numberTv;

    @BindView(R.id.infoTv)
    MiratiaTextView infoTv;

    @BindView(R.id.load_more_load_fail_view)
    MiratiaTextView dateTv;
    private int iconRes;
    private String title;
    private String assetDateStr;
    private SpannableStringBuilder spannableStringBuilder;
    private String content;
    private String cancelText;
    private String confirmText;
    /**
     * A colour of 0 means "not set": initViews swaps it for the resource colour, so fully
     * transparent 0 cannot be chosen.
     */
    private int cancelBtnColor;
    private int confirmBtnColor;
    /**
     * Both button flags start true; setShowButton(false, false) hides the whole button row.
     */
    private boolean cancelShow = true;
    private boolean confirmShow = true;
    /**
     * Holds the flag given to setCancelable so that onCreateView can apply it to the dialog object
     * itself.
     */
    private boolean cancelable = true;
    private int contentGravity;

    private ThAlertDialogClickListener onAlertDialogClickListener;

    public static ThAssetsAlertDialog newInstance() {
        return new ThAssetsAlertDialog();
    }

    /**
     * Puts the flag in the arguments Bundle, so it is kept when the fragment is recreated from
     * saved state.
     */
    public static ThAssetsAlertDialog newInstance(boolean blockBackPress) {
        ThAssetsAlertDialog thAssetsAlertDialog = new ThAssetsAlertDialog();
        Bundle param = new Bundle();
        param.putBoolean(KEY_BLOCK_BACKPRESS, blockBackPress);
        thAssetsAlertDialog.setArguments(param);
        return thAssetsAlertDialog;
    }

    /**
     * Stores the flag and passes it to the superclass; touch-outside cancel is applied to the
     * dialog in onCreateView, so changing that after the view exists has no effect.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These window changes come before inflation: the title bar is removed and the window
        // background is made transparent, so only the layout's own background shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getDialog().getWindow())
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);
        // Applies both back-key cancel and touch-outside cancel from the stored flag. With the
        // default of true, the dialog can be dismissed either way.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getBoolean(KEY_BLOCK_BACKPRESS)) {
                // Consumes back-key events with a repeat count of zero, which covers the press and
                // the release of a single tap. The dialog therefore does not cancel on back, even
                // when cancelable is true.
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                        // Ignore all other keys.
                    }
                });
            }
        }
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_alert_assets, container, false);
        initViews(view);
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Works in a fixed order: it binds the views, bolds the title and shows each text row only
     * when it has content. It then fills in default button labels and colours and wires the
     * buttons. An empty or null string hides its row; for example, setDate("") leaves dateTv GONE.
     */
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        titleTv.getPaint().setFakeBoldText(true);
        if (StringUtils.isEmpty(title)) {            //显示为空不显示
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(assetDateStr)) {
            dateTv.setVisibility(View.GONE);
        } else {
            dateTv.setText(assetDateStr);
            dateTv.setVisibility(View.VISIBLE);
        }
        // Only null hides the number line; an empty SpannableStringBuilder still makes numberTv
        // visible.
        if (spannableStringBuilder == null) {
            numberTv.setVisibility(View.GONE);

        } else {
            numberTv.setText(spannableStringBuilder);
            numberTv.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(content)) {
            infoTv.setVisibility(View.GONE);
        } else {
            infoTv.setText(content);
            infoTv.setVisibility(View.VISIBLE);
        }
        // The defaults are written back into the fields, so later reads see the resolved label
        // rather than null.
        if (StringUtils.isEmpty(cancelText)){
            cancelText = getString(com.miratia.client.thcommonui.api.R.string.cancle);
        }
        if (StringUtils.isEmpty(confirmText)){
            confirmText = getString(com.miratia.client.thcommonui.api.R.string.confirm);
        }
        // Zero colours fall back to the bound resource colours; a nonzero value from
        // setConfirmTextColor or setCancelTextColor wins.
        if (confirmBtnColor == 0) {
            confirmBtnColor = primaryColor;
        }
        if (cancelBtnColor == 0) {
            cancelBtnColor = cancelColor;
        }

        // With both buttons hidden, the whole row is removed and neither click listener is set.
        if (!(cancelShow || confirmShow)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // dismiss runs before the callback, so the listener is notified after
                        // dismissal has been requested.
                        dismiss();
                        if (onAlertDialogClickListener != null) {
                            onAlertDialogClickListener.onClickCancel();
                        }
                }
            });

            btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (onAlertDialogClickListener != null) {
                        onAlertDialogClickListener.onClickConfirm();
                    }
                }
            });

            // After the fallback above, these checks only skip when the resource colour itself
            // resolves to 0; the text then keeps the layout's colour.
            if (cancelBtnColor != 0) {
                btnCancel.setTextColor(cancelBtnColor);
            }

            if (confirmBtnColor != 0) {
                btnConfirm.setTextColor(confirmBtnColor);
            }
        }
    }




    /**
     * The setters only store values. Call them before the dialog is shown, because initViews reads
     * them once when the view is created.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.assetDateStr = date;
    }

    public void setNumtext(SpannableStringBuilder numtext) {
        this.spannableStringBuilder = numtext;
    }


    public void setContent(String content) {
        this.content = content;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelTextColor(@ColorInt int cancelBtnColor) {
        this.cancelBtnColor = cancelBtnColor;
    }

    public void setConfirmTextColor(@ColorInt int confirmBtnColor) {
        this.confirmBtnColor = confirmBtnColor;
    }


    public void setThAlertDialogClickListener(ThAlertDialogClickListener onAlertDialogClickListener) {
        this.onAlertDialogClickListener = onAlertDialogClickListener;
    }

    public void setShowButton(boolean cancelShow, boolean confirmShow) {
        this.cancelShow = cancelShow;
        this.confirmShow = confirmShow;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }
}
