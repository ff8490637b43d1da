/*
 * Shows a centered alert dialog with an optional title, a body text and a row of buttons built
 * from ButtonInfo entries. Callers set the content, buttons and dismiss listener before or after
 * the view exists. onCreateView inflates the layout, adds extra buttons and binds them, and
 * initViewsDatas then applies whatever title and content were stored. Button clicks and dismissal
 * are forwarded to the caller's listeners.
 */
package com.miratia.client.thh5container.ui.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thh5container.app.Thh5containerBaseDialogFragment;
import com.miratia.client.thutils.api.StringUtils;

public class AlertDialogFragment extends Thh5containerBaseDialogFragment implements View.OnClickListener {

    private MiratiaTextView titleTextView;
    private View titleDividerView;
    private MiratiaTextView contentTextView;
    private LinearLayout buttonLayout;
    private DialogInterface.OnDismissListener onDismiss;
    private String title;
    private String content;
    private ButtonInfo[] buttonInfos;
    private IAlertDialogButtonListener buttonListener;
    private MiratiaButton[] buttons;

    public AlertDialogFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Read only in onCreateView, so buttons must be set before the view is created; setting them
     * later has no visible effect.
     */
    public void setButtonInfos(ButtonInfo[] buttonInfos, IAlertDialogButtonListener buttonListener) {
        this.buttonInfos = buttonInfos;
        this.buttonListener = buttonListener;
    }

    /**
     * Before onCreateView the views are null, so the values are stored for initViewsDatas;
     * afterwards they are applied directly and the stored fields are left unchanged.
     */
    public void setContent(String title, String content) {
        if (titleTextView != null) {
            setTitleValue(title);
        } else {
            this.title = title;
        }
        if (contentTextView != null) {
            contentTextView.setText(content);
        } else {
            this.content = content;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_alert, container, false);
        initViews();
        // With no buttons supplied, one default button is shown, with empty text in black.
        if (buttonInfos == null) {
            buttonInfos = new ButtonInfo[]{
                    new ButtonInfo()
            };
        }
        buttons = new MiratiaButton[buttonInfos.length];
        // Starting at 1 adds a divider and a button for every info after the first, so 3 infos add
        // 2 pairs; the first button must come from dialog_alert itself.
        for (int i = 1; i < buttonInfos.length; i++) {
            inflater.inflate(R.layout.dialog_alert_item_button_divider, buttonLayout, true);
            inflater.inflate(R.layout.dialog_alert_item_button, buttonLayout, true);
        }
        int buttonFlag = 0;
        // MiratiaButton children are matched to buttonInfos in child order, skipping dividers. The
        // tag carries the info for onClick.
        for (int i = 0; i < buttonLayout.getChildCount(); i++) {
            View childView = buttonLayout.getChildAt(i);
            if (childView != null && childView instanceof MiratiaButton) {
                buttons[buttonFlag] = (MiratiaButton) childView;
                buttons[buttonFlag].setText(buttonInfos[buttonFlag].text);
                buttons[buttonFlag].setTextColor(buttonInfos[buttonFlag].textColor);
                buttons[buttonFlag].setTag(buttonInfos[buttonFlag]);
                buttons[buttonFlag].setOnClickListener(this);
                buttonFlag++;
            }
        }

        initViewsDatas();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after the dialog exists, so getDialog() is non-null here; the window is sized to
        // wrap its content and centered.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Lets the back key dismiss the dialog, which then reaches onDismiss below.
        setCancelable(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base handling runs first, then the caller's listener, if any, gets the same dialog.
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.onDismiss(dialog);
        }
    }

    private void initViewsDatas() {
        // The title is always applied, so an empty title hides it; empty content leaves the
        // layout's own text in place.
        setTitleValue(title);
        if (!StringUtils.isEmpty(content)) {
            contentTextView.setText(content);
        }
    }

    /**
     * An empty title hides both the title and its divider, so no stray line sits above the
     * content.
     */
    private void setTitleValue(String title) {
        if (StringUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
            titleTextView.setText("");
            titleDividerView.setVisibility(View.GONE);
        } else {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
            titleDividerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must run after rootView is inflated; the casts require these ids to be those view types in
     * dialog_alert.
     */
    private void initViews() {
        titleTextView = (MiratiaTextView) $(rootView, R.id.titleTextView);
        titleDividerView = $(rootView, R.id.titleDividerView);
        contentTextView = (MiratiaTextView) $(rootView, R.id.contentTextView);
        buttonLayout = (LinearLayout) $(rootView, R.id.buttonLayout);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only the bound buttons carry a ButtonInfo tag, and the listener gets the fragment too so
        // it can act on the dialog.
        if (tag != null && tag instanceof ButtonInfo) {
            if (buttonListener != null) {
                buttonListener.onClick(this, (ButtonInfo) tag);
            }
        }
    }

    public void setOnDismiss(DialogInterface.OnDismissListener onDismiss) {
        this.onDismiss = onDismiss;
    }

    /**
     * Field defaults mean a bare ButtonInfo shows empty black text and has empty tag and callback
     * strings.
     */
    public static class ButtonInfo {
        public static final String FLAG_CANNEL = "1";
        public static final String FLAG_CONFIRM = "2";
        public String text = "";
        public String tag = "";
        public int textColor = Color.BLACK;
        public String callback = "";

        public ButtonInfo() {
        }

        public ButtonInfo(String text) {
            this.text = text;
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        @Override
        public String toString() {
            return "ButtonInfo{" +
                    "text='" + text + '\'' +
                    ", tag='" + tag + '\'' +
                    ", callback='" + callback + '\'' +
                    '}';
        }
    }

    public interface IAlertDialogButtonListener {
        /**
         * Boolean.TRUE.booleanValue() is always true, so this constant is String.class.
         */
        Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

        public void onClick(AlertDialogFragment alertDialogFragment, ButtonInfo info);
    }
}
