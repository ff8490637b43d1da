/*
 * Shows one wallet sub card as a row whose content depends on subCardType: a rate and an amount, a
 * signing prompt with a button, or a single label. setData fills the row and records an exposure
 * whose event ID follows the type. The button bound to syn_tv starts signing from the hosting
 * activity.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.auth.AddYEBPayHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class PropertyItemView extends LinearLayout implements View.OnClickListener {
    private SubWalletCard mData;
    @BindView(R2.id.left_tv)
    MiratiaTextView mLeftTv;
    @BindView(R2.id.left_label_tv)
    MiratiaTextView mLeftLabelTv;
    @BindView(R2.id.right_tv)
    MiratiaTextView mRightTv;
    @BindView(R2.id.right_label_tv)
    MiratiaTextView mRightLabelTv;
    @BindView(R2.id.syn_tv)
    MiratiaTextView mSynTv;
    @BindView(R2.id.arrow_iv)
    MiratiaImageView mArrowIv;

    public PropertyItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(com.miratia.client.property.app.R.layout.view_monetary_property_item, this);
        ButterKnife.bind(this, this);

        int padding = ViewCalculateUtils.getInstance().dip2px(context, 10);
        int paddingRight = ViewCalculateUtils.getInstance().dip2px(context, 4);
        int paddingvertical = ViewCalculateUtils.getInstance().dip2px(context, 12);

        // 10 dp left, 4 dp right, 12 dp top and bottom, with children centered vertically.
        setPadding(padding, paddingvertical, paddingRight, paddingvertical);
        setGravity(Gravity.CENTER_VERTICAL);
        setOnClickListener(this);
    }

    public void setData(SubWalletCard data) {
        mData = data;
        // Default event ID. A type outside 1 to 4 keeps it and leaves every view as inflated.
        String buryingPointEventID = "clk_wallet_hybA";
        if (1 == mData.subCardType || 3 == mData.subCardType) {
            // Types 1 and 3 wrap left2Txt in the percent string and right2Txt in the yuan string,
            // and an empty value leaves that text blank. Type 1 logs clk_wallet_hybA and type 3
            // logs clk_wallet_yueb.
            mLeftTv.setText(StringUtils.isEmpty(mData.left2Txt) ? "" : getContext().getString(com.miratia.client.property.app.R.string.unit_percent, mData.left2Txt));
            mRightTv.setText(StringUtils.isEmpty(mData.right2Txt) ? "" : getContext().getString(com.miratia.client.property.app.R.string.unit_yuan, mData.right2Txt));
            mArrowIv.setVisibility(VISIBLE);
            buryingPointEventID = 1 == mData.subCardType ? "clk_wallet_hybA" : "clk_wallet_yueb";
        } else if (2 == mData.subCardType) {
            // Type 2 hides the values, puts the un-signed tip in the left label, and shows the
            // sign button in place of the arrow.
            mLeftTv.setVisibility(GONE);
            mRightLabelTv.setVisibility(GONE);
            mRightTv.setVisibility(GONE);
            mLeftLabelTv.setText(com.miratia.client.property.app.R.string.monetary_yeb_un_sign_tip);
            mSynTv.setVisibility(VISIBLE);
            mArrowIv.setVisibility(GONE);
            buryingPointEventID = "clk_wallet_yueb_sign";
        } else if (4 == mData.subCardType) {
            // Type 4 also hides the values but keeps the arrow, and shows left2Txt as the only
            // text.
            mLeftTv.setVisibility(GONE);
            mRightLabelTv.setVisibility(GONE);
            mRightTv.setVisibility(GONE);
            mLeftLabelTv.setText(StringUtils.isEmpty(mData.left2Txt) ? "" : mData.left2Txt);
            mArrowIv.setVisibility(VISIBLE);
            buryingPointEventID = "clk_wallet_other";
        }
        // Exposure is registered on every setData call, using the event ID chosen above.
        UserEventAnalysis.onExposureEvent(getContext(),this, buryingPointEventID);
    }

    @OnClick(R2.id.syn_tv)
    public void onSynYEB() {
        // Signing needs a BaseFragmentActivity; with any other context the tap does nothing.
        if (getContext() instanceof BaseFragmentActivity) {
            signYEB((BaseFragmentActivity) getContext());
        }
    }

    private void signYEB(BaseFragmentActivity activity) {
        // The callback adapter overrides nothing, so this view takes no action on the result.
        AddYEBPayHelper.getSingleton().startAddYEBPay(activity, new AddYEBPayHelper.CallbackAdapter() {});
    }

    @Override
    public void onClick(View view) {
    }
}
