/*
 * Text view that picks a risk tip by comparing the user's risk level with the fund's, and hides
 * itself when there is nothing to show. recordTime later saves a confirmation time window under
 * the matching category.
 */
package com.miratia.client.trade.trade.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.miratia.client.thcommonui.api.risk.TradeDoubleConfirm.TradeDoubleConfirmDataProvider;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.Map;

public class RiskTipView extends MiratiaTextView {

    private Map<String, String> mRiskTips;
    private String mFundRiskLevel;

    public RiskTipView(Context context) {
        super(context);
    }

    public RiskTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiskTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Key "0" applies when the user's clientRiskLevel is below the fund level, otherwise key "1".
     * Example: client 2 against fund "3" reads "0", and client 3 against "3" reads "1". A null map
     * hides the view, and an empty or missing tip also hides it.
     */
    public void setData(Map<String, String> info, String fundRiskLevel) {
        mRiskTips = info;
        mFundRiskLevel = fundRiskLevel;
        if (mRiskTips == null) {
            setVisibility(GONE);

        } else {
            String riskTip;
            if (UserManager.getInstance().getUserInfo().clientRiskLevel < DataConvertUtils.stringToInt(fundRiskLevel)) {
                riskTip = mRiskTips.get("0");
            } else {
                riskTip = mRiskTips.get("1");
            }

            if (StringUtils.isEmpty(riskTip)) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }

            setText(riskTip);
        }

    }

    /**
     * Does nothing when GONE. It repeats setData's comparison using the stored fund level, so
     * setData must have run first.
     */
    public void recordTime(String start, String end) {
        if (GONE != getVisibility()) {
            if (UserManager.getInstance().getUserInfo().clientRiskLevel < DataConvertUtils.stringToInt(mFundRiskLevel)) {
                TradeDoubleConfirmDataProvider.getInstance().saveSecondConfirmTime(start, end);

            } else {
                TradeDoubleConfirmDataProvider.getInstance().saveHigherConfirmTime(start, end);
            }
        }
    }
}
