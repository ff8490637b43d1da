/*
 * A bottom dialog where the user picks a stop-profit rate as a percent, with a text field and a
 * vertical scale kept in step. The arguments are decimal strings parsed in initArguments. The
 * default is multiplied by 100 for display. Scrolling the scale writes into the text field. The
 * field's text watcher trims what was typed, checks it against the min and max ratios and stores
 * the outcome in isInputValid. Losing focus, a done or enter key, or the keyboard hiding pushes
 * the text back onto the scale. The finish button acts only while the input is valid and hands the
 * listener a decimal string.
 */
package com.miratia.client.trade.trade.widget;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.ColorInt;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.miratia.client.R;
import com.miratia.client.thbase.api.SoftKeyboardObserver;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.scaleview.BaseScaleView;
import com.miratia.client.thcommonui.api.scaleview.VerticalScaleLayout;
import com.miratia.client.thcommonui.api.scaleview.VerticalScaleScrollView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.KeyBoardUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.trade.R2;

public class StopProfitRateChooseFragment extends BaseBottomDialog implements SoftKeyboardObserver {
    /**
     * Used only when the ratioMin argument is empty; ratios are fractions, so a typed 3 becomes 3
     * / 100 = 0.03 and just meets this floor.
     */
    private static final String DEFAULT_MIN_RATIO = "0.03";

    @BindView(R2.id.input_alert)
    MiratiaTextView inputAlert;
    @BindView(R2.id.percent_input)
    MiratiaEditText percentInput;
    @BindView(R2.id.stop_profit_rate)
    VerticalScaleLayout stopProfitRate;
    @BindString(R.string.please_input_profit_invest_rate)
    String emptyInputAlert;
    @BindString(R.string.input_profit_invest_rate_max_alert)
    String maxInputAlert;
    @BindString(R.string.input_profit_invest_rate_min_alert)
    String minInputAlert;
    @BindString(R.string.profit_invest_choose_alert)
    String inputHint;
    @BindString(R.string.one_hundred)
    String oneHundred;

    @ColorInt
    @BindColor(R.color.alert_red)
    int redColor;
    @ColorInt
    @BindColor(R.color.gray_input_hint)
    int grayColor;

    /**
     * All three hold fractions rather than percents: checkInputValid divides the typed value by
     * 100 before comparing, and ratioDefault is multiplied by 100 for display.
     */
    private double ratioMax; // 最大百分比
    private double ratioMin; // 最小百分比
    private double ratioDefault; // 默认百分比
    /**
     * Written by the text watcher and keepToDecimal, read by onBtnFinishClicked; it starts false,
     * so finish does nothing until some text has passed validation.
     */
    private boolean isInputValid;

    public interface OnClickFinishListener {
        void onClickFinish(String ratio);
    }

    /**
     * The keys written here are the ones initArguments reads back, so they must stay identical in
     * both places.
     */
    public static StopProfitRateChooseFragment newInstance(String ratioMax, String ratioMin, String ratioDefault) {
        StopProfitRateChooseFragment fragment = new StopProfitRateChooseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ratioMax", ratioMax);
        bundle.putString("ratioMin", ratioMin);
        bundle.putString("ratioDefault", ratioDefault);
        fragment.setArguments(bundle);
        return fragment;
    }

    public StopProfitRateChooseFragment() {
    }

    @Override
    protected int getLayoutRes() {
        return com.miratia.client.trade.R.layout.fragment_stop_profit_rate_choose;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        // A missing key becomes "", which Double.valueOf rejects.
        String max = bundle.getString("ratioMax", "");
        String min = bundle.getString("ratioMin", "");
        String defaultStr = bundle.getString("ratioDefault", "");
        // Only the minimum has a fallback; an empty max or default still makes the parse below
        // throw.
        min = StringUtils.isEmpty(min) ? DEFAULT_MIN_RATIO : min;
        // Parsing runs in order, so if max fails then min and default are never assigned and stay
        // 0.0 on a fresh instance; the failure is only logged.
        try {
            ratioMax = Double.valueOf(max);
            ratioMin = Double.valueOf(min);
            ratioDefault = Double.valueOf(defaultStr);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("StopProfitRateChooseFragment#initArguments", e.toString());
        }
    }

    /**
     * Kept so onDestroyView can release the bindings made in bindView.
     */
    Unbinder unbinder;
    VerticalScaleScrollView verticalScale;

