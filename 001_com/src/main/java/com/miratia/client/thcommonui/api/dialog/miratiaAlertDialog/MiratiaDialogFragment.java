/*
 * A dialog fragment that shows an optional title, a content text and a row of buttons built from
 * an array of ButtonInfo. Callers configure it with setData, or with setTwoButtonDialogData and
 * setContentPaddingScale, before it is shown. These setters write into one shared Bundle, which
 * setData passes to setArguments. onCreateView inflates the layout, and initViewData reads those
 * arguments back to fill the title, content, padding, text size, gravity and buttons. A button
 * click records its ButtonInfo and forwards it to the button listener. On dismiss, the lifecycle
 * listener receives the last clicked info, or null. Both listeners live only in fields, never in
 * the arguments.
 */
package com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.miratia.client.thbase.api.ThBaseDialogFragment;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.StringUtils;

import java.util.Arrays;

@Deprecated
public class MiratiaDialogFragment extends ThBaseDialogFragment implements View.OnClickListener {

    /**
     * Argument-bundle keys shared by the setters that write the bundle and by initViewData, which
     * reads it.
     */
    private static final String KEY_TITLE_DATA = "key_title_data";
    private static final String KEY_CONTENT_DATA = "key_content_data";
    private static final String KEY_BUTTONINFO_DATA = "key_buttoninfo_datas";
    private static final String KEY_CONTENT_TEXTSIZE = "key_content_textsize";
    private static final String KEY_CONTENT_GRAVITY = "key_content_textsGravity";
    private static final String KEY_CONTENT_PADDING_SCALE_LEFT = "key_content_textPadding_scaleLeft";
    private static final String KEY_CONTENT_PADDING_SCALE_RIGHT = "key_content_textPadding_scaleRight";
    private static final String KEY_CONTENT_PADDING_SCALE_TOP = "key_content_textPadding_scaleTop";
    private static final String KEY_CONTENT_PADDING_SCALE_BOTTOM = "key_content_textPadding_scaleBottom";

    /**
     * Parcelable description of one button, so that button data can travel inside the fragment
     * arguments. tag holds FLAG_CANNEL or FLAG_CONFIRM when built by setTwoButtonDialogData.
     */
    public static class ButtonInfo implements Parcelable {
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
        }

        /**
         * Fields must be read in the same order that writeToParcel writes them: text, tag,
         * textColor, callback.
         */
        protected ButtonInfo(Parcel in) {
            text = in.readString();
            tag = in.readString();
            textColor = in.readInt();
            callback = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeString(tag);
            dest.writeInt(textColor);
            dest.writeString(callback);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ButtonInfo> CREATOR = new Creator<ButtonInfo>() {
            @Override
            public ButtonInfo createFromParcel(Parcel in) {
                return new ButtonInfo(in);
            }

            @Override
            public ButtonInfo[] newArray(int size) {
                return new ButtonInfo[size];
            }
        };

        /**
         * textColor is left out of this text form.
         */
        @Override
        public String toString() {
            return "ButtonInfo{" +
                    "text='" + text + '\'' +
                    ", tag='" + tag + '\'' +
                    ", callback='" + callback + '\'' +
                    '}';
        }
    }

    private IAlertDialogButtonListener buttonListener;
    private LifecycleListener lifecycleListener;

    protected View rootView;
    private MiratiaTextView titleTextView;
    private View titleDividerView;
    private MiratiaTextView contentTextView;
    private LinearLayout buttonLayout;

    /**
     * Created lazily by whichever setter runs first and reused by later calls, so values from
     * earlier calls stay unless they are overwritten.
     */
    private Bundle bundle;
    /**
     * Last clicked button's info. It is reset when the view is built and after dismiss, so
     * onDismiss reports null when no button was clicked.
     */
    protected ButtonInfo currentButtonInfo;

