/*
 * Adapter that turns a list of LotteryCard into rows, one row per card. A null or empty list
 * yields zero rows and null items. Rows are recycled: the ViewHolder is stored in the view's tag
 * and refilled for each position. The holder picks the value text and icon from the card's
 * lotteryType and formats the expiry date into a resource string.
 */
package com.miratia.client.thcommonui.api.dialog.newUserGiftDialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TimeUtils;

import java.util.List;

public class CardListAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<LotteryCard> data;

    public CardListAdapter(Context context, List<LotteryCard> data) {
        this.data = data;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Example: a null list, or one with 0 cards, gives 0 rows, so getView is never asked for a
        // position.
        return !ListUtils.isEmpty(data) ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return !ListUtils.isEmpty(data) ? data.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable across data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row inflates the layout and binds a holder. A recycled row reuses the holder kept
        // in its tag.
        if(view == null) {
            view = layoutInflater.inflate(R.layout.item_card_list, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        if(!ListUtils.isEmpty(data)) {
            viewHolder.setData(data.get(i));
        }

        return view;
    }

    /**
     * Unlike assigning the field, this redraws the list at once.
     */
    public void setData(List<LotteryCard> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tvValue)
        MiratiaTextView   tvValue;
        @BindView(R.id.rightTv1)
        MiratiaTextView rightTv1;
        @BindView(R.id.rightTv2)
        MiratiaTextView rightTv2;
        @BindView(R.id.layoutIcon)
        RelativeLayout layoutIcon;

        @BindString(R.string.bonus_title_cash)
        String  titleCash;
        @BindString(R.string.cash_title1_direct)
        String titleDirect;
        @BindString(R.string.cash_title1_answer)
        String titleAnswer;
        @BindString(R.string.max_cash)
        String  maxCashString;
        @BindString(R.string.expiry_date)
        String  expiryDateString;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * A null card leaves the row's previous text and icon in place. Type "140" shows a blank
         * value with the direct-expiry icon. Types "120", "130" and "200" show cashText followed
         * by "元" with the cash icon; for example, cashText "5" gives "5元". Any other type shows a
         * blank value with the expiry icon.
         */
        public void setData(LotteryCard data) {
            if (data != null) {
                if ("140".equals(data.lotteryType)) {
                    tvValue.setText("");
                    layoutIcon.setBackgroundResource(R.drawable.newgift_direct_expri_icon);
                } else if("120".equals(data.lotteryType)) {
                    tvValue.setText(data.cashText + "元");
                    layoutIcon.setBackgroundResource(R.drawable.newgift_cash_icon);
                } else if("130".equals(data.lotteryType)) {
                    tvValue.setText(data.cashText + "元");
                    layoutIcon.setBackgroundResource(R.drawable.newgift_cash_icon);
                } else if("200".equals(data.lotteryType)) {
                    tvValue.setText(data.cashText + "元");
                    layoutIcon.setBackgroundResource(R.drawable.newgift_cash_icon);
                } else {
                    tvValue.setText("");
                    layoutIcon.setBackgroundResource(R.drawable.newgift_expri_icon);
                }
                rightTv1.setText(data.getLotteryTitle());
                // The card's expiryDate is converted from yyyy-MM-dd to yyyy.MM.dd, then placed
                // into the expiry_date string with String.format.
                rightTv2.setText(String.format(expiryDateString, TimeUtils.changeTimeFormat(data.expiryDate, "yyyy-MM-dd", "yyyy.MM.dd")));
            }
        }
    }
}
