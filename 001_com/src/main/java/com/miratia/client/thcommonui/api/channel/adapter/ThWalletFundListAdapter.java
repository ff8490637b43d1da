/*
 * Backs a list of FundInfo rows, each showing a fund name, a label, a ratio and a tag, with a
 * check mark on the fund whose code equals selectedFundCode. The isSellState flag is fixed at
 * construction and picks between two row modes: an available-amount row with a fast-takeout tag,
 * or a wanfen row with a high-profit tag. Rows are recycled through a ViewHolder kept as the
 * view's tag, and each bind re-applies visibility and the click listener. A click records the fund
 * code and forwards the fund to the listener given to setOnWalletFundClickListener.
 */
package com.miratia.client.thcommonui.api.channel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.fund.FundInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.channel.interfaces.OnWalletFundClickListener;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class ThWalletFundListAdapter extends BaseAdapter {

    private Context context;
    private List<FundInfo> data;
    private LayoutInflater layoutInflater;
    /**
     * There is no setter, so the row mode chosen in the constructor holds for the adapter's whole
     * life.
     */
    private boolean isSellState;
    /**
     * Compared with each row's fundCode in setSelectPos; while it is null, no row shows the check
     * mark.
     */
    private String selectedFundCode;
    private OnWalletFundClickListener onWalletFundClickListener;

    public ThWalletFundListAdapter(Context context, List<FundInfo> data, boolean isSellState) {
        this.context = context;
        this.data = data;
        this.isSellState = isSellState;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns 0 when ListUtils.isEmpty reports the list empty, so getView is not asked for
        // rows then.
        return ListUtils.isEmpty(data) ? 0 : data.size();
    }

    @Override
    public Object getItem(int i) {
        return ListUtils.isEmpty(data) ? null : data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow position and not the fund.
        return i;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertview == null){
            convertview = layoutInflater.inflate(R.layout.item_wallet_fundl, null);
            viewHolder = new ViewHolder(convertview);
            // The holder is stored as the tag so that a recycled convertview reuses its bound
            // fields instead of looking them up again.
            convertview.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertview.getTag();
        }
        FundInfo bean = data.get(position);
        // A null entry skips binding, so a recycled row keeps showing the fund it last displayed.
        if (null != bean) {
            viewHolder.bindData(bean);
        }
        return convertview;
    }


    public void setData(List<FundInfo> newData){
        // An empty list is ignored and the previous data stays on screen, so this method cannot
        // clear the list.
        if(!ListUtils.isEmpty(newData)){
            data = newData;
            notifyDataSetChanged();
        }
    }

    public void setSelectedFund(String value) {
        selectedFundCode = value;
        // This only redraws the list; each row compares the new code in setSelectPos during
        // getView.
        notifyDataSetChanged();
    }

    class ViewHolder{
        @BindView(R2.id.imgSelect)
        ImageView imgSelect;
        @BindView(R2.id.fundNameTv)
        MiratiaTextView fundNameTv;
        @BindView(R2.id.tagTv)
        MiratiaTextView tagTv;
        @BindView(R2.id.firstLabetTv)
        MiratiaTextView firstLabetTv;
        @BindView(R2.id.wanfenTv)
        MiratiaTextView wanfenTv;
        @BindView(R2.id.sevenDayTv)
        MiratiaTextView sevenDayTv;
        @BindView(R2.id.layoutContainer)
        RelativeLayout layoutContainer;

        @BindString(R2.string.wanfen)
        String wanfenStr;
        @BindString(R2.string.available_amount)
        String availableAmountStr;
        @BindString(R2.string.fast_takeout)
        String fastTakeoutStr;
        @BindString(R2.string.high_profit)
        String highProfitStr;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }

        /**
         * Both branches set the visibility of tagTv and wanfenTv explicitly, because a recycled
         * holder may still show another fund's state. For example, in sell state a fastRedeemFlag
         * of "1" shows tagTv with fastTakeoutStr, while any other value, null included, hides it.
         */
        public void bindData(final FundInfo bean){
            fundNameTv.setText(bean.fundName);

            if (isSellState) {
                // availableAmountStr is used as a format pattern, with avaliableAmtTotal as its
                // only argument.
                firstLabetTv.setText(String.format(availableAmountStr, bean.avaliableAmtTotal));
                sevenDayTv.setText(DataConvertUtils.getFundIncomeRatio(bean.fundIncomeRatio));

                wanfenTv.setVisibility(View.GONE);
                if ("1".equals(bean.fastRedeemFlag)) {        //快速赎回
                    tagTv.setVisibility(View.VISIBLE);
                    tagTv.setText(fastTakeoutStr);
                } else
                    tagTv.setVisibility(View.GONE);
            }else{
                firstLabetTv.setText(wanfenStr);
                sevenDayTv.setText(DataConvertUtils.getFundIncomeRatio(bean.fundIncomeRatio));
                wanfenTv.setVisibility(View.VISIBLE);
                wanfenTv.setText(bean.getFundIncomeUnit());

                if ("1".equals(bean.maxIncomeFlag)) {
                    tagTv.setVisibility(View.VISIBLE);
                    tagTv.setText(highProfitStr);
                } else
                    tagTv.setVisibility(View.GONE);
            }

            setSelectPos(bean);

            // A new listener is set on each bind so that the click captures this bean, not the one
            // the recycled row held before.
            layoutContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener a click does nothing, not even record the code. No redraw
                    // is requested here, so the check mark moves only on the next refresh, for
                    // example through setSelectedFund.
                    if (onWalletFundClickListener != null){
                        selectedFundCode = bean.fundCode;
                        onWalletFundClickListener.onWalletFundClick(bean);
                    }
                }
            });
        }

        private void setSelectPos(FundInfo bean) {
            if (bean != null) {
                // bean.fundCode is dereferenced here, so it must be set. A non-matching row uses
                // INVISIBLE instead of GONE, so it keeps the mark's space and the rows stay
                // aligned.
                if (bean.fundCode.equals(selectedFundCode))
                    imgSelect.setVisibility(View.VISIBLE);
                else
                    imgSelect.setVisibility(View.INVISIBLE);
            }
        }
    }

    public OnWalletFundClickListener getOnWalletFundClickListener() {
        return onWalletFundClickListener;
    }

    public void setOnWalletFundClickListener(OnWalletFundClickListener onWalletFundClickListener) {
        this.onWalletFundClickListener = onWalletFundClickListener;
    }

}
