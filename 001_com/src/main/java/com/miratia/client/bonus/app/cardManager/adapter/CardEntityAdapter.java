/*
 * Shows lottery cards as a sectioned list: each CardTagEntity in allTagList becomes a section
 * whose header shows its tag name and an optional badge, and each LotteryCard in that entity's
 * cashList becomes an item row. setData replaces the list and asks for a full rebind, and the
 * SectionedRecyclerViewAdapter base then pulls section and item counts and calls the create and
 * bind hooks below. Item rows are filled by CardViewHolder.bindData, which takes the button style,
 * text colours and folded description lines from the card's integer status. Taps on the button and
 * the tips icon go to an OnCardClickListener, taken from the constructor context when it
 * implements that interface or set later.
 */
package com.miratia.client.bonus.app.cardManager.adapter;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.cardManager.entity.CardTagEntity;
import com.miratia.client.bonus.app.cardManager.interfaces.OnCardClickListener;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.recyclerview.recyclerview.SectionedRecyclerViewAdapter;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;

import java.util.ArrayList;

public class CardEntityAdapter extends SectionedRecyclerViewAdapter<CardEntityAdapter.CardViewHolder, CardTagEntity> {
    private static final int MAX_SIZE = 2;
    /**
     * Every count and bind method reads this list. A null or empty list gives zero sections, and
     * setData keeps the caller's reference rather than a copy.
     */
    public ArrayList<CardTagEntity> allTagList;
    private RecyclerView recyclerView;

    private Context mContext;

    private LinearLayoutManager layoutManager;

    private OnCardClickListener onCardClickListener;
    private int expandPos = -1;

    /**
     * The listener is wired here only when the context itself implements OnCardClickListener;
     * otherwise taps do nothing until setOnCashClickListener is called.
     */
    public CardEntityAdapter(Context ctx) {
        super(ctx, null);
        mContext = ctx;
        if (ctx instanceof OnCardClickListener) {
            setOnCashClickListener((OnCardClickListener) ctx);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so new click listeners capture the section and index
     * positions of the new list.
     */
    public void setData(ArrayList<CardTagEntity> list) {
        allTagList = list;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return ListUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Returns 0 both when there are no tags and when a tag's cashList is null or empty, so an
        // empty tag still gets a header but no rows.
        return !ListUtils.isEmpty(allTagList) && !ListUtils.isEmpty(allTagList.get(section).cashList) ? allTagList.get(section).cashList.size() : 0;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is consistent with the footer creation and bind hooks
        // doing nothing.
        return false;
    }

    @Override
    protected CardViewHolder onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType) {
        // A header holder fills only cardTitle and tvTag; its item fields stay null, so item
        // binding must never be given a header holder.
        View v = inflater.inflate(R.layout.item_cash_section_title, parent, false);
        CardViewHolder holder = new CardViewHolder(v);
        holder.type = viewType;
        holder.cardTitle = (MiratiaTextView) v.findViewById(R.id.tv_title);
        holder.tvTag = (MiratiaTextView) v.findViewById(R.id.newTag);
        return holder;
    }

    @Override
    protected CardViewHolder onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Item holders look up their child views once here, and onBindItemViewHolder then only
        // sets their content.
        View v = inflater.inflate(R.layout.item_card, parent, false);
        CardViewHolder holder = new CardViewHolder(v);
        holder.type = viewType;
        holder.rootView = v;
        holder.textViewMoney = (MiratiaTextView) v.findViewById(R.id.textViewMoney);
        holder.cardTitle = (MiratiaTextView) v.findViewById(R.id.card_title);
        holder.useIntro = (MiratiaTextView) v.findViewById(R.id.use_intro);
        holder.btnState = (Button) v.findViewById(R.id.btnState);
        holder.foldDesContainer = (LinearLayout) v.findViewById(R.id.fold_desc_container);
        holder.imgTips = (ImageView) v.findViewById(R.id.imgTips);
        holder.dashLine = (DashLineView) v.findViewById(R.id.dash_line);
        holder.blueColor = ContextCompat.getColor(context, R.color.primary_blue);
        holder.grayColor = ContextCompat.getColor(context, R.color.black_text_gray_light);
        holder.darkColor = ContextCompat.getColor(context, R.color.black_text_gray);
        // The dash line settings do not depend on the card, so they are applied once per holder
        // rather than on every bind.
        holder.dashLine.setDashColor(ContextCompat.getColor(context,R.color.gray_divider_line));
        holder.dashLine.setDashGap(2.5f);
        holder.dashLine.setDashWidth(2.5f);
        holder.dashLine.setOrentation(1);
        return holder;
    }

