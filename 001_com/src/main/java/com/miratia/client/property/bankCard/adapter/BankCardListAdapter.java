/*
 * Binds each BankCardInfo to an item_bank_card_list row. convert picks bindYeb or bindBank by
 * isYeb to fill the number line, the bind_yeb button and the menu icon. It then sets the parts
 * every row shares: the bank name, the icon loaded through GlideProvider and a gradient
 * background. Clicks on menu_icon and bind_yeb are registered as child clicks, so the owner of the
 * adapter tells them apart by view id.
 */
package com.miratia.client.property.bankCard.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.property.app.R;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardInfo, BaseViewHolder> {

    public BankCardListAdapter() {
        super(R.layout.item_bank_card_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {

        // Both branches set the visibility of bank_no and bind_yeb and the menu_icon image, so a
        // recycled row never keeps the state of the card it showed before.
        if (item.isYeb()){
            bindYeb(helper,item);
        }else {
            bindBank(helper,item);
        }
        helper.setText(R.id.bank_name,item.getBankName());

        ImageView imageIcon=((ImageView)helper.getView(R.id.bank_icon));
        GlideProvider.getInstance().loadImage(mContext,imageIcon,item.getBankIcon());
        helper.itemView.setBackground(getBackGround(item));
        helper.addOnClickListener(R.id.menu_icon);
        helper.addOnClickListener(R.id.bind_yeb);
    }

    /**
     * 绑定/绑定余额宝
     * @param helper
     * @param item
     */
    private void bindYeb(BaseViewHolder helper, BankCardInfo item) {
        // A true second argument to setGone shows the view and false removes it. A signed item
        // shows its formatted availableAmount and the more icon; an unsigned one hides the amount
        // and shows bind_yeb.
        if (item.isSignYeb()) {
            String amount = MathUtils.getDecimalString(item.availableAmount);
            helper.setText(R.id.bank_no, mContext.getString(R.string.amount_with_space, amount));
            helper.setGone(R.id.bank_no, true);
            helper.setGone(R.id.bind_yeb, false);
            helper.setImageResource(R.id.menu_icon, R.drawable.bank_card_more_icon);
        } else {
            helper.setGone(R.id.bank_no, false);
            helper.setGone(R.id.bind_yeb, true);
            helper.setImageResource(R.id.menu_icon, R.drawable.bank_card_infer_icon);
        }
    }

    private void bindBank(BaseViewHolder helper, BankCardInfo item) {

        String cardNo = item.getCardNo();
        String hideBankNo = "";
        // Only the last four digits reach the row: "6222021234567890" gives "7890". A null or
        // empty number, or one of four digits or fewer, leaves hideBankNo empty.
        if (!StringUtils.isEmpty(cardNo) && cardNo.length() > 4) {
            int length = cardNo.length();
            hideBankNo = cardNo.substring(length - 4, length);
        }
        helper.setText(R.id.bank_no, mContext.getString(R.string.hide_bank_no_star, hideBankNo));
        helper.setGone(R.id.bank_no, true);
        helper.setGone(R.id.bind_yeb, false);
        helper.setImageResource(R.id.menu_icon, R.drawable.bank_card_more_icon);
    }

    //获取背景
    private GradientDrawable getBackGround(BankCardInfo bankCardInfo) {
        // Both fields must hold strings that Color.parseColor accepts, such as "#RRGGBB";
        // otherwise binding throws IllegalArgumentException.
        int lightColor=Color.parseColor(bankCardInfo.backgroundLight);
        int darkColor=Color.parseColor(bankCardInfo.backgroundDark);
        // Light at the top fades to dark at the bottom, and the 6dp corners are converted to
        // pixels for the device density.
        GradientDrawable drawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{lightColor,darkColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(ViewCalculateUtils.getInstance().dip2px(mContext,6.0F));
        return drawable;
    }

}