    @Override
    protected void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Must come after ButterKnife.bind, because stopProfitRate is only injected there.
        verticalScale = stopProfitRate.verticalScale;
        verticalScale.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(double scale) {
                // Setting the text fires the text watcher, so values picked on the scale are
                // trimmed and validated like typed ones.
                String scaleStr = MathUtils.getDecimalString(scale);
                percentInput.setText(scaleStr);
                percentInput.setSelection(percentInput.getEditableText().length());
            }
        });

        percentInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the loss of focus commits the typed value to the scale; gaining focus
                // changes nothing.
                if (!hasFocus) {
                    setScaleVal(percentInput.getText().toString());
                }
            }
        });
        // 键盘搜索/完成/回车按键监听
        percentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search or done IME actions, or an enter key-down, unless shift is
                // held; event may be null for IME actions, hence the null checks. Returning true
                // consumes the action.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        && (event == null || !event.isShiftPressed())) {
                    setScaleVal(percentInput.getText().toString());
                    return true;
                }
                return false;
            }
        });

        percentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keepToDecimal may edit the Editable, which re-runs this watcher on the new text
                // before the check on the next line runs.
                keepToDecimal(editable);
                isInputValid = checkInputValid(editable);
            }
        });

        // The idle handler runs once the main queue has no pending work; returning false removes
        // it, so the default is applied only once. For example, ratioDefault 0.5 puts 50.0 into
        // both the field and the scale.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                String percentString = MathUtils.getDecimalString(ratioDefault * 100);
                percentInput.setText(percentString);
                percentInput.setSelection(percentInput.getEditableText().length());
                verticalScale.setCurScale(ratioDefault * 100, false, false);
                return false;
            }
        });

    }

    /**
     * 检查输入的有效性 有无输入，是否超范围
     */
    private boolean checkInputValid(Editable editable) {
        String inputStr = editable.toString();
        String alert;
        // Shadows the field; the caller assigns the returned value.
        boolean isInputValid = false;

        if (TextUtils.isEmpty(inputStr)) {
            alert = emptyInputAlert;
            showAlert(alert);
        } else {
            try {
                // The text is a percent, so "12.5" becomes 0.125 before being compared with the
                // fractional bounds.
                double ratio = (Double.valueOf(inputStr) / 100);
                if (MathUtils.isGreaterThan(ratio, ratioMax)) {
                    // The bound is formatted with DataConvertUtils.decimalToPercent and placed
                    // into the alert's format string.
                    String maxStr = DataConvertUtils.decimalToPercent(ratioMax, 2, 2);
                    alert = String.format(maxInputAlert, maxStr);
                    showAlert(alert);
                } else if (MathUtils.isLessThan(ratio, ratioMin)) {
                    String minStr = DataConvertUtils.decimalToPercent(ratioMin, 2, 2);
                    alert = String.format(minInputAlert, minStr);
                    showAlert(alert);
                } else {
                    isInputValid = true;
                    inputAlert.setTextColor(grayColor);
                    inputAlert.setText(inputHint);
                }
            } catch (Exception e) {
                // Text that does not parse, such as a lone ".", lands here: the alert keeps its
                // previous text and the method returns false.
                LoggerFactory.getTraceLogger().debug("StopProfitRateChooseFragment#checkInputValid", e.toString());
            }
        }
        return isInputValid;
    }

    /**
     * Paints the alert red; the valid branch of checkInputValid switches it back to gray with the
     * hint text.
     */
    private void showAlert(String alert) {
        inputAlert.setTextColor(redColor);
        inputAlert.setText(alert);
    }

    /**
     * 检查输入的数字小数位数
     *
     * @param editable 输入
     */
    private void keepToDecimal(Editable editable) {
        String inputText = editable.toString();
        try {
            // Anything above 100 is replaced by the oneHundred string and the method returns
            // early, skipping the digit trimming below.
            if (Double.valueOf(inputText) > 100) {
                editable.replace(0, editable.length(), oneHundred);
                percentInput.setSelection(percentInput.getText().length());
                isInputValid = true;
                return;
            }
        } catch (NumberFormatException e) {
            LoggerFactory.getTraceLogger().debug("input invalid", e.toString());
        }

        int position = inputText.indexOf(".");
        // Without a dot the text is cut to three characters; values above 100 were already
        // replaced, so this mainly hits leading zeros, for example "0050" becomes "005".
        if (position < 0) {
            if (inputText.length() > 3) {
                editable.delete(3, inputText.length());
            }
        } else {
            if (inputText.length() - position - 1 > 2) {
                // Removes only the third decimal digit, so "12.345" becomes "12.34"; the delete
                // re-fires the watcher, which trims any longer tail one character per pass.
                editable.delete(position + 1 + 2, position + 1 + 3);

            }
        }
        isInputValid = checkInputValid(editable);
    }

    private void setScaleVal(String valueStr) {
        try {
            // The text is in percent, the same unit the scale uses. Empty or unparseable text is
            // logged and leaves the scale where it was.
            float valueFloat = Float.valueOf(valueStr);
            verticalScale.setCurScale(valueFloat, false, false);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("StopProfitRateChooseFragment#setScaleVal", e.toString());
        }
    }

    @Override
    public void onSoftKeyBordShow(int softKeyboardHeight) {

    }

    @Override
    public void onSoftKeyBordHide() {
        // Hiding the keyboard commits the typed value to the scale, just as losing focus does.
        setScaleVal(percentInput.getText().toString());
    }

    @OnClick(R2.id.btn_cancel)
    public void onBtnCancelClicked() {
        closeSelf();
    }

    @OnClick(R2.id.btn_finish)
    public void onBtnFinishClicked() {
        // While the input is invalid the tap is ignored and the dialog stays open.
        if (isInputValid) {
            if (mOnClickFinishListener != null) {
                String inputStr = percentInput.getText().toString();
                // The listener receives the text passed through DataConvertUtils.percentToDecimal
                // with 4 as its second argument, not the raw percent string.
                String decimal = DataConvertUtils.percentToDecimal(inputStr, 4);
                mOnClickFinishListener.onClickFinish(decimal);
            }
            // Closes even when no listener is set.
            closeSelf();
        }
    }

    @Override
    public boolean getBlockBackPress() {
        return false;
    }

    @Override
    protected void onBackPressed() {
        // Back dismisses directly instead of through closeSelf; the keyboard is still hidden in
        // onDestroyView.
        dismissAllowingStateLoss();
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    public void closeSelf() {
        // Hides the keyboard while percentInput is still attached, before the dialog goes away.
        KeyBoardUtils.getInstance().hideSoftKeyBoard(getContext(), percentInput);
        dismissAllowingStateLoss();
    }

    private OnClickFinishListener mOnClickFinishListener;

    public void setOnClickFinishListener(OnClickFinishListener onClickFinishListener) {
        mOnClickFinishListener = onClickFinishListener;
    }

    @Override
    public void onDestroyView() {
        // Must run before unbind, which clears percentInput.
        KeyBoardUtils.getInstance().hideSoftKeyBoard(getContext(), percentInput);
        super.onDestroyView();
        unbinder.unbind();
    }
}
