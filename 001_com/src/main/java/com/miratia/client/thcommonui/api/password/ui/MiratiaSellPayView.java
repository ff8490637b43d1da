/*
 * A sell panel lets the user type an amount to sell from a fund holding. It checks that amount
 * against the available amount, the minimum sale and the minimum holding, and passes a valid
 * amount to the pay listener. show() stores the limits, fills the labels and hint through
 * setViewData, then focuses the input and opens the soft keyboard. After that, every edit trims
 * the input to two decimals and restyles the button and error tip. Tapping the button closes the
 * panel when the field is empty; otherwise checkSell repeats the same limit checks before calling
 * the listener.
 */
package com.miratia.client.thcommonui.api.password.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.button.MiratiaButton;
import com.miratia.client.thcommonui.api.edittext.MiratiaEditText;
import com.miratia.client.thcommonui.api.password.builder.MiratiaSellPayViewBuilder;
import com.miratia.client.thcommonui.api.password.interfaces.OnPayBtnClickListner;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class MiratiaSellPayView extends FrameLayout implements TextWatcher, View.OnClickListener {

    //属性
    private AssetsInfo mAssetsInfo;
    /**
     * Receives the asset and the amount string once checkSell accepts an input; while it is null,
     * a valid sell does nothing.
     */
    private OnPayBtnClickListner onPayBtnClickListner;
    private double availableValue;// 可用金额
    /**
     * setViewData may lower this to availableValue when sellMin plus holdMin exceed it, and the
     * later checks read the lowered value.
     */
    private double sellMinValue;// 最低卖出
    /**
     * Both checks exempt a sale of the whole available amount from this floor.
     */
    private double holdMinValue;// 最少持有
    /**
     * Used only to look up the fund type, which picks the unit string shown after amounts.
     */
    private String fundCode;

    //子控件
    private View layoutParent;//父控件
    private View layoutContainer;
    private MiratiaEditText editText;//输入框
    private MiratiaButton btn;//卖出按钮
    private MiratiaTextView textVIewSellValueTag;//可用金额标记
    private MiratiaTextView textViewSellValue;//可用金额
    private MiratiaTextView textViewDealChannel;//交易渠道
    private MiratiaTextView textViewSellBottomTag;//到账时间标记
    private MiratiaTextView textViewErrorTip;
    private Context context;
    /**
     * May be null; every use is null-checked.
     */
    private MiratiaSellPayViewBuilder miratiaSellPayViewBuilder;

    public MiratiaSellPayView(Context context, MiratiaSellPayViewBuilder miratiaSellPayViewBuilder) {
        super(context);
        this.miratiaSellPayViewBuilder = miratiaSellPayViewBuilder;
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // Inflated with attachToRoot true, so view is this FrameLayout and the lookups below
        // search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_miratia_sell, this, true);
        // 默认不显示
        setVisibility(View.GONE);

        // 可点击区域
        layoutParent = view.findViewById(R.id.layoutParent);
        // This view's onClick reacts only to btn, so a tap here is taken and ignored.
        layoutParent.setOnClickListener(this);
        layoutContainer = view.findViewById(R.id.layoutContainer);
        // Closes through the builder rather than this view's dismiss.
        layoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击该区域时关闭
                if (null != miratiaSellPayViewBuilder) {
                    miratiaSellPayViewBuilder.dismiss();
                }
            }
        });

        // 界面元素
        editText = (MiratiaEditText) view.findViewById(R.id.editText);
        // afterTextChanged now runs on every edit, including the edits made by keepTowDecimal and
        // by dismiss.
        editText.addTextChangedListener(this);
        btn = (MiratiaButton) view.findViewById(R.id.btn);
        btn.setOnClickListener(this);
        textVIewSellValueTag = (MiratiaTextView) view.findViewById(R.id.textVIewSellValueTag);
        textViewSellValue = (MiratiaTextView) view.findViewById(R.id.textViewSellValue);
        textViewDealChannel = (MiratiaTextView) view.findViewById(R.id.textViewDealChannel);
        textViewSellBottomTag = (MiratiaTextView) view.findViewById(R.id.textViewSellBottomTag);
        textViewErrorTip = (MiratiaTextView) view.findViewById(R.id.textViewErrorTip);
    }

    /***
     * 展示自己
     * @param assetsInfo    数据  渠道 等
     * @param availableVal  可用金额
     * @param sellMin       最低卖出
     * @param holdMinVal    最少持有
     * @param fundcode      基金代码
     */
    public void show(AssetsInfo assetsInfo, double availableVal,double sellMin, double holdMinVal, String fundcode) {
        // The limits must be set before setViewData, which reads them and may lower sellMinValue.
        this.availableValue=availableVal;
        this.sellMinValue=sellMin;
        this.holdMinValue=holdMinVal;
        this.fundCode=fundcode;
        // 展示自己
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // 预加载数据
        this.mAssetsInfo = assetsInfo;
        setViewData();
        // 上述操作完成后就请求焦点准备输入数据
        editText.requestFocus();
        // 显示软键盘
        showSoftKeyboard();
    }
    /**
     * Example: with available 100, sellMin 10 and holdMin 95, the sum of 105 exceeds 100. So
     * sellMinValue becomes 100 and the hint shows 100, meaning only a full sale passes. With
     * holdMin 5 the sum is 15 and the hint shows 10.
     */
    private void setViewData() {
        // The money and non-money branches differ only in the unit string; the hint text is the
        // same in both.
        boolean isMoney = FundInfo.FUNDTYPECODE_HUOBI.equals(PropertyInfoManager.getInstance().getFundTypeByFundCode(fundCode));

        String editTextHintStr = "";
        String editTextUnit = "";
        if (isMoney) {
            textViewSellValue.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(availableValue) + context.getString(R.string.yuan));
            editTextHintStr = context.getString(R.string.sell_min);
            editTextUnit = context.getString(R.string.yuan);
        } else {
            textViewSellValue.setText(PropertyInfoManager.getInstance().get2DecimalByDouble(availableValue) + context.getString(R.string.fen));
            editTextHintStr = context.getString(R.string.sell_min);
            editTextUnit = context.getString(R.string.fen);
        }

        //当卖出最低金额+基金最低持有大于可用金额时，以可用金额作为最低卖出
        if (PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(sellMinValue + holdMinValue) > availableValue) {
            sellMinValue = availableValue;
            editText.setHint(editTextHintStr + PropertyInfoManager.getInstance().get2DecimalByDouble(availableValue) + editTextUnit);
        } else {
            editText.setHint(editTextHintStr + PropertyInfoManager.getInstance().get2DecimalByDouble(sellMinValue) + editTextUnit);
        }

        // For any channel id other than "8901", the last four digits of the deposit account are
        // added in full-width brackets; for "8901" only the bank name is shown.
        if (!"8901".equals(mAssetsInfo.getChannelId())) {
            textViewDealChannel.setText(mAssetsInfo.getBankName()
                    + "（" + BankCardInfoManager.getInstance().getBankCardLastNum(mAssetsInfo.getDepositacct(), 4) + "）");
        } else {
            textViewDealChannel.setText(mAssetsInfo.getBankName());
        }
    }

    /**
     * 隐藏自己
     */
    public void dismiss() {
        // Clearing the text fires afterTextChanged, which hides the error tip and restores the
        // cancel style, so the next show starts clean.
        editText.setText("");
        editText.clearFocus();
        dismissSoftKeyboard();
        if (miratiaSellPayViewBuilder != null) {
            miratiaSellPayViewBuilder.setShowing(false);
        }
        ((ViewGroup) getParent()).removeView(this);
    }

    /**********************************
     * 按钮点击事件
     **************************/
    @Override
    public void onClick(View v) {
        // Only the sell button is handled.
        if (v == btn) {
            clickBtn();
        }
    }

    private void clickBtn() {
        // An empty field closes the panel whatever the button looks like, matching the cancel
        // label changeBtnStyleCancle gives it.
        if (StringUtils.isEmpty(editText.getText().toString())) {
            // 如果金额为空，不管按钮是什么状态，直接关闭消失把软键盘干掉
            dismiss();
        } else {
            // 如果不为空，校验卖出，如果不满足条件就不做操作，满足条件请求
            checkSell();
        }
    }

    /**
     * 检查输入框中卖出金额是否符合当前数据情况
     */
    private void checkSell() {
        try {
            // Input that cannot be parsed, such as a lone ".", closes the panel, as the cancel
            // label it leaves says.
            double dealNum = Double.parseDouble(editText.getText().toString());
            // Zero, such as "0" or "0.00", shows a toast instead of running the range checks.
            if (MathUtils.isEqualTo(dealNum, 0.0)) {
                ToastUtil.showMsg(context.getString(R.string.deanlnum_cant_0));
            } else if (dealNum > availableValue || dealNum < sellMinValue) {
                //输入金额大于可卖数或小于最小卖出数
            } else if (PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(availableValue - dealNum) < holdMinValue && dealNum < availableValue) {
                //输入金额将使剩余金额低于最低持有数
            } else if (onPayBtnClickListner != null) {
                // Reached only for an amount in the range sellMinValue to availableValue that
                // leaves at least holdMinValue, or that sells everything. Out-of-range amounts do
                // nothing here, since the error tip already explains them. Example: with available
                // 100 and holdMin 10, input 95 leaves 5 and is ignored, while input 100 is sent as
                // "100.0".
                onPayBtnClickListner.onSellClickPayListner(mAssetsInfo, String.valueOf(dealNum));
            }
        } catch (NumberFormatException e) {
            dismiss();
        } catch (Exception e) {
            // Other exceptions are only printed, and the panel stays open.
            e.printStackTrace();
        }
    }

    /*******************输入框改变事件********************/
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The Editable is handed on so the trimming can edit it in place.
        changeBtnState(s);
    }

    /**
     * 根据输入框改边按钮
     */
    private void changeBtnState(final Editable s) {
        // 小数位控制在2位
        keepTowDecimal(s);
        // s is the same Editable that keepTowDecimal edits, so validation reads the trimmed text.
        changeBtnStyleAndErrorTipStateByInputValue(s);
    }

    /**
     * 小数位控制在2位
     */
    private void keepTowDecimal(final Editable s) {
        // Example: "12.345" has its point at 2 with three digits after it, so delete(5, 6) gives
        // "12.34". Typing 9 right after the point in "12.34" gives "12.934", which becomes
        // "12.93": the character dropped is the one in the third decimal place, not always the one
        // typed. Each delete fires afterTextChanged again, so pasted text loses one extra decimal
        // per call until two remain.
        String str = s.toString();
        int point = str.indexOf(".");
        if (point >= 0) {
            int afterPointLength = str.length() - point - 1;
            if (afterPointLength > 2) {
                s.delete(point + 3, point + 4);
            }
        }
    }

    /**
     * Grey cancel look for an empty field, where a tap closes the panel.
     */
    private void changeBtnStyleCancle() {
        btn.setBackgroundResource(R.drawable.shape_deal_view_edit_bg);
        btn.setTextColor(context.getResources().getColor(R.color.black_text));
        btn.setText(R.string.cancle);
    }

    /**
     * Shown only when the amount passes all three range checks.
     */
    private void changeBtnStyleSell() {
        btn.setBackgroundResource(R.drawable.shape_deal_view_btn_pay_bg);
        btn.setTextColor(context.getResources().getColor(R.color.white));
        btn.setText(R.string.sell);
    }

    /**
     * Same label as the sell style but a different background, for out-of-range amounts; a tap
     * still runs checkSell, which ignores them.
     */
    private void changeBtnStyleNotEnoungh() {
        btn.setBackgroundResource(R.drawable.shape_deal_view_btn_notenough_bg);
        btn.setTextColor(context.getResources().getColor(R.color.white));
        btn.setText(R.string.sell);
    }

    /**
     * 根据输入框的值判断按钮样式及错误提示显示状态
     */
    private void changeBtnStyleAndErrorTipStateByInputValue(final Editable s) {
        // The checks run in order (below minimum, above available, remainder below the hold
        // minimum), and the first match wins. With available 100, sellMin 10 and holdMin 10, input
        // 5 shows only the too-low message.
        if (s.length() == 0) {
            textViewErrorTip.setText("");
            textViewErrorTip.setVisibility(GONE);
            changeBtnStyleCancle();
        } else {
            try {
                double dealNum = Double.parseDouble(s.toString());
                if (dealNum < sellMinValue) {
                    changeBtnStyleNotEnoungh();
                    textViewErrorTip.setText(context.getString(R.string.dealnum_toolow_sell));
                    textViewErrorTip.setVisibility(VISIBLE);
                } else if (dealNum > availableValue) {
                    changeBtnStyleNotEnoungh();
                    textViewErrorTip.setText(context.getString(R.string.dealnum_toohigh_sell));
                    textViewErrorTip.setVisibility(VISIBLE);
                } else if (PropertyInfoManager.getInstance().get2DecimalDoubleByDouble(availableValue - dealNum) < holdMinValue && dealNum < availableValue) {
                    changeBtnStyleNotEnoungh();
                    // The hold minimum, formatted by MathUtils.getDecimalString, fills the
                    // placeholder in the string resource.
                    String errorSellRemainlow = String.format(getResources().getString(R.string.dealnum_toolow_remain), MathUtils.getDecimalString(holdMinValue));
                    textViewErrorTip.setText(errorSellRemainlow);
                    textViewErrorTip.setVisibility(VISIBLE);
                } else {
                    changeBtnStyleSell();
                    textViewErrorTip.setText("");
                    textViewErrorTip.setVisibility(GONE);
                }
            } catch (NumberFormatException e) {
                // Unparseable text such as "." keeps the previous button style and tip.
                e.printStackTrace();
            }
        }
    }

    /********************
     * 监听事件
     *************************/
    public void setOnPayBtnClickListner(OnPayBtnClickListner onPayBtnClickListner) {
        this.onPayBtnClickListner = onPayBtnClickListner;
    }

    /********************
     * 软键盘控制
     *************************/

    private void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state rather than forcing it open; HIDE_NOT_ALWAYS is
        // the hide flag.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void dismissSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses this view's window token, so it must run while attached; dismiss calls it before
        // removeView.
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }
}
