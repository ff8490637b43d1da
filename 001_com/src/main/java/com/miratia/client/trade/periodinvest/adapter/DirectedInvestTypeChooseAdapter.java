/*
 * Shows the list of fixed-investment types for one fund, with an optional coupon card that can
 * block some of them. bind() decides for each row, in a fixed order, whether its button is
 * disabled with a "card not supported" toast, disabled with an explanation dialog, or enabled to
 * open the investment-plan page. setCard() stores the card and redraws every row, so rows are
 * re-evaluated against the new card. The fund code given at construction is attached to every
 * analytics event and trade request.
 */
package com.miratia.client.trade.periodinvest.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bundleskip.api.DirectInvestSkipInterface;
import com.miratia.client.bundleskip.api.TradeSkipInterface;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbeans.api.TradeParams;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog_4_0.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.trade.R;
import com.miratia.client.trade.periodinvest.DirectedInvestTypeChooseActivity;

/**
 * 定投类型选择
 */

public class DirectedInvestTypeChooseAdapter extends THRecyclerViewAdapter<DirectedInvestTypeChooseActivity.DirectedInvestType, DirectedInvestTypeChooseAdapter.DirectedInvestTypeChooseViewHolder> {

    /**
     * Coupon card chosen by the user; null means no card, which skips both card checks in bind().
     */
    private LotteryCard mCard;

    private String mFundCode;

    public DirectedInvestTypeChooseAdapter(String fundCode){
        mFundCode = fundCode;
    }

    /**
     * Rebinds all rows because the card decides which types are disabled.
     */
    public void setCard(LotteryCard card){
        mCard = card;
        notifyDataSetChanged();
    }


    @Override
    public DirectedInvestTypeChooseViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new DirectedInvestTypeChooseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_directed_invest_type_choose, parent, false));
    }

    @Override
    public void bind(DirectedInvestTypeChooseViewHolder holder, int pos) {
        // Rows with a null item are left as they are, so a recycled holder keeps its previous text
        // and listeners.
        DirectedInvestTypeChooseActivity.DirectedInvestType item = dataList.get(pos);
        if(item != null){
            holder.mTitleTv.setText(item.getTitleResId());
            holder.mDesTv.setText(item.getDesResId());
            GlideProvider.getInstance().loadImage(mContext, holder.mExplainIv,ContextCompat.getDrawable(mContext,item.getDrawableResId()));
            //卡券不支持盈投（类型2）或不支持策投（类型3）时禁用按钮
            if(mCard!=null&&item.getInvestType()==2&&1!=mCard.supportProfitInvest.intValue()){
                // The card checks come before the item's own enabled flag, so a type-2 item that
                // is both unsupported by the card and disabled shows the toast, not the dialog;
                // support is counted only when the card's flag equals 1.
                holder.setDirectButton(false);
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ToastUtil.showMsg(R.string.directed_invest_card_not_support);
                    }
                };
                // Every branch sets listeners on both the button and the whole row, which replaces
                // any listener a recycled holder had from an earlier row.
                holder.mDirectBtn.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            else if(mCard!=null&&item.getInvestType()==3&&1!=mCard.supportStrategyInvest.intValue()){
                // Same handling as type 2, but decided by the card's strategy-invest support flag.
                holder.setDirectButton(false);
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        ToastUtil.showMsg(R.string.directed_invest_card_not_support);
                    }
                };
                holder.mDirectBtn.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            //盈投不可用时禁用按钮，点击弹出提示框
            else if(!item.isEnable()&&item.getInvestType()==2){
                // Reached only when no card check applies, for example when there is no card, or
                // when the card supports this type.
                holder.setDirectButton(false);
                View.OnClickListener listener=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showProfitInvestDisableDialog();
                    }
                };
                holder.mDirectBtn.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
            else {
                // Enabled rows get the enabled background and text color; the click builds the
                // trade parameters from the fund code and the item.
                holder.setDirectButton(true);
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用户行为分析
                        UserEventAnalysis.onCommenEvent(mContext,"click","clk_fund_till_common_one","fundcode",mFundCode);
                        TradeParams params = new TradeParams();
                        params.setFundCode(mFundCode);
                        params.setInvestType(item.getInvestType());
                        params.setProductCode(item.getProductCode());
                        // The coupon id is sent only when a card is set, as the string form of its
                        // lottery id.
                        if (mCard != null) {
                            params.setCouponId(String.valueOf(mCard.getLotteryId()));
                        }
                        TradeSkipInterface.toPeriodInvestPlan(params);
                    }
                };
                holder.mDirectBtn.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Nothing is shown or logged unless the context is a MiratiaBaseActivity.
     */
    private void showProfitInvestDisableDialog(){
        // The dialog builder needs a MiratiaBaseActivity, so the context is cast only after this
        // check.
        if(mContext instanceof MiratiaBaseActivity){
            //用户行为分析
            UserEventAnalysis.onCommenEvent(mContext,"openpage","page_fund_till_common_nonsupport");
            // The open event is logged before the dialog appears; confirm logs a click and opens
            // the plan list manager, while cancel only logs a click.
            ThAlertDialogHelper.build((MiratiaBaseActivity)mContext).
                    title(mContext.getString(R.string.profit_invest_disable_dialog_title)).
                    content(mContext.getString(R.string.profit_invest_disable_dialog_content)).
                    cancelText(mContext.getString(R.string.profit_invest_disable_dialog_confirm)).
                    confirmText(mContext.getString(R.string.profit_invest_disable_dialog_cancel)).
                    listener(new ThAlertDialogClickListener() {
                @Override
                public void onClickConfirm() {
                    //用户行为分析
                    UserEventAnalysis.onCommenEvent(mContext,"click","clk_fund_till_common_nonsupport_plan");
                    DirectInvestSkipInterface.toListManager("18706002");
                }

                @Override
                public void onClickCancel() {
                    //用户行为分析
                    UserEventAnalysis.onCommenEvent(mContext,"click","clk_fund_till_common_nonsupport_kown");
                }
            }).create().show();
        }
    }

    /**
     * Holds one row's views plus the colors and drawable used to switch the direct button between
     * its enabled and disabled look.
     */
    public class DirectedInvestTypeChooseViewHolder extends THRecyclerViewHolder{
        @BindView(R.id.title_tv)
        MiratiaTextView mTitleTv;
        @BindView(R.id.des_tv)
        MiratiaTextView mDesTv;
        @BindView(R.id.direct_btn)
        THButton mDirectBtn;
        @BindView(R.id.explain_iv)
        MiratiaImageView mExplainIv;

        @BindColor(R.color.text_secondary)
        int mDirectButtonDisableTextColor;
        @BindColor(R.color.text_primary)
        int mDirectButtonEnableTextColor;
        @BindDrawable(R.drawable.bg_directed_invest_type_choose_direct_button_enable)
        Drawable mDirectButtonEnableBackground;

        public DirectedInvestTypeChooseViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the next two lines, which use the bound title and button.
            ButterKnife.bind(this, itemView);
            mTitleTv.getPaint().setFakeBoldText(true);
            mDirectBtn.setRound();
        }

        /**
         * The enabled look sets a background and text color; the disabled look turns the button
         * off through setTHEnabled(false) and greys the text.
         */
        public void setDirectButton(boolean isEnable){
            if(isEnable){
                mDirectBtn.setBackground(mDirectButtonEnableBackground);
                mDirectBtn.setTextColor(mDirectButtonEnableTextColor);
            }
            else{
                mDirectBtn.setTHEnabled(false);
                mDirectBtn.setTextColor(mDirectButtonDisableTextColor);
            }
        }
    }
}
