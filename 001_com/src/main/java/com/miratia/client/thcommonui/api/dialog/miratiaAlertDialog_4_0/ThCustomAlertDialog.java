/*
 * Hosts an alert whose body comes from the caller, either as a ContentViewProvider or as a layout
 * resource, shown under a title and a cancel/confirm button pair. setBundleDatas can put the title
 * and button labels in the fragment arguments. onCreateView reads them back before initViews
 * applies them, so whenever arguments exist they replace values given to setTitle, setCancelText
 * or setConfirmText. Subclasses extend the dialog through two empty hooks: bindContainerExtras
 * receives the extra strings for a provider-built body, and onClickButton receives the pressed
 * button's index before the listener runs. The buttons do not dismiss the dialog here.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.LayoutRes;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.client.R;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;

public class ThCustomAlertDialog extends ThBaseDialogFragment {
    /**
     * Argument keys. The title, label and extras keys are written by setBundleDatas and read in
     * onCreateView.
     */
    private static final String KEY_BLOCK_BACKPRESS = "key_block_backpress";
    private static final String KEY_TITLE = "key_title";
    private static final String KEY_BUTTON_TXT_CANCEL = "key_button_text_cancel";
    private static final String KEY_BUTTON_TXT_CONFIRM = "key_button_text_confirm";
    private static final String KEY_EXTRA_LIST = "key_extra_list";

    /**
     * Indices passed to onClickButton to tell the two buttons apart.
     */
    public static final int BUTTON_INDEX_CANCEL = 0;
    public static final int BUTTON_INDEX_CONFIRM = 1;

    @ColorInt
    @BindColor(R.color.primary)
    int primaryColor;

    @ColorInt
    @BindColor(R.color.text_secondary)
    int cancelColor;


    @BindView(R.id.action_bar_subtitle)
    MiratiaTextView btnCancel;

    @BindView(R.id.activity_chooser_view_content)
    MiratiaTextView btnConfirm;

    @BindView(R.id.action_mode_close_button)
    View btnLayout;

    /**
     * Layout used for the body when no provider is set; 0 means none.
     */
    @LayoutRes
    private int mContentResId;

    @BindView(R.id.textViewTitle)
    MiratiaTextView textViewTitle;

    @BindView(R.id.submit_area)
    FrameLayout mContentContainer;

    private CharSequence title;
    /**
     * Title fallback when arguments exist but hold no title; the empty string hides the title
     * view.
     */
    protected String defaultValue = "";
    private CharSequence cancelText;
    private CharSequence confirmText;
    /**
     * 0 means "use the resource colour"; initViews replaces it.
     */
    private int cancelBtnColor;
    private int confirmBtnColor;
    private boolean cancelShow = true;
    private boolean confirmShow = true;
    private boolean cancelable = true;

    private ThAlertDialogClickListener onAlertDialogClickListener;
    /**
     * Extra strings taken from the arguments and handed to bindContainerExtras; null when none
     * were stored.
     */
    protected ArrayList<CharSequence> extras;

    /**
     * When set, takes priority over mContentResId for building the body.
     */
    private ContentViewProvider provider;

    public static ThCustomAlertDialog newInstance(){
        return new ThCustomAlertDialog();
    }

    /**
     * Stores the back-key flag in the arguments. Any arguments bundle also makes onCreateView load
     * the title and labels from it, falling back to an empty title and the default labels.
     */
    public static ThCustomAlertDialog newInstance(boolean blockBackPress) {
        ThCustomAlertDialog thCustomAlertDialog4_0 = new ThCustomAlertDialog();
        Bundle param = new Bundle();
        param.putBoolean(KEY_BLOCK_BACKPRESS, blockBackPress);
        thCustomAlertDialog4_0.setArguments(param);
        return thCustomAlertDialog4_0;
    }

    /**
     * Each non-null value is saved in the arguments so onCreateView can read it; a null value
     * leaves the stored entry untouched. If the views already exist, the change is also applied at
     * once: an empty title or label hides its view, and extras go straight to bindContainerExtras.
     * Before the view exists, only the Bundle changes. For example, an empty cancel string stored
     * early reaches initViews as "", which swaps in the default label and keeps the button shown.
     */
    public void setBundleDatas(CharSequence title, CharSequence cancel,
                               CharSequence confirm, ArrayList<CharSequence> extras) {
        Bundle bundle = getArguments();
        if (bundle == null) bundle = new Bundle();

        if (title != null) {
            bundle.putCharSequence(KEY_TITLE, title);

            if (textViewTitle != null) {
                if (StringUtils.isEmpty(title)) {            //显示为空不显示
                    textViewTitle.setVisibility(View.GONE);
                } else {
                    textViewTitle.setText(title);
                    textViewTitle.setVisibility(View.VISIBLE);
                }

                this.title = title;
            }
        }

        if (cancel != null) {
            bundle.putCharSequence(KEY_BUTTON_TXT_CANCEL, cancel);

            if (btnCancel != null) {
                // Here visibility follows the label, unlike with setShowButton: a non-null empty
                // label hides the button.
                cancelShow = !StringUtils.isEmpty(cancel);
                btnCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
                btnCancel.setText(cancel);

                cancelText = cancel;
            }
        }

        if (confirm != null) {
            bundle.putCharSequence(KEY_BUTTON_TXT_CONFIRM, confirm);

            if (btnConfirm != null) {
                confirmShow = !StringUtils.isEmpty(confirm);
                btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);
                btnConfirm.setText(confirm);

                confirmText = confirm;
            }
        }

        if (extras != null) {
            bundle.putCharSequenceArrayList(KEY_EXTRA_LIST, extras);

            if (mContentContainer != null) {
                bindContainerExtras(mContentContainer, extras);
            }
        }

        // Sets the arguments again, so a Bundle created above gets attached to the fragment.
        setArguments(bundle);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (null != getDialog().getWindow())
            getDialog().getWindow().setBackgroundDrawableResource(com.miratia.client.thcommonui.api.R.color.transparent);

        // The flag here comes from setCancelable and controls both back-key cancel and
        // touch-outside cancel.
        getDialog().setCancelable(cancelable);
        getDialog().setCanceledOnTouchOutside(cancelable);

        Bundle bundle = getArguments();
        if(bundle != null){
            if (bundle.getBoolean(KEY_BLOCK_BACKPRESS)) {
                // Consumes back-key events with a repeat count of zero, the press and release of a
                // single tap, so back does not cancel the dialog.
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
                    }
                });
            }

            // Argument values override the setter values. Missing keys give an empty title and the
            // default labels, so with newInstance(true) an earlier setTitle call is replaced by ""
            // and the title is hidden.
            title = bundle.getCharSequence(KEY_TITLE, defaultValue);
            cancelText = bundle.getCharSequence(KEY_BUTTON_TXT_CANCEL,
                    getString(com.miratia.client.thcommonui.api.R.string.cancle));
            confirmText = bundle.getCharSequence(KEY_BUTTON_TXT_CONFIRM,
                    getString(com.miratia.client.thcommonui.api.R.string.confirm));

            // Stays null when setBundleDatas was not given extras.
            extras = bundle.getCharSequenceArrayList(KEY_EXTRA_LIST);
        }

        View view = inflater.inflate(com.miratia.client.thcommonui.api.R.layout.dialog_custom_alert_4_0, container, false);
        initViews(view, inflater);
        return view;
    }

    /**
     * Builds the body first, then the title, labels, colours and buttons.
     */
    private void initViews(View view, LayoutInflater inflater) {
        ButterKnife.bind(this, view);

        //contentView provider
        if(provider != null){
            // The provider receives the container, but the view it returns must have no parent,
            // because addView throws IllegalStateException for a view that already has one.
            View providerView = provider.provide(inflater, mContentContainer);
            mContentContainer.addView(providerView);

            // Extras reach the hook only on the provider path; a body built from a layout resource
            // never sees them.
            bindContainerExtras(mContentContainer, extras);

        }else if (mContentResId != 0){
            // attachToRoot is true, so the inflated layout is added to the container directly.
            inflater.inflate(mContentResId, mContentContainer, true);
        }

        textViewTitle.getPaint().setFakeBoldText(true);
        if (StringUtils.isEmpty(title)) {            //显示为空不显示
            textViewTitle.setVisibility(View.GONE);
        } else {
            textViewTitle.setText(title);
            textViewTitle.setVisibility(View.VISIBLE);
        }

        // Empty labels fall back to the default strings.
        if (StringUtils.isEmpty(cancelText)){
            cancelText = getString(com.miratia.client.thcommonui.api.R.string.cancle);
        }
        if (StringUtils.isEmpty(confirmText)){
            confirmText = getString(com.miratia.client.thcommonui.api.R.string.confirm);
        }
        // A zero colour falls back to the bound resource colour.
        if (confirmBtnColor == 0) {
            confirmBtnColor = primaryColor;
        }

        if (cancelBtnColor == 0) {
            cancelBtnColor = cancelColor;
        }

        // With both buttons hidden, the row is removed and no click listeners are set.
        if (!(cancelShow || confirmShow)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The hook runs before the listener. Neither step here closes the dialog, so
                    // it stays open unless the hook or the listener dismisses it.
                    onClickButton(BUTTON_INDEX_CANCEL);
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
                    onClickButton(BUTTON_INDEX_CONFIRM);
                    if (onAlertDialogClickListener != null) {
                        onAlertDialogClickListener.onClickConfirm();
                    }
                }
            });


            // These checks only skip when the resource colour itself is 0.
            if (cancelBtnColor != 0) {
                btnCancel.setTextColor(cancelBtnColor);
            }

            if (confirmBtnColor != 0) {
                btnConfirm.setTextColor(confirmBtnColor);
            }
        }
    }

    /**
     * Answers the base class's width-scale hook with 0.8f.
     */
    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }


    /**
     * Takes effect only when no arguments bundle exists, since otherwise onCreateView replaces it;
     * the same holds for the two label setters below.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    /**
     * Call before showing the dialog; colours are applied once, in initViews.
     */
    public void setCancelTextColor(@ColorInt int cancelBtnColor) {
        this.cancelBtnColor = cancelBtnColor;
    }

    public void setConfirmTextColor(@ColorInt int confirmBtnColor) {
        this.confirmBtnColor = confirmBtnColor;
    }


    public void setThAlertDialogClickListener(ThAlertDialogClickListener onAlertDialogClickListener) {
        this.onAlertDialogClickListener = onAlertDialogClickListener;
    }

    /**
     * Passing false for both removes the button row. setBundleDatas on a live view can change
     * these flags again.
     */
    public void setShowButton(boolean cancelShow, boolean confirmShow) {
        this.cancelShow = cancelShow;
        this.confirmShow = confirmShow;
    }

    /**
     * Ignored when a ContentViewProvider is set.
     */
    public void setContentResId(@LayoutRes int mContentResId) {
        this.mContentResId = mContentResId;
    }

    public void setContentProvider(ContentViewProvider provider){
        this.provider = provider;
    }

    /**
     * Empty hook for subclasses. It is called with the provider-built body container and the
     * extras, which may be null on that path.
     */
    protected void bindContainerExtras(ViewGroup containerView, ArrayList<CharSequence> extras){
    }

    /**
     * Empty hook that receives BUTTON_INDEX_CANCEL or BUTTON_INDEX_CONFIRM before the listener
     * fires.
     */
    protected void onClickButton(int index){
    }

    /**
     * Builds the body view; initViews adds the returned view to the container it passed in.
     */
    public interface ContentViewProvider {
        View provide(LayoutInflater inflater, ViewGroup container);
    }
}
