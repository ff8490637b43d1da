/*
 * RecyclerView adapter that shows LotteryCard items as expandable rows, each an ExpandableView
 * with a stable part, a fold part and an expand part. setData supplies the list, and
 * onBindViewHolder hands each card to ViewHolder.bindData, which fills texts, rebuilds the
 * description views and then applies the available or unavailable colors. Two positions are shared
 * by all holders: selectedPos decides the checked icon, and expandPos names the single row allowed
 * to be expanded, kept in step through tryFoldAllOtherItems and onViewAttachedToWindow. Row clicks
 * go to LotteryCardChooseListener, and cards with a question mark can open a detail dialog.
 */
package com.miratia.client.thcommonui.api.lottery;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.app.ifinance.share.lottery.QuestionMark;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 代金卡选择Adapter
 *
 */

public class LotteryCardChooseAdapter_old extends RecyclerView.Adapter<LotteryCardChooseAdapter_old.ViewHolder> {

    /**
     * Used for inflation, color lookup and the dialog; showMoreDetailDialog casts it to
     * BaseFragmentActivity, so it must be one.
     */
    private Context context;
    /**
     * Held by reference; setData must run before the list is laid out, because getItemCount and
     * setSelectedCardId read its size directly.
     */
    private List<LotteryCard> data;
    /**
     * Row whose check icon is drawn checked; -1 leaves all rows unchecked.
     */
    private int selectedPos = -1;
    /**
     * Set while attached to a RecyclerView; tryFoldAllOtherItems uses it with layoutManager to
     * find the visible row to fold, and does nothing while it is null.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the one row that should be expanded, or -1 when none is.
     */
    private int expandPos = -1;

    /**
     * Optional; row clicks are dropped while it is null.
     */
    LotteryCardChooseListener lotteryCardChooseListener;

    public LotteryCardChooseAdapter_old(Context context) {
        this.context = context;
    }

    public void setLotteryCardChooseListener(LotteryCardChooseListener lotteryCardChooseListener) {
        this.lotteryCardChooseListener = lotteryCardChooseListener;
    }

    public void setData(List<LotteryCard> data) {
        this.data = data;
    }

