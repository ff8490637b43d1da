/*
 * Bottom dialog for choosing between the two dividend methods. newInstance stores the current
 * method code in the arguments. initExtraData reads it, and showData marks the current option,
 * sets its label and records on btnConfirm's tag whether confirming is allowed. Tapping an option
 * moves the check mark, sets currentType and recomputes the tag. Confirm reads the tag, calls the
 * listener with currentType only when the tag is true, and closes the dialog either way.
 */
package com.miratia.client.property.dividend.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miratia.client.property.app.R;
import com.miratia.client.thcommonui.api.dialog.bottomdialog.BaseBottomDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;

public class ModifyDividendFragment extends BaseBottomDialog implements View.OnClickListener {

    /**
     * 红利类型（0：现金分红；1：红利再投）
     */
    private static final String DIVIDEND_METHOD_CASH = "0";
    private static final String DIVIDEND_METHOD_INVEST = "1";
    private static final String DIVIDEND_METHOD_CASH_CHANGING = "00"; //现金分红正在变更
    private static final String DIVIDEND_METHOD_INVEST_CHANGING = "10"; //红利在投正在变更

    /**
     * Selections passed to checkBtnEnable; these are never sent to the listener.
     */
    private static final int TYPE_NULL = 0;
    private static final int TYPE_CASH = 1;
    private static final int TYPE_INVEST = 2;

    MiratiaTextView btnClose;
    MiratiaTextView btnConfirm;
    ImageView cashSelect;
    ImageView investSelect;
    MiratiaTextView dividendCashTv;
    MiratiaTextView dividendInvestTv;
    MiratiaTextView cashDividendSettedLabel; //无正在变更和变更具体说明为当前分红方式,有变更为处理中
    MiratiaTextView investDividendSettedLabel; //无正在变更和变更具体说明为当前分红方式,有变更为处理中
    RelativeLayout cashLayout;
    RelativeLayout investLayout;

