/*
 * Dialog fragment that shows a wheel of items with optional cancel and confirm buttons and reports
 * the user's choice. Callers configure it through setters that mostly just store values;
 * setSelected and setConverter also update the wheel once it exists. onCreateView applies the
 * window and cancel settings, and initViews copies the stored title, data, converter, selection
 * and button texts into the views it finds. While the dialog is open, the wheel's select callback
 * keeps mSelectedItem current, and the confirm button hands that item to the listener. Most
 * settings are read only while the view is built, so they should be set before show().
 */
package com.miratia.client.thcommonui.api.dialog.WheelSelect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thcommonui.api.wheelview.OnWheelViewSelectListener;
import com.miratia.client.thcommonui.api.wheelview.WheelDataStringConverter;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WheelSelectDialog<T> extends ThBaseDialogFragment {

    /**
     * Argument key for the flag from newInstance(boolean); onCreateView reads it back from the
     * arguments.
     */
    private static final String KEY_BLOCK_BACK_PRESS = "key_block_back_press";

    private MiratiaTextView textViewTitle;
    private MiratiaWheelView<T> miratiaWheelView;
    private MiratiaButton btnCancel;
    private MiratiaButton btnConfirm;
    private View btnLayout;
    private CharSequence content;

    private String title;
    private String cancelText;
    private String confirmText;

    private OnWheelSelectDialogListener<T> onWheelSelectDialogListener;
    private T mSelectedItem;

    private WheelDataStringConverter<T> converter;
    private List<T> dataList = new ArrayList<>();
    /**
     * Visibility flags for the two buttons, set together by setShowButton; if both are false, the
     * whole button row is hidden.
     */
    private boolean cancelShow = true;
    private boolean confirmShow = true;
    /**
     * Set by show(), cleared whenever the dialog is dismissed or cancelled.
     */
    private boolean show;

    /**
     * Applied to the dialog only in onCreateView, so setCancellable has no effect once the view
     * exists.
     */
    private boolean cancellable = true;

    public WheelSelectDialog() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    public static <T> WheelSelectDialog<T> newInstance() {
        return new WheelSelectDialog<T>();
    }

    /**
     * The flag goes into the fragment arguments, which the framework keeps when it recreates the
     * fragment, instead of into a field.
     */
    public static <T> WheelSelectDialog<T> newInstance(boolean blockBackpress) {
        WheelSelectDialog<T> dialog = new WheelSelectDialog<T>();
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_BLOCK_BACK_PRESS, blockBackpress);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setCancellable(boolean cannable) {
        this.cancellable = cannable;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        // Back-key cancel and outside-touch cancel both follow the same cancellable flag.
        getDialog().setCancelable(cancellable);
        getDialog().setCanceledOnTouchOutside(cancellable);

        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean blockBackPress = bundle.getBoolean(KEY_BLOCK_BACK_PRESS);
            if (blockBackPress) {
                getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    {
                        if (Boolean.FALSE) {
                            Log.v("hackbyte ", ClassVerifier.class.toString());
                        }
                    }

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Only the first back event (repeat count 0) is consumed; held-key repeats
                        // and all other keys return false and get default handling.
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                            return true; // true == block back.
                        } else {
                            return false;
                        }
                    }
                });
            }
        }

        // Inflated without a parent; the dialog window hosts the returned view.
        View view = inflater.inflate(R.layout.dialog_select_date, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        textViewTitle = (MiratiaTextView) view.findViewById(R.id.textViewTitle);

        // With no title set, the layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            textViewTitle.setText(title);
        }

        miratiaWheelView = (MiratiaWheelView<T>) view.findViewById(R.id.wheelView);
        if (converter != null) {
            miratiaWheelView.setConverter(converter);
        }
        miratiaWheelView.setData(dataList);
        // A preselected item moves the wheel only when a converter exists, because the wheel
        // selects by the converted value; with no preselected item, the wheel starts at index 0.
        if (mSelectedItem != null) {
            if (converter != null) {
                miratiaWheelView.setSelected(converter.convert(mSelectedItem));
            }
        } else {
            miratiaWheelView.setSelected(0);
        }
        // The listener is attached after the initial selection, so it records only later wheel
        // moves; mSelectedItem is what confirm delivers.
        miratiaWheelView.setOnWheelViewSelectListener(new OnWheelViewSelectListener<T>() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onSelected(int selectedIndex, T item) {
                mSelectedItem = item;
            }
        });

        // Empty button texts fall back to the cancel and confirm string resources, and the
        // fallback is written back into the fields.
        if (StringUtils.isEmpty(cancelText)){
            cancelText = getString(R.string.cancel);
        }

        if (StringUtils.isEmpty(confirmText)){
            confirmText = getString(R.string.confirm);
        }

        btnLayout = view.findViewById(R.id.button_layout);
        // When both buttons are hidden, the row is gone and the buttons are never looked up, so
        // btnCancel and btnConfirm stay null.
        if(!cancelShow && !confirmShow) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnCancel = (MiratiaButton) view.findViewById(R.id.button_cancel);
            btnCancel.setVisibility(cancelShow ? View.VISIBLE : View.GONE);
            btnCancel.setText(cancelText);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // The listener must be set before any click; neither button dismisses the
                    // dialog itself, so closing it is up to the listener.
                    onWheelSelectDialogListener.onClickCancel();
                }
            });

            btnConfirm = (MiratiaButton) view.findViewById(R.id.button_ok);
            btnConfirm.setVisibility(confirmShow ? View.VISIBLE : View.GONE);

            btnConfirm.setText(confirmText);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        Log.v("hackbyte ", ClassVerifier.class.toString());
                    }
                }

                @Override
                public void onClick(View v) {
                    // Delivers the last item recorded by the wheel callback or by setSelected.
                    onWheelSelectDialogListener.onClickConfirm(mSelectedItem);
                }
            });
        }
    }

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
     * Replaces the contents of the same list instance; this method does not notify the wheel,
     * which is handed dataList only in initViews.
     */
    public void setData(Collection<? extends T> data) {
        dataList.clear();
        dataList.addAll(data);
    }

    /**
     * Before the view exists, the item is only stored; after that, the wheel is moved via
     * converter.convert(selectItem), so a converter must already be set.
     */
    public void setSelected(T selectItem) {
        this.mSelectedItem = selectItem;

        if (miratiaWheelView != null) {
            miratiaWheelView.setSelected(converter.convert(selectItem));
        }
    }

    public void setConverter (@NonNull WheelDataStringConverter<T> converter) {
        this.converter = converter;

        if (miratiaWheelView != null) {
            miratiaWheelView.setConverter(converter);
        }
    }

    /**
     * Adds the fragment in its own transaction committed with commitAllowingStateLoss, so calling
     * after the host saved its state does not throw, but the add can be lost on state restore.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        show = true;
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        show = false;
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        show = false;
        super.onDismiss(dialog);
    }

    /**
     * Becomes true as soon as show() commits, and the commit runs asynchronously, so this can be
     * true before the dialog is on screen.
     */
    public boolean isShow() {
        return show;
    }

    /**
     * Takes a raw listener type, so the item type is not checked at compile time.
     */
    public void setOnWheelSelectDialogListener (OnWheelSelectDialogListener onWheelSelectDialogListener) {
        this.onWheelSelectDialogListener = onWheelSelectDialogListener;
    }

    /**
     * The first flag controls cancel and the second confirm; both take effect when the views are
     * built.
     */
    public void setShowButton(boolean cannel, boolean submit) {
        this.cancelShow = cannel;
        this.confirmShow = submit;
    }
}
