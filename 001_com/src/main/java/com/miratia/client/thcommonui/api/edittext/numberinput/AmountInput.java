/*
 * Amount entry view for trade screens. Every edit of the field runs through one handler, which
 * drops leading zeros, clamps to an optional cap, highlights the proportion button whose share of
 * the available volume matches, shows a magnitude tip and then notifies an
 * OnAmountInputChangeListener. Proportion buttons work the other way round: selecting one writes
 * maxAvailableVol times its share into the field, and that write re-enters the same handler.
 * Callers set the limits and button visibility before the user types; both limits start at
 * Double.MAX_VALUE, which means no cap and no button syncing.
 */
package com.miratia.client.thcommonui.api.edittext.numberinput;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.client.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountInput extends RelativeLayout {
    @BindView(R.id.collapseActionView)
    ImageView btnDel;
    @BindView(R.id.et_number)
    NumberInput numberInput;
    @BindView(R.id.info)
    MiratiaTextView fakeHint;
    @BindView(R.id.unit)
    MiratiaTextView unitText;
    @BindView(R.id.proportion_group)
    LinearLayout proportionLayout;
    /**
     * Holds the four group buttons by shared ids, in the order all, half, third, quarter; allRight
     * is not in it, so loops over pBtns never touch it.
     */
    @BindViews({R.id.disableHome, R.id.left_pbtn, R.id.mid1, R.id.right_pbtn})
    ProportionBtn[] pBtns;
    @BindView(R.id.disableHome)
    ProportionBtn all;
    @BindView(R.id.left_pbtn)
    ProportionBtn half;
    @BindView(R.id.mid1)
    ProportionBtn third;
    @BindView(R.id.right_pbtn)
    ProportionBtn quarter;
    /**
     * Separate full-amount button with proportion 1, shown or hidden on its own through
     * showAllBtnRight.
     */
    @BindView(R.id.homeAsUp)
    ProportionBtn allRight;
    @BindColor(R2.color.transparent)
    int transparentColor;
    @BindColor(R2.color.text_secondary_light)
    int color2;
    @BindView(R.id.tip_text)
    MiratiaTextView tipText;
    @BindView(R.id.tip_line)
    View tipLine;

    private OnAmountInputChangeListener onAmountInputChangeListener;
    private SellPortionBtnClickListener sellPortionBtnClickListener;
    /**
     * Upper bound for typed amounts; while it is Double.MAX_VALUE, input is not capped.
     */
    private double maxValue = Double.MAX_VALUE;
    /**
     * Volume that the proportion buttons multiply by; while it is still Double.MAX_VALUE, both
     * button filling and button highlighting are skipped.
     */
    private double maxAvailableVol = Double.MAX_VALUE;
    /**
     * Pattern #.## with default rounding, used to rewrite leading-zero input and capped values.
     */
    private DecimalFormat decimalFormat;

    public AmountInput(Context context) {
        this(context, null);
    }

    public AmountInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AmountInput(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflates into this view with attachToRoot true so that the ButterKnife bind below finds
        // the child views; binding first would leave the injected fields null.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.thcommonui.api.R.layout.layout_amount_input, this, true);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, this);
        decimalFormat = new DecimalFormat("#.##");

        // The filter and watcher are attached only after binding, because numberInput is injected
        // by it.
        numberInput.setFilters(new InputFilter[]{new MoneyValueFilter()});
        numberInput.addTextChangedListener(textWatcher);

        quarter.setOnProportionSelectedListener(psGroupListener);
        // The cast forces floating division; 1 / 4 in int arithmetic would give 0.
        quarter.setProportion(1 / (double) 4);
        third.setOnProportionSelectedListener(psGroupListener);
        third.setProportion(1 / (double) 3);
        half.setOnProportionSelectedListener(psGroupListener);
        half.setProportion(1 / (double) 2);
        all.setOnProportionSelectedListener(psGroupListener);
        all.setProportion(1);
        // allRight gets its own listener, so selecting it neither clears the group nor reports a
        // specific share.
        allRight.setOnProportionSelectedListener(psRightListener);
        allRight.setProportion(1);
    }

    /**
     * Picks the magnitude word for the largest threshold the volume exceeds, testing from the
     * largest down. For example, 123456 passes 99999.99 but not 999999.99, so 十万 is shown and the
     * tip line takes color2. Values up to 9999.99 leave the text empty and the line transparent.
     */
    private void setTipText(double vol) {
        String text = "";
        if (MathUtils.isGreaterThan(vol, 9.9999999999E8))
            text = "十亿";
        else if (MathUtils.isGreaterThan(vol, 9.999999999E7))
            text = "亿";
        else if (MathUtils.isGreaterThan(vol, 9.99999999E6))
            text = "千万";
        else if (MathUtils.isGreaterThan(vol, 999999.99))
            text = "百万";
        else if (MathUtils.isGreaterThan(vol, 99999.99))
            text = "十万";
        else if (MathUtils.isGreaterThan(vol, 9999.99))
            text = "万";
        if (StringUtils.isEmpty(text)) {
            tipLine.setBackgroundColor(transparentColor);
        } else {
            tipLine.setBackgroundColor(color2);
        }
        tipText.setText(text);
    }

    @OnClick(R.id.btn_del)
    public void onDelClick() {
        numberInput.setText("");
    }

    /**
     * Shows a text label in place of the field; hideFakeHint reverses this, and the two views
     * always swap visibility together.
     */
    public void setFakeHint(String hint) {
        fakeHint.setText(hint);
        fakeHint.setVisibility(VISIBLE);
        numberInput.setVisibility(GONE);
    }

    public void hideFakeHint() {
        fakeHint.setText("");
        fakeHint.setVisibility(GONE);
        numberInput.setVisibility(VISIBLE);
    }

    public MiratiaTextView getFakeHinit() {
        return fakeHint;
    }

    public void setUnitText(@StringRes int resid) {
        unitText.setText(resid);
    }

    public NumberInput getInput() {
        return numberInput;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public void setMaxAvailableVol(double vol) {
        this.maxAvailableVol = vol;
    }

    public void showProportionLayout(boolean show) {
        proportionLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void showAllBtnRight(boolean show) {
        allRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Re-runs the change handler on the current text so new limits or listeners take effect; empty
     * text is skipped, so no empty-amount notification is sent.
     */
    public void invokeHandleTextChanged() {
        Editable editable = numberInput.getText();
        if (!StringUtils.isEmpty(editable)) {
            handleTextChanged(editable);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            handleTextChanged(s);
        }
    };

    /**
     * Single path for every text change, including the edits it makes itself: s.replace fires
     * afterTextChanged again, so each rewrite is handled by the nested call.
     */
    private void handleTextChanged(Editable s) {
        if (TextUtils.isEmpty(s)) {
            resetInputUI();
            if (onAmountInputChangeListener != null)
                onAmountInputChangeListener.onAmountInputChange("", null);
        } else {
            String inputAmount = s.toString();
            double amount = MathUtils.getDecimalDouble(inputAmount);
            // A leading zero that is not followed by a point is dropped by reformatting, so 05
            // becomes 5, while a lone 0 and 0.5 pass. The return stops this outer call because the
            // nested call has already processed the new text.
            if (inputAmount.startsWith("0") && !inputAmount.startsWith("0.") && s.length() > 1) {
                s.replace(0, s.length(), decimalFormat.format(amount));
                return;
            }
            // Above the cap, the text is replaced by the cap itself, and the nested call then
            // takes the normal branch.
            if (amount > maxValue) {
                String capped = decimalFormat.format(maxValue);
                // The default formatter can round above the cap, as 3.999 formats as 4; truncating
                // with RoundingMode.DOWN gives 3.99, which stays within it.
                if (MathUtils.getDecimalDouble(capped) > maxValue) {
                    DecimalFormat downFormat = new DecimalFormat("#.##");
                    downFormat.setRoundingMode(RoundingMode.DOWN);
                    capped = downFormat.format(maxValue);
                }
                s.replace(0, s.length(), capped);
            } else {
                if (!StringUtils.isEmpty(inputAmount))
                    btnDel.setVisibility(View.VISIBLE);
                else btnDel.setVisibility(View.GONE);
                setPBtnsState(amount);
                setTipText(amount);
                // The counter argument is null at both call sites in this class;
                // AmountInputWrapper replaces it with its own check result.
                if (onAmountInputChangeListener != null)
                    onAmountInputChangeListener.onAmountInputChange(s.toString(), null);
            }
        }
    }

    /**
     * Clears the tip, the delete button and every proportion highlight; this runs when the field
     * becomes empty.
     */
    private void resetInputUI() {
        tipText.setText("");
        tipLine.setBackgroundColor(transparentColor);
        btnDel.setVisibility(View.GONE);
        for (ProportionBtn pBtn : pBtns) {
            pBtn.setSelectedUI(false);
        }
        allRight.setSelectedUI(false);
    }

    /**
     * Syncs the highlight with the typed amount, and a zero amount leaves the current highlights
     * as they are. When allRight is visible, only it is updated, and it is selected when the
     * amount equals maxAvailableVol. Otherwise, if the group is visible, each group button is
     * selected when maxAvailableVol times its proportion equals the amount: with 200 available,
     * typing 50 selects quarter and clears the rest.
     */
    private void setPBtnsState(double amount) {
        if (maxAvailableVol == Double.MAX_VALUE) {
            return;
        }
        if (MathUtils.isEqualTo(amount, 0)) {
            return;
        }
        if (allRight.getVisibility() == View.VISIBLE) {
            allRight.setSelectedUI(MathUtils.isEqualTo(maxAvailableVol, amount));
            return;
        }
        if (proportionLayout.getVisibility() == View.VISIBLE) {
            for (ProportionBtn pBtn : pBtns) {
                if (MathUtils.isEqualTo(MathUtils.mul(maxAvailableVol, pBtn.getProportion()), amount)) {
                    pBtn.setSelectedUI(true);
                } else {
                    pBtn.setSelectedUI(false);
                }
            }
        }
    }

    /**
     * Reports which proportion button the user chose so callers can react per share; allRight also
     * reports onAllClicked.
     */
    public interface SellPortionBtnClickListener {
        void onQuarterClicked();

        void onThirdClicked();

        void onHalfClicked();

        void onAllClicked();
    }

    /**
     * Writes the share into the field. setText fires the watcher, so capping, highlighting and
     * listener notification all follow from there. Does nothing until maxAvailableVol is set.
     */
    private void setProportionAmount(double proportion) {
        if (maxAvailableVol == Double.MAX_VALUE) {
            return;
        }
        double vol = MathUtils.mul(maxAvailableVol, proportion);
        numberInput.setText(MathUtils.getDecimalString(vol));
    }

    private ProportionBtn.OnProportionSelectedListener psGroupListener = new ProportionBtn.OnProportionSelectedListener() {
        @Override
        public void onProportionSelected(ProportionBtn proportionBtn, double proportion) {
            // Keeps the group single-choice by clearing the other group buttons before the amount
            // is filled in.
            for (ProportionBtn pBtn : pBtns) {
                if (pBtn != proportionBtn) {
                    pBtn.setSelectedUI(false);
                }
            }
            setProportionAmount(proportion);
            // The sell listener gets the callback that matches the chosen group button.
            if (null != sellPortionBtnClickListener) {
                if (proportionBtn == quarter) {
                    sellPortionBtnClickListener.onQuarterClicked();
                } else if (proportionBtn == third) {
                    sellPortionBtnClickListener.onThirdClicked();
                } else if (proportionBtn == half) {
                    sellPortionBtnClickListener.onHalfClicked();
                } else if (proportionBtn == all) {
                    sellPortionBtnClickListener.onAllClicked();
                }
            }
        }

        @Override
        public void onProportionUnselected(ProportionBtn proportionBtn) {
            // Deselecting clears the field, and the empty-text path then resets every highlight.
            numberInput.setText("");
        }
    };

    /**
     * Handles allRight alone; it leaves the group buttons untouched and always reports
     * onAllClicked.
     */
    private ProportionBtn.OnProportionSelectedListener psRightListener = new ProportionBtn.OnProportionSelectedListener() {
        @Override
        public void onProportionSelected(ProportionBtn proportionBtn, double proportion) {
            setProportionAmount(proportion);
            if (null != sellPortionBtnClickListener) {
                sellPortionBtnClickListener.onAllClicked();
            }
        }

        @Override
        public void onProportionUnselected(ProportionBtn proportionBtn) {
            numberInput.setText("");
        }
    };

    public void setOnAmountInputChangeListener(OnAmountInputChangeListener onAmountInputChangeListener) {
        this.onAmountInputChangeListener = onAmountInputChangeListener;
    }

    public void setSellPortionBtnClickListener(SellPortionBtnClickListener sellPortionBtnClickListener) {
        this.sellPortionBtnClickListener = sellPortionBtnClickListener;
    }
}
