/*
 * Binds LotteryCard items into item_lottery_card rows for a BaseQuickAdapter list in which one
 * card can be marked as chosen. Each convert call first decides whether the row opens a group with
 * a can-use or cannot-use heading, by comparing the card with the previous one in mData. It then
 * repaints every colored view for the available or unavailable state, and fills in texts, icons
 * and the amount. The amount is built by buildLotteryCardStyleText and builderValueSpanner from
 * the renminbi prefix read once in the constructor. selectedPos is shared state: setSelectedPos
 * and setSelectedCardId change it and redraw the list, and convert compares each row's adapter
 * position against it.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class LotteryCardChooseAdapter extends BaseQuickAdapter<LotteryCard, BaseViewHolder> {

    /**
     * Colors are resolved once from the context so binding never looks them up. color2 paints
     * every text of an unavailable card, color1, color4 and color5 split the texts of available
     * ones, and color3 colors the dash line of available cards.
     */
    private final int color1;
    private final int color2;
    private final int color3;
    private final int color4;
    private final int color5;
    /**
     * Currency prefix put in front of every amount; builderValueSpanner styles only its first
     * character and places the amount from offset 1, so the spans line up only while this string
     * is one character long.
     */
    private String renminbi;
    /**
     * Adapter position of the chosen card, with -1 meaning none; no row has position -1, so no
     * check mark shows until a position is set.
     */
    private int selectedPos = -1;

    public LotteryCardChooseAdapter(Context context) {
        super(R.layout.item_lottery_card);
        color1 = ContextCompat.getColor(context, R.color.text_label);//可用
        color2 = ContextCompat.getColor(context, R.color.text_secondary_light);//不可用
        color3 = ContextCompat.getColor(context, R.color.accent);
        color4 = ContextCompat.getColor(context, R.color.text_primary);
        color5 = ContextCompat.getColor(context, R.color.text_secondary);

        renminbi = context.getString(R.string.renminbi);
    }

    /**
     * Stores the position and redraws all rows with notifyDataSetChanged, so the row that held the
     * check mark before is rebound too and loses it.
     */
    public void setSelectedPos(int totalPos) {
        selectedPos = totalPos;
        notifyDataSetChanged();
    }

    /**
     * Selects the first card in mData whose lotteryId matches; if none matches, the selection and
     * the list stay as they were.
     */
    public void setSelectedCardId(long cardId) {
        int size = mData.size();
        for (int i = 0; i < size; i++) {
            if (cardId == mData.get(i).lotteryId) {
                setSelectedPos(i);
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryCard item) {
        // Position of this row in the adapter, used both for the selection check and as an index
        // into mData when showGroupTitleMaybe looks up the previous card.
        int position = helper.getAdapterPosition();

        // Also turns on fake bold for the card title and the group title on every bind.
        showGroupTitleMaybe(helper, item, position);

        // 被选中时右上角打钩标记
        helper.setGone(R.id.check_mark, selectedPos == position);

        // 添加点击监听，点击整卡
        helper.addOnClickListener(R.id.card_root_layout);
        // 布局
        if (item.availableFlag) {
            showAvailableUI(helper);
        } else {
            showUnavailableUI(helper, item);
        }
        // 标题
        helper.setText(R.id.card_title, item.lotteryTitle);
        // 标题描述
        helper.setText(R.id.card_desc, item.subTitle);
        // Both bottom lines are cleared first because rows are recycled; a card with one or no
        // collapse texts would otherwise keep the lines of the card shown there before.
        helper.setText(R.id.bottom_desc1, "");
        helper.setText(R.id.bottom_desc2, "");
        if (!ListUtils.isEmpty(item.collapseTexts)) {
            helper.setText(R.id.bottom_desc1, item.collapseTexts.get(0));
            // Only the first two collapse texts are shown; further entries are ignored.
            if (item.collapseTexts.size() > 1) {
                helper.setText(R.id.bottom_desc2, item.collapseTexts.get(1));
            }
        }
        // 现金或展开图标
        helper.setGone(R.id.card_value, !item.isExp());
        helper.setGone(R.id.exp_icon, item.isExp());
        if(item.isExp()) {
            helper.setText(R.id.card_value,"");
        }else {
            helper.setText(R.id.card_value, buildLotteryCardStyleText(item));
        }
        // 来自交易
        helper.setGone(R.id.total_tag, item.isInvest());
        // 直接捐赠
        helper.setGone(R.id.icon_direct_donate, item.isDonate());

        //后台返回原因
        if(!StringUtils.isEmpty(item.getUnAvailableTitleText())){
            // The reason line is shown whenever getUnAvailableTitleText is non-empty, whatever
            // availableFlag says, and it is hidden with setVisible rather than setGone.
            helper.setText(R.id.unAvailableTextView,item.getUnAvailableTitleText());
            helper.setVisible(R.id.unAvailableTextView,true);
        } else {
            helper.setVisible(R.id.unAvailableTextView,false);
        }
    }

    /**
     * 红包金额类型渲染
     *
     * @param mLotterCard
     * @return
     */
    public CharSequence buildLotteryCardStyleText(LotteryCard mLotterCard) {
        // Returns an empty text for no card and "??" when the card has no lottery type; past that
        // check the type plays no part, and only getCashText decides the output.
        if (mLotterCard == null) {
            return "";
        }

        String desc = mLotterCard.getLotteryType();
        if (TextUtils.isEmpty(desc)) {
            return "??";
        }
        String value = mLotterCard.getCashText();

            return builderValueSpanner(value);

    }


    @NonNull
    private SpannableStringBuilder builderValueSpanner(String value) {
        // Example with a one-character prefix: for value "12345.67" the prefix is bold at 0.76
        // size; the dot is at index 5, which is past 3, so "12345" shrinks to 0.8; ".67" at
        // builder offsets 6 to 9 shrinks to 0.6. For value "8.5", "8" keeps full size and only
        // ".5" shrinks.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(renminbi);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(.76f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An empty or missing value leaves just the styled prefix.
        if (!StringUtils.isEmpty(value)) {
            spannableStringBuilder.append(value);
            if (value.contains(".")) {
                int index = value.indexOf('.');
                // Builder offsets are the value's indexes plus one for the prefix, so index + 1 is
                // where the dot sits and the integer part covers offsets 1 up to index; it is
                // shrunk only when it has more than three digits.
                if(index > 3) {
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(.8f), 1, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.setSpan(new RelativeSizeSpan(.6f), index + 1, value.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Without a dot, values of five or more characters shrink to 0.8, for example
                // "12345", while "1234" keeps full size.
                if(value.length() > 4) {
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(.8f), 1, value.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }


        return spannableStringBuilder;
    }

    /**
     * 更新
     *
     * @param helper
     * @param item
     * @param position
     */
    private void showGroupTitleMaybe(BaseViewHolder helper, LotteryCard item, int position) {
        TextView groupTitleTv = helper.getView(R.id.group_title);
        TextPaint paint = groupTitleTv.getPaint();
        paint.setFakeBoldText(true);

        TextView titleTv = helper.getView(R.id.card_title);
        paint = titleTv.getPaint();
        paint.setFakeBoldText(true);

        // The heading rule assumes available cards come before unavailable ones. The first row
        // always carries a heading matching its own state, and later rows get the cannot-use
        // heading only where an unavailable card follows an available one. Here setGone with true
        // makes the heading visible.
        if (position == 0) {
            helper.setGone(R.id.group_title, true);
            if (item.availableFlag) {
                helper.setText(R.id.group_title, R.string.can_use);
            } else {
                helper.setText(R.id.group_title, R.string.can_not_use);
            }

        } else {
            // 看看前一项是否为可用不可用
            if (item.availableFlag) {
                // Available cards after the first row never show a heading.
                helper.setGone(R.id.group_title, false);

            } else {
                LotteryCard lotteryCard = mData.get(position - 1);
                if (lotteryCard.availableFlag) {
                    helper.setGone(R.id.group_title, true);
                    helper.setText(R.id.group_title, R.string.can_not_use);
                } else {
                    helper.setGone(R.id.group_title, false);
                }
            }
        }
    }

    /**
     * 不可用显示
     *
     * @param helper
     * @param item
     */
    private void showUnavailableUI(BaseViewHolder helper, LotteryCard item) {
        // 背景及边框
        helper.setBackgroundRes(R.id.card_content_layout, R.drawable.bg_card_round_disable_4);
        // 金额颜色
        helper.setTextColor(R.id.card_value, color2);
        // 标题
        helper.setTextColor(R.id.card_title, color2);
        // 描述
        helper.setTextColor(R.id.card_desc, color2);
        // 底部描述
        helper.setTextColor(R.id.bottom_desc1, color2);
        helper.setTextColor(R.id.bottom_desc2, color2);
        // 来自交易
        helper.setTextColor(R.id.total_tag, color2);
        // 虚线颜色
        DashLineView dashLineView = helper.getView(R.id.dash_line);
        // The dash line gets the same gap, width and orientation in both states; only its color
        // differs.
        dashLineView.setDashColor(color2);
        dashLineView.setDashGap(2.5f);
        dashLineView.setDashWidth(2.5f);
        dashLineView.setOrentation(1);
        // 展开图标
        helper.setImageResource(R.id.exp_icon, R.drawable.exp_icon_invalid);
        // 直接捐赠图标
        helper.setImageResource(R.id.icon_direct_donate, R.drawable.icon_direct_donate_invalid);
    }

    /**
     * 可用显示
     *
     * @param helper
     */
    private void showAvailableUI(BaseViewHolder helper) {
        // 背景及边框
        helper.setBackgroundRes(R.id.card_content_layout, R.drawable.bg_card_round_4);
        // 金额颜色
        helper.setTextColor(R.id.card_value, color1);
        // 标题
        helper.setTextColor(R.id.card_title, color4);
        // 描述
        helper.setTextColor(R.id.card_desc, color5);
        // 底部描述
        helper.setTextColor(R.id.bottom_desc1, color5);
        helper.setTextColor(R.id.bottom_desc2, color5);
        // 来自交易
        helper.setTextColor(R.id.total_tag, color1);
        // 虚线颜色
        DashLineView dashLineView = helper.getView(R.id.dash_line);
        // color3 marks the dash line of available cards, where unavailable cards use color2.
        dashLineView.setDashColor(color3);
        dashLineView.setDashGap(2.5f);
        dashLineView.setDashWidth(2.5f);
        dashLineView.setOrentation(1);
        // 展开图标
        helper.setImageResource(R.id.exp_icon, R.drawable.exp_icon_valid);
        // 直接捐赠图标
        helper.setImageResource(R.id.icon_direct_donate, R.drawable.icon_direct_donate);
    }
}
