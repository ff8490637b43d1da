/*
 * Inflates the header of a condition-order detail list and fills its text views from one
 * ConditionOrderInfo. provideView must run before bindHeaderData, because ButterKnife.bind in
 * provideView is what assigns the @BindView fields, which stay null until then. bindHeaderData
 * turns the order's code fields into localized strings, colors and visibility: planType
 * ("conditionApply" or "conditionRedeem"), trackType, businessKind and status. The Activity serves
 * for inflation, string lookup and color resolution; the RecyclerView is used only as the
 * inflation parent.
 */
package com.miratia.client.directedinvest.condition.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.resp.condition.ConditionOrderInfo;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.dataManager.bankCardInfo.BankCardInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TimeUtils;

public class ConditionDetailHeaderProvider {

    /**
     * Used to inflate the layout, format every string resource and resolve colors in
     * bindOrderStatus.
     */
    private Activity context;

    /**
     * Passed to inflate only so the root gets layout params suited to it; the view is not
     * attached, so the caller must add it.
     */
    private RecyclerView parent;

    public ConditionDetailHeaderProvider(Activity context, RecyclerView parent) {
        this.context = context;
        this.parent = parent;
    }

    /**
     * These fields are assigned by ButterKnife.bind in provideView and are null before that call.
     */
    @BindView(R.id.account_label)
    MiratiaTextView accountLabel;
    @BindView(R.id.header_content)
    View headerContent;
    @BindView(R.id.condition_type)
    MiratiaTextView conditionType;
    @BindView(R.id.order_date)
    MiratiaTextView orderDate;
    @BindView(R.id.condition_content)
    MiratiaTextView conditionContent;
    @BindView(R.id.action_name)
    MiratiaTextView actionName;
    @BindView(R.id.action_content)
    MiratiaTextView actionContent;
    @BindView(R.id.one_key_tag)
    MiratiaTextView oneKeyTag;
    @BindView(R.id.account_name)
    MiratiaTextView accountName;
    @BindView(R.id.available_vol)
    MiratiaTextView availableVol;
    @BindView(R.id.order_valid_date)
    MiratiaTextView orderValidDate;
    @BindView(R.id.order_state)
    MiratiaTextView orderState;
    @BindView(R.id.action_list_title)
    MiratiaTextView actionListTitle;

    public View provideView() {
        // attachToRoot is false, so the returned view has no parent yet and can be added wherever
        // the caller chooses.
        View view = LayoutInflater.from(context).inflate(R.layout.header_condition_detail_action_list, parent, false);
        // Rebinding on a later call points every field at the newest view, so bindHeaderData
        // always writes into the most recently provided header.
        ButterKnife.bind(this, view);
        actionListTitle.getPaint().setFakeBoldText(true);
        return view;
    }

    /**
     * Requires provideView to have run and conditionOrderInfo to be non-null, since every line
     * dereferences it.
     */
    public void bindHeaderData(ConditionOrderInfo conditionOrderInfo) {
        conditionType.setText(conditionOrderInfo.planName);
        orderDate.setText(context.getString(R.string.order_create_time, conditionOrderInfo.gmtCreate));
        conditionContent.setText(getConditionIndexCombineStr(conditionOrderInfo));
        actionName.setText(getActionName(conditionOrderInfo));
        actionContent.setText(getConditionActionCombineStr(conditionOrderInfo));
        accountLabel.setText(getAccountLabel(conditionOrderInfo));
        bindOneKeyTag(conditionOrderInfo);
        accountName.setText(BankCardInfoManager.getInstance().appendBankNameNoPrefix(conditionOrderInfo.bankName, conditionOrderInfo.channelId, conditionOrderInfo.bankSerialNo));
        // terminationDate is expected as an eight-digit yyyyMMdd string and is shown in dashed
        // yyyy-MM-dd form inside valid_date_format_string.
        orderValidDate.setText(context.getString(R.string.valid_date_format_string, TimeUtils.changeTimeFormat(conditionOrderInfo.terminationDate, "yyyyMMdd", "yyyy-MM-dd")));
        bindOrderStatus(conditionOrderInfo);
        // The header body and list title are made visible only once data has been written into
        // them.
        headerContent.setVisibility(View.VISIBLE);
        actionListTitle.setVisibility(View.VISIBLE);
        availableVol.setVisibility(View.GONE);
        // A null avaliableVol hides the line. Otherwise its double value is formatted by
        // MathUtils.getDecimalString into available_vol_tmpl.
        if (conditionOrderInfo.avaliableVol == null) {
            availableVol.setVisibility(View.GONE);
        } else {
            availableVol.setText(context.getString(R.string.available_vol_tmpl, MathUtils.getDecimalString(conditionOrderInfo.avaliableVol.doubleValue())));
            availableVol.setVisibility(View.VISIBLE);
        }
    }