    @Override
    protected CardViewHolder onCreateAddedViewHolder(View viewHeader, int type) {
        // Wraps a view supplied by the base class without looking up any children, so none of the
        // holder's view fields are set.
        CardViewHolder holder = new CardViewHolder(viewHeader);
        holder.type = type;
        return holder;
    }

    @Override
    protected void onBindSectionLabelHeaderViewHolder(CardViewHolder allTagHolder, int section) {
        // Fake bold is set again on each bind because recycled header holders share the same paint
        // state.
        allTagHolder.cardTitle.setText(allTagList.get(section).tagsName);
        allTagHolder.cardTitle.getPaint().setFakeBoldText(true);
        if (allTagList.get(section).showTag) {
            allTagHolder.tvTag.setVisibility(View.VISIBLE);
        } else {
            allTagHolder.tvTag.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBindSectionLabelFooterViewHolder(CardViewHolder allTagHolder, int section) {
    }

    @Override
    protected void bindHeaderView(CardViewHolder allTagHolder, int section) {
        super.bindHeaderView(allTagHolder, section);
    }

    @Override
    protected void bindFootView(CardViewHolder allTagHolder, int section) {
        super.bindFootView(allTagHolder, section);
    }

    @Override
    protected void bindNormalView(CardViewHolder allTagHolder, int section, CardTagEntity model) {
    }

    /**
     * New listeners are attached on every bind. They capture section and index and read allTagList
     * again when tapped, so they act on whatever card sits at that position at tap time.
     */
    @Override
    protected void onBindItemViewHolder(CardViewHolder itemViewHolder, final int section, final int index, int absIndex) {
        bindData(itemViewHolder, allTagList.get(section).cashList.get(index), absIndex);

        itemViewHolder.btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int cardStatus = DataConvertUtils.integerToInt(allTagList.get(section).cashList.get(index).lotteryStatus);
                // Only statuses 1 and 9 fire onUseClick, and these are the two statuses
                // setbtnState draws as a filled orange button. Taps on buttons in any other state
                // are ignored.
                if (onCardClickListener != null && (1 == cardStatus || 9 == cardStatus)) {
                    onCardClickListener.onUseClick(allTagList.get(section).cashList.get(index));
                }
            }
        });

