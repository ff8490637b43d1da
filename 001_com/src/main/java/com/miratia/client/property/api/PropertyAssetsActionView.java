/*
 * Builds a horizontal row of equal-width action items for one fund holding: profit details,
 * position shares, trade records and investment management. setData rebuilds the row from scratch,
 * using the holding's status and template codes and the flags set on the view. setOtherChannel and
 * setDirectEnable rebuild at once from the stored info, while setPropertyHoldList takes effect
 * only on the next setData. Clicks go to the click listener, and a second listener is handed each
 * item right after it is added.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class PropertyAssetsActionView extends LinearLayout {
    private OnPropertyAssetsActionClickListener mListener;
    private OnPropertyAssetsActionViewListener mViewListener;

    /**
     * Set through setDirectEnable; one of the conditions for showing the investment-management
     * item.
     */
    private boolean mDirectedEnable;

    private boolean isOtherChannel;
    /**
     * 持有基金列表
     */
    private boolean isPropertyHoldList;

    /**
     * The info last shown. An early return in setData leaves it unchanged, so a later rebuild from
     * setOtherChannel or setDirectEnable uses the last info that was displayed.
     */
    private AssetsInfo mInfo;

    public PropertyAssetsActionView(Context context) {
        this(context, null);
    }

    public PropertyAssetsActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public void setData(AssetsInfo info) {
        // Clearing first keeps repeated calls from stacking duplicate items.
        removeAllViews();

        // A hold-list view never hides here, even with null info; otherwise, another channel or a
        // null info hides the whole row.
        if (!isPropertyHoldList && (isOtherChannel || info == null)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        mInfo = info;
        // Each flag is false when info is null, so a hold-list view with null info still gets the
        // profit, trade-record and investment items.
        boolean isClosed = mInfo != null && "1".equals(mInfo.fundStatus);
        boolean isETF = mInfo != null && "4".equals(mInfo.fundTemplate);
        boolean gold = mInfo != null && "7".equals(mInfo.fundTemplate);
        boolean foreign = mInfo != null && "3".equals(mInfo.fundTemplate);
        boolean tianhongFund = mInfo != null && "1".equals(mInfo.fundTemplate);

        // Zero width with weight 1 makes every added item share the row width equally; the same
        // params object is reused for each item.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // 收益详情
        PropertyAssetsActionItemView profitDetail = new PropertyAssetsActionItemView(getContext(), R.drawable.account_icon_detail, R.string.fund_private_profit_detail, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onProfitDetailClick();
                }
            }
        });
        addView(profitDetail, lp);
        if(mViewListener != null) {
            mViewListener.onProfitDetailCreated(profitDetail);
        }

        // Exposure events are logged only for fund template "1".
        if(tianhongFund){
            UserEventAnalysis.onExposureEvent(getContext(),profitDetail, "clk_hold_fund_returns");
        }

        // 分仓详情
        if (!foreign && !isClosed && isETF) {
            PropertyAssetsActionItemView fenDetail = new PropertyAssetsActionItemView(getContext(), R.drawable.account_icon_share, R.string.position_share, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onFenDetailClick();
                    }
                }
            });
            addView(fenDetail, lp);
            if(mViewListener != null) {
                mViewListener.onFenDetailClickCreated(fenDetail);
            }
        }

        // 交易记录
        PropertyAssetsActionItemView tradeRecord = new PropertyAssetsActionItemView(getContext(), R.drawable.account_icon_deal, R.string.property_deal_hostory_label, new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTradeRecordClick();
                }
            }
        });
        addView(tradeRecord, lp);
        if(mViewListener != null) {
            mViewListener.onTradeRecordClickCreated(tradeRecord);
        }

        if(tianhongFund){
            UserEventAnalysis.onExposureEvent(getContext(),tradeRecord, "clk_hold_fund_record");
        }

        // 投资管理
        if (isPropertyHoldList || !foreign && !gold && mDirectedEnable) {
            PropertyAssetsActionItemView directInvest = new PropertyAssetsActionItemView(getContext(), R.drawable.account_icon_aip, R.string.directinvest_manage, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onDirectInvestClick();
                    }
                }
            });
            addView(directInvest, lp);
            if(mViewListener != null) {
                mViewListener.onDirectInvestClickCreated(directInvest);
            }

            if(tianhongFund){
                UserEventAnalysis.onExposureEvent(getContext(),directInvest, "clk_hold_fund_invest");
            }
        }
    }

    /**
     * Only stores the flag; call it before setData, since unlike the other two setters it does not
     * rebuild the row.
     */
    public void setPropertyHoldList(boolean isPropertyHoldList) {
        this.isPropertyHoldList = isPropertyHoldList;
    }

    public void setOtherChannel(boolean isOtherChannel) {
        this.isOtherChannel = isOtherChannel;
        setData(mInfo);
    }

    public void setDirectEnable(boolean enable) {
        mDirectedEnable = enable;
        setData(mInfo);
    }

    public void setOnPropertyAssetsActionClickListener(OnPropertyAssetsActionClickListener listener) {
        mListener = listener;
    }

    public void setOnPropertyAssetsActionViewListener(OnPropertyAssetsActionViewListener listener) {
        mViewListener = listener;
    }

    public interface OnPropertyAssetsActionClickListener {
        void onProfitDetailClick();
        void onFenDetailClick();
        void onTradeRecordClick();
        void onDirectInvestClick();
    }

    public interface OnPropertyAssetsActionViewListener {
         void onProfitDetailCreated(View view);
         void onFenDetailClickCreated(View view);
         void onTradeRecordClickCreated(View view);
         void onDirectInvestClickCreated(View view);
    }

    public class PropertyAssetsActionItemView extends LinearLayout {
        @BindView(com.miratia.client.R.id.action_menu_presenter)
        MiratiaImageView mIconIv;
        @BindView(com.miratia.client.R.id.listMode)
        MiratiaTextView mTitleTv;

        /**
         * Inflates the item layout into this view and binds the icon and title. It then stacks
         * them vertically with a bold title and routes clicks on the whole item to the given
         * listener.
         */
        public PropertyAssetsActionItemView(Context context, @DrawableRes int iconId, @StringRes int titleId, OnClickListener listener) {
            super(context);
            inflate(context, R.layout.view_property_assets_action_item, this);
            ButterKnife.bind(this, this);

            setOrientation(VERTICAL);
            mTitleTv.getPaint().setFakeBoldText(true);
            mIconIv.setImageResource(iconId);
            mTitleTv.setText(titleId);
            setOnClickListener(listener);
        }
    }

}