    /**
     * trackType "4" selects the sign_greater_and_equal string, "5" selects sign_less_and_equal,
     * and any other value, including null, leaves the sign empty. For example, trackType "4" with
     * trackPoint "3000" yields index name, index code, the greater-or-equal sign and 3000.
     */
    private String getConditionIndexCombineStr(ConditionOrderInfo conditionOrderInfo) {
        String sign = "";
        if ("4".equals(conditionOrderInfo.trackType)) {
            sign = context.getString(R.string.sign_greater_and_equal);
        } else if ("5".equals(conditionOrderInfo.trackType)) {
            sign = context.getString(R.string.sign_less_and_equal);
        }
        return context.getString(R.string.condition_index_format_string, conditionOrderInfo.indexFundName, conditionOrderInfo.indexFundCode, sign, conditionOrderInfo.trackPoint);
    }

    /**
     * Chooses the buy or sell account label from planType. Any other planType, null included,
     * gives an empty label because the string literal is the receiver of equals.
     */
    private String getAccountLabel(ConditionOrderInfo conditionOrderInfo) {
        String accountLabel = "";
        if ("conditionApply".equals(conditionOrderInfo.planType)) {
            accountLabel = context.getString(R.string.account_label_buy);
        } else if ("conditionRedeem".equals(conditionOrderInfo.planType)) {
            accountLabel = context.getString(R.string.account_label_sell);
        }
        return accountLabel;
    }

    /**
     * Uses the same planType test as getAccountLabel, but returns the buy or sell action verb.
     */
    private String getActionName(ConditionOrderInfo conditionOrderInfo) {
        String accountLabel = "";
        if ("conditionApply".equals(conditionOrderInfo.planType)) {
            accountLabel = context.getString(R.string.buy);
        } else if ("conditionRedeem".equals(conditionOrderInfo.planType)) {
            accountLabel = context.getString(R.string.sell);
        }
        return accountLabel;
    }

    /**
     * A purchase shows applicationAmount with the yuan unit, and a redemption shows applicationVol
     * with the fen unit. Any other planType passes an empty string to MathUtils.getDecimalString
     * and leaves the unit blank.
     */
    private String getConditionActionCombineStr(ConditionOrderInfo conditionOrderInfo) {
        String unit = "";
        String orderTrans = "";
        if ("conditionApply".equals(conditionOrderInfo.planType)) {
            unit = context.getString(R.string.yuan);
            orderTrans = conditionOrderInfo.applicationAmount;
        } else if ("conditionRedeem".equals(conditionOrderInfo.planType)) {
            unit = context.getString(R.string.fen);
            orderTrans = conditionOrderInfo.applicationVol;
        }
        return context.getString(R.string.condition_action_format_string, conditionOrderInfo.fundName, conditionOrderInfo.fundCode, MathUtils.getDecimalString(orderTrans), unit);
    }

    /**
     * businessKind "w6" and "w61" each show their own tag text. Any other value hides the tag, so
     * a rebind never leaves a stale tag visible.
     */
    private void bindOneKeyTag(ConditionOrderInfo conditionOrderInfo) {
        if ("w6".equals(conditionOrderInfo.businessKind)) {
            oneKeyTag.setText(R.string.grand_wallet_text);
            oneKeyTag.setVisibility(View.VISIBLE);
        } else if ("w61".equals(conditionOrderInfo.businessKind)) {
            oneKeyTag.setText(R.string.one_key_buy_text);
            oneKeyTag.setVisibility(View.VISIBLE);
        } else {
            oneKeyTag.setVisibility(View.GONE);
        }
    }

    /**
     * Status "0" to "3" each pick a background, a text color and a label. An unknown status keeps
     * the transparent background and white text and clears the label.
     */
    private void bindOrderStatus(ConditionOrderInfo conditionOrderInfo) {
        int bg = R.color.transparent;
        int textColor = R.color.white;
        int stateText = 0;
        if ("0".equals(conditionOrderInfo.status)) {
            bg = R.color.transparent;
            textColor = R.color.white;
            stateText = R.string.monitoring;
        } else if ("1".equals(conditionOrderInfo.status)) {
            bg = R.color.text_rise_bg;
            textColor = R.color.text_rise;
            stateText = R.string.paused;
        } else if ("2".equals(conditionOrderInfo.status)) {
            bg = R.color.text_fall_bg;
            textColor = R.color.text_fall;
            stateText = R.string.complete;
        } else if ("3".equals(conditionOrderInfo.status)) {
            bg = R.color.divider;
            textColor = R.color.text_secondary;
            stateText = R.string.termination;
        }
        orderState.setBackgroundResource(bg);
        orderState.setTextColor(ContextCompat.getColor(context, textColor));
        // 0 marks that no label was chosen; passing 0 to setText(int) would fail the resource
        // lookup, so an empty string is set instead.
        if (stateText == 0) {
            orderState.setText("");
        } else {
            orderState.setText(stateText);
        }
    }
}
