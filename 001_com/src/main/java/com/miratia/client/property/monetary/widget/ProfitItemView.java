/*
 * Renders one wallet sub card as a product row. On the left it shows either a rate image or a rate
 * text with a label; on the right a bold name and an optional description; plus an optional tag
 * image. The constructor inflates and binds the row. setData fills it from the card, sets the tap
 * action and records an exposure, and the parent list calls setDividerViewVisible for each row.
 */
package com.miratia.client.property.monetary.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.wallet.SubWalletCard;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.property.app.R;
import com.miratia.client.property.app.R2;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

public class ProfitItemView extends RelativeLayout {
    @BindView(R2.id.divider_view)
    View mDividerView;
    @BindView(R2.id.rate_iv)
    MiratiaImageView mRateIv;
    @BindView(R2.id.rate_tv)
    MiratiaTextView mRateTv;
    @BindView(R2.id.rate_label_tv)
    MiratiaTextView mRateLabelTv;

    @BindView(R2.id.fund_name_tv)
    MiratiaTextView mFundNameTv;
    @BindView(R2.id.fund_des_tv)
    MiratiaTextView mFundDesTv;
    @BindView(R2.id.tag_iv)
    MiratiaImageView mTagIv;

    public ProfitItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_monetary_profit, this);
        ButterKnife.bind(this, this);
        // Bold comes from the paint's fake-bold flag, which stays set for every later text of this
        // view.
        mFundNameTv.getPaint().setFakeBoldText(true);
    }

    public void setData(final SubWalletCard data) {
        if (data == null) {
            // A null card hides the row and sets no listener or exposure.
            this.setVisibility(View.GONE);
        } else {

            // A non-empty icon URL replaces the rate text and label with the image. Within one
            // call the image and the texts are never shown together.
            if (!StringUtils.isEmpty(data.getIconUrl())) {
                mRateIv.setVisibility(View.VISIBLE);
                mRateTv.setVisibility(View.GONE);
                mRateLabelTv.setVisibility(View.GONE);
                GlideProvider.getInstance().loadImage(getContext(), mRateIv, data.getIconUrl());

            } else {
                mRateIv.setVisibility(View.GONE);
                mRateTv.setVisibility(View.VISIBLE);
                mRateLabelTv.setVisibility(View.VISIBLE);
                // left1Txt goes through the percent formatter with a factor of 0.6666667, about
                // two thirds. An empty text leaves the rate blank.
                mRateTv.setText(StringUtils.isEmpty(data.getLeft1Txt()) ? "" : TextStyleConvertUtils.generatePercentFormatStringChangePercentSize(data.getLeft1Txt(), 0.6666667f));
                mRateLabelTv.setText(StringUtils.isEmpty(data.getLeft2Txt()) ? "" : data.getLeft2Txt());
            }
            mFundNameTv.setText(StringUtils.isEmpty(data.getRight1Txt()) ? "" : data.getRight1Txt());
            // An empty description hides its view instead of showing a blank line.
            if (StringUtils.isEmpty(data.getRight2Txt())) {
                mFundDesTv.setVisibility(View.GONE);
            }else {
                mFundDesTv.setVisibility(View.VISIBLE);
                mFundDesTv.setText(data.getRight2Txt());
            }
            // bubble holds an image URL for the tag icon; an empty value hides the tag.
            if (StringUtils.isEmpty(data.getBubble())) {
                mTagIv.setVisibility(View.GONE);
            }else {
                mTagIv.setVisibility(View.VISIBLE);
                GlideProvider.getInstance().loadImage(getContext(), mTagIv, data.getBubble());

            }

            // Each call replaces the listener, so a tap always uses the card from the latest
            // non-null setData.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", data.buryingPoint);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.getForwardInfo());
                }
            });
            // Exposure is registered on every non-null setData, with the card's burying point as
            // the event ID.
            UserEventAnalysis.onExposureEvent(getContext(),this, data.buryingPoint);
        }
    }

    /**
     * ProfitView passes false for the first row and true for all the others.
     */
    public void setDividerViewVisible(boolean isVisibled) {
        mDividerView.setVisibility(isVisibled ? VISIBLE : GONE);
    }
}
