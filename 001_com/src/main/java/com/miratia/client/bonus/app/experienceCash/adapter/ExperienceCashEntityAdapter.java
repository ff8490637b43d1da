/*
 * Shows a sectioned list in which each CashTagEntity in allTagList is a section with a title row,
 * and each LotteryCard in its cashList is an expandable card row. Holder creation finds the views
 * once. Binding fills a card's button, icon, money, title and description rows from its status and
 * texts, and attaches click handlers that look the card up in allTagList by section and index and
 * pass it to an OnCashClickListener. expandPos records the one card treated as open:
 * tryFoldAllOtherItems moves it and folds the previously open visible card, and
 * onViewAttachedToWindow makes each card row that comes on screen match it. All counts and
 * bindings read allTagList, which is set by setData; the constructor's list goes only to the
 * superclass.
 */
package com.miratia.client.bonus.app.experienceCash.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.experienceCash.entity.CashTagEntity;
import com.miratia.client.bonus.app.experienceCash.interfaces.OnCashClickListener;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.recyclerview.recyclerview.SectionedRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class ExperienceCashEntityAdapter extends SectionedRecyclerViewAdapter<ExperienceCashEntityAdapter.ExperienceCashViewHolder, CashTagEntity> {
    private Context mContext;
    /**
     * Section list read by every count and bind method; a section's index here is the section
     * number the base adapter passes in.
     */
    public ArrayList<CashTagEntity> allTagList;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Adapter position of the card row treated as open, or -1 when none is; it is compared with
     * getAdapterPosition, so it counts header rows too.
     */
    private int expandPos = -1;
    /**
     * Receiver of every click; each handler checks it for null, so with no listener the clicks
     * only expand or fold the card.
     */
    private OnCashClickListener onCashClickListener;


    /**
     * A context that implements OnCashClickListener becomes the listener at once;
     * setOnCashClickListener can replace it later.
     */
    public ExperienceCashEntityAdapter(Context context, List<CashTagEntity> data) {
        super(context, data);
        mContext = context;
        if (context instanceof OnCashClickListener) {
            setOnCashClickListener((OnCashClickListener) context);
        }
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, then rebinds every row; expandPos is left
     * as it was.
     */
    public void setData(ArrayList<CashTagEntity> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }


    /**
     * position is a section index into allTagList, not an adapter position. Nothing happens when
     * the list is empty or the section or its cashList is null; an index past the end makes
     * ArrayList.get throw.
     */
    public void addData(int position, List<LotteryCard> data) {
        if (!ListUtils.isEmpty(allTagList) && allTagList.get(position) != null && allTagList.get(position).cashList != null) {
            allTagList.get(position).cashList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getSectionCount() {
        return ListUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section whose cashList is empty contributes no card rows.
        return ListUtils.isEmpty(allTagList) || ListUtils.isEmpty(allTagList.get(section).cashList) ? 0 : allTagList.get(section).cashList.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Sections have no footers, which is why the footer holder factory returns null and the
        // footer bind is empty.
        return false;
    }

    @Override
    protected ExperienceCashViewHolder onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType) {
        // Header holders fill only tvTitle and tvTag; the card fields stay null, which
        // onViewAttachedToWindow relies on by checking rootView.
        View itemView = inflater.inflate(R.layout.item_cash_section_title, parent, false);
        ExperienceCashViewHolder result = new ExperienceCashViewHolder(itemView);
        result.type = viewType;
        result.tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        result.tvTag = (TextView) itemView.findViewById(R.id.newTag);
        return result;
    }

    @Override
    protected ExperienceCashViewHolder onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ExperienceCashViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // The row layout's root must be an ExpandableView, or the cast below fails; it holds a
        // stable part that is always shown plus the fold and expand parts that switch.
        View itemView = inflater.inflate(R.layout.item_experience_cash, parent, false);
        ExperienceCashViewHolder result = new ExperienceCashViewHolder(itemView);
        result.type = viewType;
        result.rootView = (ExpandableView) itemView;
        result.rootView.inflateStableLayout(R.layout.view_lottery_card_stable);
        result.foldLayout = result.rootView.inflateFoldLayout(R.layout.view_lottery_card_fold);
        result.expandLayout = result.rootView.inflateExpandLayout(R.layout.view_lottery_card_expand);
        result.blueColor = ContextCompat.getColor(context, R.color.primary_blue);
        result.grayColor = ContextCompat.getColor(context, R.color.black_text_gray_light);
        result.darkColor = ContextCompat.getColor(context, R.color.black_text_gray);
        result.tvTitle = (TextView) itemView.findViewById(R.id.card_title);
        result.tvMoney = (TextView) itemView.findViewById(R.id.textViewMoney);
        result.cardTitleLayout = (RelativeLayout) itemView.findViewById(R.id.card_title_label);
        result.icon = (ImageView) itemView.findViewById(R.id.left_icon);
        result.tvUserIntro = (TextView) itemView.findViewById(R.id.use_intro);
        result.dashLine = (DashLineView) itemView.findViewById(R.id.dash_line);
        // The dash line's look does not depend on the card, so it is set once here instead of on
        // every bind.
        result.dashLine.setDashColor(ContextCompat.getColor(context, R.color.gray_divider_line));
        result.dashLine.setDashGap(2.5F);
        result.dashLine.setDashWidth(2.5F);
        result.dashLine.setOrentation(android.widget.LinearLayout.VERTICAL);
        result.btnState = (Button) itemView.findViewById(R.id.btnState);
        result.expandDesContainer = (LinearLayout) itemView.findViewById(R.id.expand_desc_container);
        result.foldDesContainer = (LinearLayout) itemView.findViewById(R.id.fold_desc_container);
        result.moreDetails = (TextView) itemView.findViewById(R.id.more_detail);
        return result;
    }

    @Override
    protected ExperienceCashViewHolder onCreateAddedViewHolder(View viewHeader, int type) {
        // Holders for added header or footer views carry only their view and type.
        ExperienceCashViewHolder result = new ExperienceCashViewHolder(viewHeader);
        result.type = type;
        return result;
    }

    //标题
    @Override
    protected void onBindSectionLabelHeaderViewHolder(ExperienceCashViewHolder holder, int section) {
        // Title is drawn bold, and the extra tag view is shown only when the section's showTag
        // flag is set.
        holder.tvTitle.setText(allTagList.get(section).tagsName);
        holder.tvTitle.getPaint().setFakeBoldText(true);
        if (allTagList.get(section).showTag) {
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
    }

    //footerView
    @Override
    protected void onBindSectionLabelFooterViewHolder(ExperienceCashViewHolder holder, int section) {

    }

    @Override
    protected void bindHeaderView(ExperienceCashViewHolder holder, int position) {
        super.bindHeaderView(holder, position);
    }

    @Override
    protected void bindFootView(ExperienceCashViewHolder holder, int position) {
        super.bindFootView(holder, position);
    }

    @Override
    protected void bindNormalView(ExperienceCashViewHolder holder, int position, CashTagEntity beginLineEntity) {

    }

    @Override
    protected void onBindItemViewHolder(final ExperienceCashViewHolder holder, final int section, final int index, final int position) {
        // section and index are captured as finals, and each handler looks the card up in
        // allTagList when clicked, so it gets whatever card sits at that place at click time.
        bindData(holder, allTagList.get(section).cashList.get(index), position);
        holder.btnState.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Only status 1 (usable) and status 9 pass the click on to onCashUseClick; for
                // every other status the button may show but does nothing.
                int status = DataConvertUtils.integerToInt(allTagList.get(section).cashList.get(index).lotteryStatus);
                if (onCashClickListener != null && (1 == status || 9 == status)) {
                    onCashClickListener.onCashUseClick(allTagList.get(section).cashList.get(index));
                }
            }
        });

        holder.foldLayout.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Opens this card with animation, then reports its position; expandPos changes
                // only through tryFoldAllOtherItems, not here.
                holder.rootView.expand();
                if (onCashClickListener != null) {
                    onCashClickListener.onExpandClick(position);
                }
            }
        });

        holder.expandLayout.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                // Folds this card; onFlodClick gets no position and expandPos is not cleared here,
                // which foldAllItems does.
                holder.rootView.fold();
                if (onCashClickListener != null) {
                    onCashClickListener.onFlodClick();
                }
            }
        });

        holder.moreDetails.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                if (onCashClickListener != null) {
                    // moreDetails is visible only when questionMark is non-null (set in
                    // bindExpandDesc), so this normally passes a non-null value.
                    onCashClickListener.onMoreInfoClick(allTagList.get(section).cashList.get(index).questionMark);
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    Log.v("hackbyte ", ClassVerifier.class.toString());
                }
            }

            @Override
            public void onClick(View v) {
                if (onCashClickListener != null) {
                    // A click anywhere on the card row reports the whole card.
                    onCashClickListener.onItemClick(allTagList.get(section).cashList.get(index));
                }
            }
        });
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast requires a LinearLayoutManager or a subclass; both stored references are needed
        // by tryFoldAllOtherItems to find visible rows.
        this.recyclerView = recyclerView;
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // With recyclerView null, tryFoldAllOtherItems returns at once.
        this.recyclerView = null;
    }

    @Override
    public void onViewAttachedToWindow(ExperienceCashViewHolder holder) {
        // Header and added rows have no rootView and are skipped. Recycled card rows keep their
        // old open or folded state, so each one is set to match expandPos without animation when
        // it comes on screen.
        if (holder.rootView != null) {
            int pos = holder.getAdapterPosition();

            if (expandPos == pos && !holder.rootView.isExpand()) {
                holder.rootView.expandNow();
            }

            if (expandPos != pos && holder.rootView.isExpand()) {
                holder.rootView.foldNow();
            }
        }
    }

    private void bindData(ExperienceCashViewHolder holder, LotteryCard
            item, int pos) {
        // Hands binding to the holder; the pos argument is not used in the holder's bind.
        holder.bindData(mContext, item);
    }

    /**
     * Example: expandPos 3, visible rows 0 to 8, call with 6: the holder at 3 is folded with
     * animation and expandPos becomes 6. With visible rows 10 to 18, row 3 is off screen, so
     * expandPos just becomes 6 and row 3 is folded when it is attached again.
     */
    public void tryFoldAllOtherItems(int position) {
        if (expandPos == position) {
            return;
        }

        // Before the adapter is attached, the call does nothing and expandPos stays as it was.
        if (recyclerView == null || layoutManager == null) {
            return;
        }

        if (expandPos == -1) {
            expandPos = position;
        } else {
            int first = layoutManager.findFirstVisibleItemPosition();
            int last = layoutManager.findLastVisibleItemPosition();

            boolean needFindMore = expandPos < first || expandPos > last;
            if (needFindMore) {
                expandPos = position;
            } else {
                // If the open row is in the visible range but no holder is found for it, expandPos
                // keeps its old value.
                ExperienceCashViewHolder holder = (ExperienceCashViewHolder) recyclerView.findViewHolderForAdapterPosition(expandPos);
                if (holder != null && holder.rootView != null) {
                    holder.rootView.fold();
                    expandPos = position;
                }
            }
        }
    }

    /**
     * Only clears the index; a card already open on screen stays open until it is attached again
     * and onViewAttachedToWindow folds it.
     */
    public void foldAllItems() {
        expandPos = -1;
    }

    /**
     * One holder class serves both section title rows and card rows; title rows fill only tvTitle
     * and tvTag.
     */
    public static class ExperienceCashViewHolder extends RecyclerViewHolder {

        @ColorInt
        int blueColor, grayColor, darkColor;
        ExpandableView rootView;
        Button btnState;
        TextView tvUserIntro;
        /**
         * Rebuilt on each bind; slots for empty texts stay null and get no view.
         */
        TextView[] tvExpandDesc, tvFoldDesc;
        TextView tvTitle;
        TextView tvTag;
        TextView tvMoney;

        RelativeLayout cardTitleLayout;
        DashLineView dashLine;
        private View foldLayout, expandLayout;
        LinearLayout expandDesContainer, foldDesContainer;

        //以下是不同展开态中控件
        ImageView icon;
        TextView moreDetails;

        public ExperienceCashViewHolder(View itemView) {
            super(itemView);
            if (Boolean.FALSE) {
                Log.v("hackbyte ", ClassVerifier.class.toString());
            }
        }

        /**
         * Sets the button and both description lists first, then the icon, amount, title and intro
         * colours chosen by status.
         */
        void bindData(Context context, LotteryCard lotteryCard) {
            setbtnState(context, lotteryCard.lotteryStatus);
            bindExpandDesc(context, lotteryCard);
            bindFoldDesc(context, lotteryCard);
            // History statuses (3, 4, 5, 6, 10) get gray text and the gray icon. Among the rest,
            // status 9 shows finalMoney in place of the icon, lotteryType "140" shows the yellow
            // icon, and any other type shows the exgold card icon.
            if (isHistoryCash(lotteryCard.lotteryStatus)) {
                tvTitle.setTextColor(context.getResources().getColor(R.color.black_text_gray));
                tvUserIntro.setTextColor(context.getResources().getColor(R.color.black_text_gray_light));
                icon.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                icon.setImageResource(R.drawable.ic_tyj_gray);
            } else {
                tvTitle.setTextColor(context.getResources().getColor(R.color.black_text_22));
                tvUserIntro.setTextColor(context.getResources().getColor(R.color.black_text_gray));
                if (9 == DataConvertUtils.integerToInt(lotteryCard.lotteryStatus)) {
                    icon.setVisibility(View.GONE);
                    tvMoney.setVisibility(View.VISIBLE);
                    tvMoney.setText(TextStyleConvertUtils.buildExperienceCashStyleText(lotteryCard.finalMoney));
                } else {
                    if ("140".equals(lotteryCard.lotteryType)) {
                        icon.setVisibility(View.VISIBLE);
                        tvMoney.setVisibility(View.GONE);
                        icon.setImageResource(R.drawable.ic_tyj_yellow);
                    } else {
                        icon.setVisibility(View.VISIBLE);
                        tvMoney.setVisibility(View.GONE);
                        icon.setImageResource(R.drawable.ic_exgold_card);
                    }
                }
            }

            tvTitle.setText(lotteryCard.cashText);

            // The title label is shown only for cards that can be transferred.
            if (lotteryCard.able2Transfer) {
                cardTitleLayout.setVisibility(View.VISIBLE);
            } else {
                cardTitleLayout.setVisibility(View.GONE);
            }

            // Only the first description is shown; INVISIBLE instead of GONE keeps the row's
            // height when there is none.
            if (!ListUtils.isEmpty(lotteryCard.lotteryDescs)) {
                tvUserIntro.setVisibility(View.VISIBLE);
                tvUserIntro.setText(lotteryCard.lotteryDescs.get(0));
            } else {
                tvUserIntro.setVisibility(View.INVISIBLE);
            }
        }

        void bindExpandDesc(Context context, LotteryCard lotteryCard) {
            // A recycled holder still holds the previous card's rows, so they are cleared before
            // adding; otherwise rows would pile up on each bind.
            expandDesContainer.removeAllViews();
            if (!ListUtils.isEmpty(lotteryCard.expandTexts)) {
                int count = lotteryCard.expandTexts.size();
                // The array is sized for every text, but only non-empty texts get an inflated
                // view, so the container may hold fewer rows than the list has entries.
                tvExpandDesc = new MiratiaTextView[count];
                for (int i = 0; i < count; i++) {
                    String desc = lotteryCard.expandTexts.get(i);
                    if (!TextUtils.isEmpty(desc)) {
                        tvExpandDesc[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_lottery_card_expand_desc, expandDesContainer, false);
                        if (isHistoryCash(lotteryCard.lotteryStatus)) {
                            tvExpandDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray_light));
                            // History cards draw their coloured spans in the same light gray as
                            // the text; other cards use orange for them.
                            tvExpandDesc[i].setText(TextStyleConvertUtils.applyCashColorSpans(desc, true, context.getResources().getColor(R.color.black_text_gray_light)));
                        } else {
                            tvExpandDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray));
                            tvExpandDesc[i].setText(TextStyleConvertUtils.applyCashColorSpans(desc, true, context.getResources().getColor(R.color.operation_orange)));
                        }
                        expandDesContainer.addView(tvExpandDesc[i]);
                    }
                }
            }

            // Shows the more-details link only when the card has questionMark content to hand to
            // onMoreInfoClick.
            if (lotteryCard.questionMark != null) {
                moreDetails.setVisibility(View.VISIBLE);
            } else {
                moreDetails.setVisibility(View.GONE);
            }
        }

        void bindFoldDesc(Context context, LotteryCard lotteryCard) {
            // Same clearing and filling as the expanded list, for the folded view's texts, with no
            // more-details handling.
            foldDesContainer.removeAllViews();
            if (!ListUtils.isEmpty(lotteryCard.collapseTexts)) {
                int count = lotteryCard.collapseTexts.size();
                tvFoldDesc = new MiratiaTextView[count];
                for (int i = 0; i < count; i++) {
                    String desc = lotteryCard.collapseTexts.get(i);
                    if (!TextUtils.isEmpty(desc)) {
                        tvFoldDesc[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_lottery_card_fold_desc, foldDesContainer, false);

                        if (isHistoryCash(lotteryCard.lotteryStatus)) {
                            tvFoldDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray_light));
                            tvFoldDesc[i].setText(TextStyleConvertUtils.applyCashColorSpans(desc, true, ContextCompat.getColor(context, R.color.black_text_gray_light)));
                        } else {
                            tvFoldDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray));
                            tvFoldDesc[i].setText(TextStyleConvertUtils.applyCashColorSpans(desc, true, ContextCompat.getColor(context, R.color.operation_orange)));
                        }

                        foldDesContainer.addView(tvFoldDesc[i]);
                    }
                }
            }

        }

        /**
         * Each known status gets a background, label and text colour: 1 and 9 filled blue with
         * white text, 3, 4, 5, 6 and 10 gray, and 7, 8 and 11 outlined blue. Any other value, 2
         * included, hides the button with INVISIBLE so the row keeps its layout.
         */
        private void setbtnState(Context context, Integer status) {
            int cardStatus = DataConvertUtils.integerToInt(status);
            //1 可使用（可点击跳到券使用页面），
            // 3 使用失败（加票卡场景），
            // 4 使用成功，
            // 5 核销成功，
            // 6 已失效，
            // 8 加息中
            // 10已转让
            btnState.setVisibility(View.VISIBLE);
            if (1 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.selector_btn_blue);
                btnState.setText(R.string.use);
                btnState.setTextColor(context.getResources().getColor(R.color.white));
            } else if (3 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.use_fail);
                btnState.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else if (4 == cardStatus || 5 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.used);
                btnState.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else if (6 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.out_of_time);
                btnState.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else if (7 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.frame_btn_blue);
                btnState.setText(R.string.fen_confirm);
                btnState.setTextColor(context.getResources().getColor(R.color.primary_blue));
            } else if (8 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.frame_btn_blue);
                btnState.setText(R.string.interest_increacing);
                btnState.setTextColor(context.getResources().getColor(R.color.primary_blue));
            } else if (9 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.selector_btn_blue);
                btnState.setText(R.string.get_bones);
                btnState.setTextColor(context.getResources().getColor(R.color.white));
            } else if (10 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.has_transfer);
                btnState.setTextColor(context.getResources().getColor(R.color.black_text_gray));
            } else if (11 == cardStatus) { //11 提供中
                btnState.setBackgroundResource(R.drawable.frame_btn_blue);
                btnState.setText(R.string.providing);
                btnState.setTextColor(context.getResources().getColor(R.color.primary_blue));
            } else {
                btnState.setVisibility(View.INVISIBLE);
            }
        }

        //历史卡券
        private boolean isHistoryCash(Integer status) {
            //1 可使用（可点击跳到券使用页面），
            // 3 使用失败（加票卡场景），
            // 4 使用成功，
            // 5 核销成功，
            // 6 已失效，
            // 8 加息中
            // 10已转让
            int cardStatus = DataConvertUtils.integerToInt(status);
            // Statuses that count as history here are the same ones setbtnState shows with a gray
            // button.
            return (4 == cardStatus ||
                    5 == cardStatus ||
                    6 == cardStatus ||
                    3 == cardStatus ||
                    10 == cardStatus);
        }

    }

    /**
     * Replaces any listener set from the constructor; passing null stops all forwarding, since
     * every handler checks for null.
     */
    public void setOnCashClickListener(OnCashClickListener onCashClickListener) {
        this.onCashClickListener = onCashClickListener;
    }
}