    /**
     * Unchecked cast: a wrong target type fails with ClassCastException where the result is
     * assigned, not inside this helper.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T $(View parent, int viewId) {
        return (T) parent.findViewById(viewId);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Removes the window title and clears the window background, so only the inflated layout's
        // own look is shown.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    /**
     * 设置Content内边距的缩放比例（以原左内边距为基准），默认1.0；小于等于0的值不生效
     */
    public void setContentPaddingScale(float contentPaddingLeftScaleValue, float contentPaddingTopScaleValue, float contentPaddingRightScaleValue, float contentPaddingBottomScaleValue) {
        // Each scale multiplies the content view's left padding, not its own side. For example,
        // with a left padding of 20px and a top scale of 0.5, the top padding becomes
        // round(20*0.5)=10px. A non-positive value writes nothing, so an earlier value or the 1.0
        // default stays.
        if (bundle == null)
            bundle = new Bundle();
        if (contentPaddingLeftScaleValue > 0)
            bundle.putFloat(KEY_CONTENT_PADDING_SCALE_LEFT, contentPaddingLeftScaleValue);
        if (contentPaddingRightScaleValue > 0)
            bundle.putFloat(KEY_CONTENT_PADDING_SCALE_RIGHT, contentPaddingRightScaleValue);
        if (contentPaddingTopScaleValue > 0)
            bundle.putFloat(KEY_CONTENT_PADDING_SCALE_TOP, contentPaddingTopScaleValue);
        if (contentPaddingBottomScaleValue > 0)
            bundle.putFloat(KEY_CONTENT_PADDING_SCALE_BOTTOM, contentPaddingBottomScaleValue);
    }

    /**
     * @param contentTextSize   内容文字大小（px），小于等于0时不设置
     * @param contentSetGravity 传值参考值：Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL
     * @param buttonInfos       按钮info的数组
     * @param listener          按钮点击监听
     * @param lifecycleListener 生命周期回调（dismiss时回调）
     */
    public void setData(CharSequence title, CharSequence content, int contentTextSize, int contentSetGravity, ButtonInfo[] buttonInfos, IAlertDialogButtonListener listener, LifecycleListener lifecycleListener) {
        // An empty title or content, a null button array or a non-positive size leaves any earlier
        // value in the reused bundle untouched. Gravity is always written, and 0 means keep the
        // layout's gravity.
        if (bundle == null)
            bundle = new Bundle();
        if (buttonInfos != null)
            bundle.putParcelableArray(KEY_BUTTONINFO_DATA, buttonInfos);
        if (!StringUtils.isEmpty(title))
            bundle.putCharSequence(KEY_TITLE_DATA, title);
        if (!StringUtils.isEmpty(content))
            bundle.putCharSequence(KEY_CONTENT_DATA, content);
        if (contentTextSize > 0)
            bundle.putInt(KEY_CONTENT_TEXTSIZE, contentTextSize);
        bundle.putInt(KEY_CONTENT_GRAVITY, contentSetGravity);
        setArguments(bundle);
        this.buttonListener = listener;
        this.lifecycleListener = lifecycleListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is handed back to the fragment rather
        // than added to the container here.
        rootView = inflater.inflate(R.layout.fragment_dialog_with_button, container, false);
        initViews();
        initViewData(inflater);
        return rootView;
    }

    private void initViews() {
        titleTextView = $(rootView, R.id.titleTextView);
        titleDividerView = $(rootView, R.id.titleDividerView);
        contentTextView = $(rootView, R.id.contentTextView);
        buttonLayout = $(rootView, R.id.buttonLayout);
    }

    private void initViewData(LayoutInflater inflater) {
        // Without arguments, the views keep their layout defaults and setButtonDataLayout never
        // runs, so the layout's button gets no click listener.
        Bundle argument = getArguments();
        if (argument != null) {
            Parcelable[] p = argument.getParcelableArray(KEY_BUTTONINFO_DATA);
            // The array is copied element by element into a ButtonInfo[] instead of being cast,
            // because the bundle hands back a Parcelable[].
            ButtonInfo[] infoList = p != null ? Arrays.asList(p).toArray(new ButtonInfo[0]) : new ButtonInfo[0];
            setButtonDataLayout(inflater, infoList);

            CharSequence title = argument.getCharSequence(KEY_TITLE_DATA, "");
            setTitleValue(title);

            CharSequence content = argument.getCharSequence(KEY_CONTENT_DATA, "");
            contentTextView.setText(content);

            float contentPaddingLeftScale = argument.getFloat(KEY_CONTENT_PADDING_SCALE_LEFT, 1f);
            float contentPaddingRightScale = argument.getFloat(KEY_CONTENT_PADDING_SCALE_RIGHT, 1f);
            float contentPaddingTopScale = argument.getFloat(KEY_CONTENT_PADDING_SCALE_TOP, 1f);
            float contentPaddingBottomScale = argument.getFloat(KEY_CONTENT_PADDING_SCALE_BOTTOM, 1f);
            // All four paddings are derived from this single left value.
            int padding = contentTextView.getPaddingLeft();
            contentTextView.setPadding(Math.round(padding * contentPaddingLeftScale),
                    Math.round(padding * contentPaddingTopScale),
                    Math.round(padding * contentPaddingRightScale),
                    Math.round(padding * contentPaddingBottomScale));

            // The size is applied in pixels, matching the unit setData documents.
            int size = argument.getInt(KEY_CONTENT_TEXTSIZE, 0);
            if (size > 0)
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

            int gravity = argument.getInt(KEY_CONTENT_GRAVITY, 0);
            if (gravity != 0)
                contentTextView.setGravity(gravity);
        }
        currentButtonInfo = null;
    }