    /**
     * Sets selectedPos to the first card whose lotteryId matches and leaves it unchanged when none
     * does; it does not notify the adapter, so the check icon changes on the next bind.
     */
    public void setSelectedCardId(long cardId) {
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (cardId == data.get(i).lotteryId) {
                selectedPos = i;
                break;
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The cast requires the RecyclerView to use a LinearLayoutManager, whose first and last
        // visible positions tryFoldAllOtherItems reads.
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Only recyclerView is cleared, and that alone stops tryFoldAllOtherItems from acting.
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_lottery_card_choose, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindData(holder, data.get(position), position);
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        // Recycled holders keep the fold state of whatever card they showed before, so each attach
        // compares the row with expandPos and expands or folds it at once with expandNow or
        // foldNow.
        if (holder.rootView != null) {
            int pos = holder.getAdapterPosition();
            // 每次绑定视图的时候判断折叠状态，防止列表滚动中状态丢失
            if (expandPos == pos && !holder.rootView.isExpand()) {
                holder.rootView.expandNow();
            }
            if (expandPos != pos && holder.rootView.isExpand()) {
                holder.rootView.foldNow();
            }
        }
    }

    private void bindData(ViewHolder holder, final LotteryCard item, final int position) {
        if (item != null) {
            holder.bindData(item);
            // The check icon follows selectedPos; the click listener below reports the card but
            // never changes selectedPos itself.
            if (position == selectedPos) {
                holder.btnCheck.setImageResource(R.drawable.icon_checkbox_checked_small);
            } else {
                holder.btnCheck.setImageResource(R.drawable.icon_checkbox_unchecked_small);
            }
            // A new listener is set on each bind so that it captures this card rather than the one
            // the holder showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (lotteryCardChooseListener != null) {
                        lotteryCardChooseListener.onChooseLotteryCard(item);
                    }
                }
            });
        }
    }

    /**
     * Keeps at most one row expanded after the row at adapterPosition has just expanded. With
     * nothing expanded, it only records the new position. If the old row is scrolled out of view,
     * it also only records it, and onViewAttachedToWindow folds that row when it returns. If the
     * old row is visible, its holder is folded with animation first. Example: row 2 is expanded
     * and visible and row 5 is tapped, so row 2 folds and expandPos becomes 5. If no holder is
     * found for a visible row, expandPos keeps its old value.
     */
    private void tryFoldAllOtherItems(int adapterPosition) {
        if (expandPos != adapterPosition && recyclerView != null && layoutManager != null) {
            if (expandPos == -1) {
                expandPos = adapterPosition;
            } else {

                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                boolean invisible = true;
                // The old row counts as visible when its position lies between the first and last
                // visible positions, both ends included.
                if (expandPos >= firstVisible && expandPos <= lastVisible) {
                    invisible = false;
                }

                if (invisible) {
                    expandPos = adapterPosition;
                } else {
                    ViewHolder viewHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(expandPos);
                    if (viewHolder != null && viewHolder.rootView != null) {
                        viewHolder.rootView.fold();
                        expandPos = adapterPosition;
                    }
                }
            }
        }
    }

    /**
     * Holds the views of one row, the five state colors, the description views built on each bind,
     * and the card last bound, which the click handlers read.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Resolved per holder from the adapter's context; changeState and bindFoldDesc pick among
         * them by availability.
         */
        @ColorInt
        final int blueColor;
        @ColorInt
        final int orangeColor;
        @ColorInt
        final int grayColor;
        @ColorInt
        final int darkGrayColor;
        @ColorInt
        final int blackColor;

        ExpandableView rootView;
        View foldLayout;
        View expandLayout;
        MiratiaTextView textViewMoney;
        TextView tvTitle;
        TextView tvUserIntro;
        ImageView leftIcon;
        DashLineView dashLine;
        View moreDetail;
        ImageView btnCheck;
        TextView unavailableIntro;
        // 展开区域
        LinearLayout expandDesContainer;
        /**
         * One slot per expand text, left null where a text was empty; changeState skips the null
         * slots.
         */
        TextView[] tvExpandDescs;
        // 折叠区域
        ImageView btnFold;
        /**
         * 折叠区域 说明文字父布局
         */
        LinearLayout foldDesContainer;
        /**
         * 折叠区域 说明文字
         */
        TextView[] tvFoldDescs;

        //记录lotterycard数据
        LotteryCard lotteryCard;

        ViewHolder(View itemView) {
            super(itemView);
            // The row layout's root must be an ExpandableView; the three inflate calls fill its
            // stable, fold and expand parts, and the views below are then found through itemView.
            rootView = (ExpandableView) itemView;
            rootView.inflateStableLayout(R.layout.item_lottery_card_stable);
            foldLayout = rootView.inflateFoldLayout(R.layout.item_lottery_card_fold);
            expandLayout = rootView.inflateExpandLayout(R.layout.item_lottery_card_expand);

            blueColor = ContextCompat.getColor(context, R.color.primary_blue);
            orangeColor = ContextCompat.getColor(context, R.color.highlight_orange);
            grayColor = ContextCompat.getColor(context, R.color.gray_input_hint);
            darkGrayColor = ContextCompat.getColor(context, R.color.black_text_gray);
            blackColor = ContextCompat.getColor(context, R.color.black_text_22);

            textViewMoney = (MiratiaTextView) itemView.findViewById(R.id.textViewMoney);
            tvTitle =  (TextView) itemView.findViewById(R.id.card_title);
            tvUserIntro = (TextView) itemView.findViewById(R.id.use_intro);
            leftIcon = (ImageView) itemView.findViewById(R.id.left_icon);
            dashLine = (DashLineView) itemView.findViewById(R.id.dash_line);

            // The dash line is styled once here, and its color does not change with the card's
            // state.
            dashLine.setDashColor(ContextCompat.getColor(context, R.color.fund_y_bottom_color));
            dashLine.setDashGap(2.5f);
            dashLine.setDashWidth(2.5f);
            dashLine.setOrentation(1);
            btnCheck =  (ImageView) itemView.findViewById(R.id.btn_check);
            unavailableIntro =  (TextView) itemView.findViewById(R.id.unavailable_intro);
            moreDetail = itemView.findViewById(R.id.more_detail);
            // Widens the touch area of the detail button through ViewCalculateUtils.
            ViewCalculateUtils.getInstance().increaseTouchDelegate(moreDetail, 10);
            moreDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreDetailDialog();
                }
            });

            // 展开布局
            expandDesContainer = (LinearLayout) itemView.findViewById(R.id.expand_desc_container);
            // 折叠布局
            btnFold =  (ImageView) itemView.findViewById(R.id.btn_fold);
            foldDesContainer =  (LinearLayout) itemView.findViewById(R.id.fold_desc_container);
            // Tapping the folded part of a card of type "130" or "200" opens the detail dialog
            // instead of expanding; other cards expand and then fold whichever other row was
            // expanded. It reads lotteryCard, so it relies on bindData having run.
            foldLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if("130".equals(lotteryCard.lotteryType) || "200".equals(lotteryCard.lotteryType)){
                        showMoreDetailDialog();
                    }else{
                        rootView.expand();
                        tryFoldAllOtherItems(getAdapterPosition());
                    }

                }
            });
            // 点击展开布局进行折叠
            expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootView.fold();
                    // Clearing expandPos stops onViewAttachedToWindow from expanding this row
                    // again after it is recycled and reattached.
                    expandPos = -1;
                }
            });
        }

        /**
         * Order matters here. Descriptions are rebuilt before changeUIStyleByState, so the newly
         * inflated description views receive the state colors, and lotteryCard is replaced only
         * at the end.
         */
        void bindData(final LotteryCard item) {
            // 根据是否是货币红包决定金额显示样式
            if ("130".equals(item.lotteryType) || "200".equals(item.lotteryType)) {
                // Types "130" and "200" show the styled amount next to the card title; any other
                // type hides the amount view, shows the left icon and puts the cash text in the
                // title view instead.
                textViewMoney.setVisibility(View.VISIBLE);
                textViewMoney.setText(TextStyleConvertUtils.buildLotteryCardStyleText(item.cashText, item.lotteryType));
                leftIcon.setVisibility(View.GONE);
                tvTitle.setText(item.lotteryTitle);
            } else {
                textViewMoney.setVisibility(View.GONE);
                leftIcon.setVisibility(View.VISIBLE);
                tvTitle.setText(item.cashText);
            }

            // The reason line appears only for an unavailable card that has a non-empty reason.
            if (TextUtils.isEmpty(item.unAvailableTitleText) || item.availableFlag) {
                unavailableIntro.setVisibility(View.GONE);
            } else {
                unavailableIntro.setText(item.unAvailableTitleText);
                unavailableIntro.setVisibility(View.VISIBLE);
            }

            // 可用简述
            if (!ListUtils.isEmpty(item.lotteryDescs)) {
                // Only the first entry of lotteryDescs is shown; an empty or missing list clears
                // the line so a recycled row drops the earlier text.
                tvUserIntro.setText(item.lotteryDescs.get(0));
            }else{
                tvUserIntro.setText("");
            }

            // 红包特殊玩法详情
            boolean isNeedShowMoreDetailBtn = item.questionMark != null && !TextUtils.isEmpty(item.questionMark.title) && !TextUtils.isEmpty(item.questionMark.content);
            // The detail button appears only when the question mark has both a title and content.
            if (isNeedShowMoreDetailBtn) {
                moreDetail.setVisibility(View.VISIBLE);
            } else {
                moreDetail.setVisibility(View.GONE);
            }

            // 绑定折叠区域描述文字数据
            bindFoldDesc(item);

            // 绑定展开区域描述文字数据
            bindExpandDesc(item.expandTexts);

            // 切换状态(可用/ 不可用)
            changeUIStyleByState(item.availableFlag);
            this.lotteryCard = item;

        }

        /**
         * 切换可用/不可用样式
         *
         * @param availableFlag
         */
        void changeUIStyleByState(boolean availableFlag) {
            // The style is repainted on every bind, since the description views may have been
            // inflated anew.
            changeState(availableFlag);
        }

        /**
         * Repaints every colored view for one state; unavailable cards also hide the check button,
         * so they show no check icon whatever selectedPos is.
         */
        void changeState(boolean available) {
            if (available) {
                textViewMoney.setTextColor(orangeColor);
                tvTitle.setTextColor(blackColor);
                tvUserIntro.setTextColor(darkGrayColor);
                leftIcon.setImageResource(R.drawable.icon_exgold_card);
                btnCheck.setVisibility(View.VISIBLE);

                // Description colors are updated for each array that exists.
                if (tvFoldDescs != null) {
                    // Null entries mark empty texts that got no view.
                    for (TextView tv: tvFoldDescs) {
                        if (tv != null) {
                            tv.setTextColor(darkGrayColor);
                        }
                    }
                }
                if (tvExpandDescs != null) {
                    for (TextView tv: tvExpandDescs) {
                        if (tv != null) {
                            tv.setTextColor(darkGrayColor);
                        }
                    }
                }

            } else {
                textViewMoney.setTextColor(darkGrayColor);
                tvTitle.setTextColor(darkGrayColor);
                tvUserIntro.setTextColor(grayColor);
                leftIcon.setImageResource(R.drawable.icon_exgold_card_unavail);
                btnCheck.setVisibility(View.GONE);

                if (tvFoldDescs != null) {
                    for (TextView tv: tvFoldDescs) {
                        if (tv != null) {
                            tv.setTextColor(grayColor);
                        }
                    }
                }
                if (tvExpandDescs != null) {
                    for (TextView tv: tvExpandDescs) {
                        if (tv != null) {
                            tv.setTextColor(grayColor);
                        }
                    }
                }
            }
        }

        /**
         * 绑定展开区域文字
         *
         * @param list
         */
        void bindExpandDesc(List<String> list) {
            // Nulling the array first leaves it null, not stale, when the list is empty, and
            // changeState then treats that as no views.
            tvExpandDescs = null;
            expandDesContainer.removeAllViews();
            if (!ListUtils.isEmpty(list)) {
                int count = list.size();
                // A fresh array replaces the previous card's views; the container was emptied
                // above.
                tvExpandDescs = new MiratiaTextView[count];
                String text;
                for (int i = 0; i < count; i++) {
                    text = list.get(i);
                    if (!TextUtils.isEmpty(text)) {
                        // Inflated against the container only for layout parameters and then added
                        // by hand; slot i stays null for an empty text, so slots match list
                        // indexes.
                        tvExpandDescs[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_lottery_card_expand_desc, expandDesContainer, false);
                        tvExpandDescs[i].setText(text);
                        expandDesContainer.addView(tvExpandDescs[i]);
                    }
                }
            }
        }

        /**
         * 绑定折叠区域文字
         *
         * @param item
         */
        void bindFoldDesc(LotteryCard item) {
            String lotteryType = item.lotteryType;
            List<String> list = item.collapseTexts;
            boolean availableFlag = item.availableFlag;
            tvFoldDescs = null;
            foldDesContainer.removeAllViews();

            // For types "130" and "200" the fold button becomes a help icon, hidden with INVISIBLE
            // so it keeps its space when the card has no question mark; other types show the fold
            // icon.
            if ("130".equals(lotteryType) || "200".equals(item.lotteryType)) { // 如果红包类型是货币红包，折叠状态下点击交给dialog显示
                btnFold.setImageResource(R.drawable.icon_coupon_card_help);
                btnFold.setVisibility(item.questionMark == null ? View.INVISIBLE : View.VISIBLE);
            } else {
                // 更换图标
                btnFold.setImageResource(R.drawable.icon_fold);
                btnFold.setVisibility(View.VISIBLE);
            }

            if (!ListUtils.isEmpty(list)) {
                int count = list.size();
                tvFoldDescs = new MiratiaTextView[count];

                String text;
                // The color passed to applyCashColorSpans is orange for available cards and gray
                // otherwise; the plain text color is set afterwards by changeState.
                int color = availableFlag ? orangeColor : grayColor;
                for (int i = 0; i < count; i++) {
                    text = list.get(i);
                    if (!TextUtils.isEmpty(text)) {
                        // Each non-empty collapse text gets its own view in foldDesContainer, and
                        // empty ones leave a null slot.
                        tvFoldDescs[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_lottery_card_fold_desc, expandDesContainer, false);
                        tvFoldDescs[i].setText(TextStyleConvertUtils.applyCashColorSpans(text, availableFlag, color));
                        foldDesContainer.addView(tvFoldDescs[i]);
                    }
                }
            }
        }


        /**
         * 弹出更多详情
         */
        void showMoreDetailDialog() {
            // Does nothing until a card is bound, or when the card has no question mark; the
            // content goes through StringUtils.filterErrorEscape and is shown left aligned.
            if (lotteryCard != null) {
                if(lotteryCard.questionMark != null) {
                    QuestionMark questionMark = lotteryCard.questionMark;
                    MiratiaConfirmDialog confirmDialog = new MiratiaConfirmDialog();
                    confirmDialog.setTitle(questionMark.title);
                    confirmDialog.setMsg(StringUtils.filterErrorEscape(questionMark.content));
                    confirmDialog.setMsgGravity(Gravity.LEFT);
                    confirmDialog.setBtnText(context.getString(R.string.know_it));
                    confirmDialog.setBtnTextColor(ContextCompat.getColor(context, R.color.primary_gold));
                    confirmDialog.setMsgTextColor(ContextCompat.getColor(context, R.color.black_text_22));
                    // Shown on the activity's support fragment manager under a fixed tag, which
                    // needs the context to be a BaseFragmentActivity.
                    confirmDialog.show(((BaseFragmentActivity)context).getSupportFragmentManager(), "lotteryCardChooseAdapter_tipsDialog");
                }

            }
        }



    }


    /**
     * Receives the card of any tapped row, whether or not it is available; the adapter does not
     * change selectedPos on its own, so marking the choice is up to the implementer.
     */
    public interface LotteryCardChooseListener {
       void onChooseLotteryCard(LotteryCard lotteryCard);
    }
}