    private String dividendType; //当前分红方式 － 现在分红(0)、红利再发(1)、现金分红正在变更(00)、红利在投正在变更(10)
    /**
     * Set only by tapping an option. It stays null while the dialog shows just the initial state,
     * and in that state the tag is always false.
     */
    private String currentType; // 0 现金分红 1 红利再投
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onConfirmClick(String type);
    }


    public static ModifyDividendFragment newInstance(String dividendType) {
        Bundle args = new Bundle();
        ModifyDividendFragment fragment = new ModifyDividendFragment();
        args.putString("type", dividendType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_modify_dividend;
    }

    @Override
    protected void bindView(View root) {
        btnClose = (MiratiaTextView) root.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(this);
        cashSelect = (ImageView) root.findViewById(R.id.cashSelect);
        investSelect = (ImageView) root.findViewById(R.id.investSelect);
        dividendCashTv = (MiratiaTextView) root.findViewById(R.id.dividend_cash_tv);
        dividendInvestTv = (MiratiaTextView) root.findViewById(R.id.dividend_invest_tv);
        btnConfirm = (MiratiaTextView) root.findViewById(R.id.next_step);
        btnConfirm.setOnClickListener(this);
        cashLayout = (RelativeLayout) root.findViewById(R.id.cashLayout);
        cashLayout.setOnClickListener(this);
        investLayout = (RelativeLayout) root.findViewById(R.id.investLayout);
        investLayout.setOnClickListener(this);
        cashDividendSettedLabel = (MiratiaTextView) $(root, R.id.cashDividendSettedLabel);
        investDividendSettedLabel = (MiratiaTextView) $(root, R.id.investDividendSettedLabel);
    }

    @Override
    protected void initExtraData() {
        // Requires bindView to have run, because showData writes to the views it looks up.
        // newInstance always sets the arguments, and a missing "type" falls through to the
        // no-selection case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            dividendType = bundle.getString("type");
            showData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mRootView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        if (v == btnClose) {
            closeSelf();
        } else if (v == cashLayout) {
            clickCashLayout();
        } else if (v == investLayout) {
            clickInvestLayout();
        } else if (v == btnConfirm) {
            // A missing or non-Boolean tag counts as false.
            Object tag = btnConfirm.getTag();
            boolean canNext = false;
            if (tag instanceof Boolean) {
                canNext = (boolean) tag;
            }
            clickConfirm(canNext);
        }
    }

    private void clickCashLayout() {
        cashSelect.setImageResource(R.drawable.image_red_check_mark);
        investSelect.setImageResource(R.color.transparent);
        currentType = "0";
        checkBtnEnable(TYPE_CASH);
    }

    private void clickInvestLayout() {
        cashSelect.setImageResource(R.color.transparent);
        investSelect.setImageResource(R.drawable.image_red_check_mark);
        currentType = "1";
        checkBtnEnable(TYPE_INVEST);
    }


    /**
     * The pending codes "00" and "10" mark the same option as "0" and "1" but with the confirming
     * label.
     */
    private void showData() {
        if (DIVIDEND_METHOD_CASH.equals(dividendType)) { //显示现金分红状态
            showDividendCashState();
            checkBtnEnable(TYPE_CASH);
        } else if (DIVIDEND_METHOD_INVEST.equals(dividendType)) { // 显示红利再投状态
            showDividendInvestState();
            checkBtnEnable(TYPE_INVEST);
        } else if (DIVIDEND_METHOD_CASH_CHANGING.equals(dividendType)) { //现金分红正在变更，确认中
            showDividendCashConfirmingState();
            checkBtnEnable(TYPE_CASH);
        } else if (DIVIDEND_METHOD_INVEST_CHANGING.equals(dividendType)) { //红利再投正在变更，确认中
            showDividendInvestConfirmingState();
            checkBtnEnable(TYPE_INVEST);
        } else {
            // An unknown or null code marks nothing, and confirming stays off until an option is
            // tapped.
            checkBtnEnable(TYPE_NULL);
        }
    }


    private void showDividendCashState() {
        cashDividendSettedLabel.setVisibility(View.VISIBLE);
        cashDividendSettedLabel.setText(R.string.current_dividend);
        investDividendSettedLabel.setVisibility(View.GONE);
        cashSelect.setImageResource(R.drawable.image_red_check_mark);
        investSelect.setImageResource(R.color.transparent);
    }

    private void showDividendInvestState() {
        // Only this state resets the cash option's text; the other states leave it as laid out.
        dividendCashTv.setText(getString(R.string.dividend_cash));
        cashDividendSettedLabel.setVisibility(View.GONE);
        investDividendSettedLabel.setVisibility(View.VISIBLE);
        investDividendSettedLabel.setText(R.string.current_dividend);
        cashSelect.setImageResource(R.color.transparent);
        investSelect.setImageResource(R.drawable.image_red_check_mark);
    }

    private void showDividendCashConfirmingState() {
        cashDividendSettedLabel.setText(R.string.confirming);
        cashDividendSettedLabel.setVisibility(View.VISIBLE);
        investDividendSettedLabel.setVisibility(View.GONE);
        cashSelect.setImageResource(R.drawable.image_red_check_mark);
        investSelect.setImageResource(R.color.transparent);
    }

    private void showDividendInvestConfirmingState() {
        investDividendSettedLabel.setText(R.string.confirming);
        investDividendSettedLabel.setVisibility(View.VISIBLE);
        cashDividendSettedLabel.setVisibility(View.GONE);
        cashSelect.setImageResource(R.color.transparent);
        investSelect.setImageResource(R.drawable.image_red_check_mark);
    }

    // the confirm button is only enabled when the selection differs from the current or pending method
    private void checkBtnEnable(int type) {
        // Only the tag changes, and the button stays clickable. For example, with dividendType
        // "00", tapping cash gives false and tapping invest gives true.
        if (TYPE_CASH == type) {
            if (!DIVIDEND_METHOD_CASH.equals(dividendType) && !DIVIDEND_METHOD_CASH_CHANGING.equals(dividendType)) {
                btnConfirm.setTag(true);
            } else {
                btnConfirm.setTag(false);
            }
        } else if (TYPE_INVEST == type) {
            if (!DIVIDEND_METHOD_INVEST.equals(dividendType) && !DIVIDEND_METHOD_INVEST_CHANGING.equals(dividendType)) {
                btnConfirm.setTag(true);
            } else {
                btnConfirm.setTag(false);
            }
        } else {
            btnConfirm.setTag(false);
        }
    }

    private void clickConfirm(boolean canNext) {
        // With a false tag the dialog just closes. For example, when the current method is "1" and
        // invest is tapped again, nothing is sent.
        if (canNext) {
            if (onClickListener != null) {
                onClickListener.onConfirmClick(currentType);
            }
        }
        closeSelf();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public boolean getBlockBackPress() {
        return true;
    }

    @Override
    protected void onBackPressed() {
        // Back closes the dialog the same way as the close button, with no listener call.
        closeSelf();
    }
}