    /**
     * Buttons are matched to infos in child order, so infos[0] fills the first MiratiaButton in
     * buttonLayout. A null info leaves that button with its layout text and no tag, so clicking it
     * is ignored in onClick.
     */
    private void setButtonDataLayout(LayoutInflater inflater, ButtonInfo[] infos) {
        // With 3 infos, the first loop adds 2 dividers and 2 buttons, giving 3 MiratiaButtons in
        // child order. With 0 infos the array is empty, k stays 0 and no button gets a click
        // listener.
        int buttonCount = infos.length;
        int k = 0;
        MiratiaButton[] buttons = new MiratiaButton[buttonCount];

        // the layout already holds one button; add a divider and a button for each further one
        for (int i = 1; i < buttonCount; i++) {
            inflater.inflate(R.layout.fragment_dialog_with_button_item_button_divider, buttonLayout, true);
            inflater.inflate(R.layout.fragment_dialog_with_button_item_button, buttonLayout, true);
        }
        {
            int count = buttonLayout.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = buttonLayout.getChildAt(i);
                // Dividers are skipped by the instanceof check, and the k bound stops collection
                // once one button per info has been found.
                if (child != null && child instanceof MiratiaButton && k < buttons.length) {
                    buttons[k++] = (MiratiaButton) child;
                }
            }
        }
        for (int i = 0; i < k; i++) {
            if (infos[i] != null) {
                buttons[i].setText(infos[i].text);
                buttons[i].setTextColor(infos[i].textColor);
                buttons[i].setTag(infos[i]);
            }
            buttons[i].setOnClickListener(this);
        }
    }

    @Override
    protected float setDialogWidthScale() {
        return 0.8f;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports the last clicked info, then clears it so a later dismiss does not repeat a stale
        // click.
        super.onDismiss(dialog);
        if (lifecycleListener != null)
            lifecycleListener.onDismiss(this, currentButtonInfo);
        currentButtonInfo = null;
    }

    private void setTitleValue(CharSequence title) {
        // An empty title hides both the title and its divider, so no blank header row is left.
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

    @Override
    public void onClick(View v) {
        // Only buttons whose info was non-null carry a ButtonInfo tag. A click does not dismiss
        // the dialog here; that is left to the listener.
        Object object = v.getTag();
        if (object != null && object instanceof ButtonInfo) {
            currentButtonInfo = (ButtonInfo) object;
            if (buttonListener != null) {
                buttonListener.onButtonClick(this, currentButtonInfo);
            }
        }
    }

    /**
     * 设置取消、确认两个按钮的对话框数据
     *
     * @param contentSetGravity 传值参考值：Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL
     */
    public MiratiaDialogFragment setTwoButtonDialogData(String title, String content, int contentTextSize, int contentSetGravity, String cancelBtnString, int cancelTextColor, String confirmBtnString, int confirmTextColor, IAlertDialogButtonListener buttonListener, LifecycleListener lifecycleListener) {
        // Cancel goes at index 0, so it fills the first button, and confirm at index 1. The flag
        // tags let the listener tell them apart. It returns this so a call can be chained.
        ButtonInfo[] infos = new ButtonInfo[2];
        infos[0] = new ButtonInfo(cancelBtnString);
        infos[0].textColor = cancelTextColor;
        infos[0].tag = ButtonInfo.FLAG_CANNEL;
        infos[1] = new ButtonInfo(confirmBtnString);
        infos[1].textColor = confirmTextColor;
        infos[1].tag = ButtonInfo.FLAG_CONFIRM;
        setData(title, content, contentTextSize, contentSetGravity, infos, buttonListener, lifecycleListener);
        return this;
    }
    /**
     * Called on every click of a button that has info attached.
     */
    public interface IAlertDialogButtonListener {
        void onButtonClick(ThBaseDialogFragment fragment, MiratiaDialogFragment.ButtonInfo buttonInfo);
    }

    /**
     * Called once per dismiss with the clicked info, or null.
     */
    public interface LifecycleListener {
        void onDismiss(MiratiaDialogFragment fragment, ButtonInfo buttonInfo);
    }


}