        itemViewHolder.imgTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCardClickListener != null) {
                    // imgTips is visible only when questionMark is non-null, so a tap on a visible
                    // icon passes a non-null value.
                    onCardClickListener.onTipsClick(allTagList.get(section).cashList.get(index).questionMark);
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The attached RecyclerView must use a LinearLayoutManager or a subclass of it, or this
        // cast throws ClassCastException.
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @Override
    public void onViewAttachedToWindow(CardViewHolder holder) {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    /**
     * The absolute position is not used; the holder needs only the context and the card.
     */
    private void bindData(CardViewHolder holder, LotteryCard c, int pos) {
        holder.bindData(mContext, c);
    }

    public void setOnCashClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    /**
     * One holder class serves headers, items and added views, and which fields are non-null
     * depends on the create method that built it.
     */
    public static class CardViewHolder extends SectionedRecyclerViewAdapter.RecyclerViewHolder {

        MiratiaTextView textViewMoney;
        MiratiaTextView cardTitle;
        MiratiaTextView useIntro;
        Button btnState;
        LinearLayout foldDesContainer;
        /**
         * The array is rebuilt on each fold-description bind. A slot stays null when its
         * description string is empty.
         */
        TextView[] tvFoldDesc;
        ImageView imgTips;
        @ColorInt
        int blueColor;
        @ColorInt
        int darkColor;
        @ColorInt
        int grayColor;
        MiratiaTextView tvTag;
        DashLineView dashLine;

        public CardViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Runs on every bind of a recycled holder, so each view state set here (colour,
         * visibility, text) is set on both branches so that values from the previous card cannot
         * remain. For example, status 5 counts as history: title and amount turn gray and the
         * button shows the used label on a gray background.
         */
        void bindData(Context mContext, LotteryCard card) {
            //折叠的描述
            bindFoldDesc(mContext, card);
            setbtnState(mContext, card.lotteryStatus);
            if (isHistoryCash(card.lotteryStatus)) {
                cardTitle.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
                useIntro.setTextColor(mContext.getResources().getColor(R.color.black_text_gray_light));
            } else {
                cardTitle.setTextColor(mContext.getResources().getColor(R.color.black_text_22));
                useIntro.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            }
            if (isHistoryCash(card.lotteryStatus)) {
                textViewMoney.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else {
                textViewMoney.setTextColor(mContext.getResources().getColor(R.color.operation_orange));
            }
            textViewMoney.setText(TextStyleConvertUtils.buildLotteryCardStyleText(card.cashText, card.lotteryType));
            cardTitle.setText(card.lotteryTitle);
            // Only the first description is shown. INVISIBLE rather than GONE keeps the line's
            // space, so rows keep the same height.
            if (!ListUtils.isEmpty(card.lotteryDescs)) {
                useIntro.setVisibility(View.VISIBLE);
                useIntro.setText(card.lotteryDescs.get(0));
            } else {
                useIntro.setVisibility(View.INVISIBLE);
            }
            if (card.questionMark != null) {
                imgTips.setVisibility(View.VISIBLE);
            } else {
                imgTips.setVisibility(View.GONE);
            }
        }

        void bindFoldDesc(Context context, LotteryCard card) {
            // Clearing first is required because holders are reused; without it, lines from
            // earlier cards would pile up in the container.
            foldDesContainer.removeAllViews();
            if (!ListUtils.isEmpty(card.collapseTexts)) {
                int size = card.collapseTexts.size();
                // At most the first two texts are considered. An empty string among them is
                // skipped without pulling in the third, so ["", "a", "b"] shows only "a" and five
                // texts give two lines.
                if (size > 2) {
                    size = 2;
                }
                tvFoldDesc = new MiratiaTextView[size];
                for (int i = 0; i < size; i++) {
                    String desText = card.collapseTexts.get(i);
                    if (!TextUtils.isEmpty(desText)) {
                        tvFoldDesc[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.item_lottery_card_fold_desc, foldDesContainer, false);
                        // History cards use the lighter gray for folded lines, matching the gray
                        // used for useIntro in bindData.
                        if (isHistoryCash(card.lotteryStatus)) {
                            tvFoldDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray_light));
                        } else {
                            tvFoldDesc[i].setTextColor(context.getResources().getColor(R.color.black_text_gray));
                        }
                        // The whole line gets the status-based colour above; applyCashColorSpans
                        // is given operation_orange for the parts it colours.
                        tvFoldDesc[i].setText(TextStyleConvertUtils.applyCashColorSpans(desText, true, context.getResources().getColor(R.color.operation_orange)));
                        foldDesContainer.addView(tvFoldDesc[i]);
                    }
                }
            }
        }

        /**
         * Maps the status to the button's look. 1 and 9 get a filled orange background with white
         * text. 7, 8 and 11 get an orange outline with orange text. 3, 4, 5, 6 and 10 get a gray
         * background with gray text.
         */
        private void setbtnState(Context mContext, Integer lotteryStatus) {
            int cardStatus = DataConvertUtils.integerToInt(lotteryStatus);
            // Visibility is reset first because a recycled holder may have been left INVISIBLE by
            // an earlier card with an unmapped status.
            btnState.setVisibility(View.VISIBLE);
            if (1 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_orange);
                btnState.setText(R.string.use);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (3 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.use_fail);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else if (4 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.hold_stop_use_fail);
                // Status 4 is the only case drawn at 10dip; every other case uses 12dip.
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                btnState.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else if (5 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.used);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else if (6 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.out_of_time);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else if (7 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.frame_btn_orange);
                btnState.setText(R.string.fen_confirm);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.operation_orange));
            } else if (8 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.frame_btn_orange);
                btnState.setText(R.string.use_holding);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.operation_orange));
            } else if (9 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_orange);
                btnState.setText(R.string.get_bones);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (10 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.bg_btn_gray);
                btnState.setText(R.string.has_transfer);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.black_text_gray));
            } else if (11 == cardStatus) {
                btnState.setBackgroundResource(R.drawable.frame_btn_orange);
                btnState.setText(R.string.providing);
                btnState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                btnState.setTextColor(mContext.getResources().getColor(R.color.operation_orange));
            } else {
                // Any status not listed, including 2, leaves the button INVISIBLE, which keeps its
                // space in the row.
                btnState.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * The history set 3, 4, 5, 6 and 10 is exactly the set that setbtnState draws gray. A
         * status added to one list without the other would give a gray button with normal text, or
         * the reverse.
         */
        private boolean isHistoryCash(Integer lotteryStatus) {
            int cardStatus = DataConvertUtils.integerToInt(lotteryStatus);
            return 6 == cardStatus || 5 == cardStatus || 4 == cardStatus
                    || 3 == cardStatus || 10 == cardStatus;
        }
    }

}
