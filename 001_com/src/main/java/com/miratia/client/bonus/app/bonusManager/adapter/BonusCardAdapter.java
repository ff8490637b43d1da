/*
 * Shows a list of BonusCardEntity groups in a sectioned RecyclerView, one section per group, with
 * a header row and one row per LotteryCard inside it. setData swaps in a new list and refreshes.
 * The base class then asks for section and item counts and for holders to create and bind. Headers
 * get a status label chosen from the group's primaeval status and the adapter's cardGroupType.
 * Card rows are styled by CardViewHolder.setValue. Each bound card is stored as the tag of its row
 * and its state button, so onClick can read it back and pass it to the registered
 * OnBonusCardClickListener.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.beans.BonusCardEntity;
import com.miratia.client.bonus.app.bonusManager.interfaces.OnBonusCardClickListener;
import com.miratia.client.thcommonui.api.DashLineView;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.SectionedRecyclerViewAdapter;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

import java.util.ArrayList;

/**
 * Bonus Card List Data Adapter
 */
public class BonusCardAdapter extends SectionedRecyclerViewAdapter<BonusCardAdapter.CardViewHolder, BonusCardEntity>
        implements View.OnClickListener {


    /**
     * One entry per section; null or an empty list gives no sections at all.
     */
    public ArrayList<BonusCardEntity> allTagList;
    private OnBonusCardClickListener onCardClickListener;
    /**
     * Chosen at construction: 0 selects experience-style labels and values, 1 red-card ones, and
     * any other value falls through to plain cash text.
     */
    private int cardGroupType;
    /**
     * Label strings are read once in the constructor so header binding needs no resource lookups.
     */
    private String usedRedCard;
    private String usedExperience;
    private String unused;
    private String using;

    /**
     * Passes no data to the base class; rows only appear after setData. A context that implements
     * OnBonusCardClickListener is registered as the click listener automatically.
     */
    public BonusCardAdapter(Context context, int cardGroupType) {
        super(context, null);
        this.cardGroupType = cardGroupType;
        if (context instanceof OnBonusCardClickListener) {
            setOnCashClickListener((OnBonusCardClickListener) context);
        }
        usedRedCard = context.getString(R.string.used_redcard);
        usedExperience = context.getString(R.string.used_experience);
        unused = context.getString(R.string.unused);
        using = context.getString(R.string.using);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list show up on
     * the next bind.
     */
    public void setData(ArrayList<BonusCardEntity> allTagList) {
        this.allTagList = allTagList;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // Null and empty lists both count as zero sections.
        return ListUtils.isEmpty(allTagList) ? 0 : allTagList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A section index past the end gives zero items instead of an index error.
        return ListUtils.isEmpty(allTagList) || section >= allTagList.size() ? 0
                : allTagList.get(section).getLotteryCardSize();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected CardViewHolder onCreateSectionLabelHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the view itself.
        View v = inflater.inflate(R.layout.item_bonus_card_section_title, parent, false);
        CardViewHolder headerViewHolder = new CardViewHolder(v, viewType);
        return headerViewHolder;
    }


    @Override
    protected CardViewHolder onCreateSectionLabelFooterViewHolder(ViewGroup parent, int viewType) {
        // Paired with hasFooterInSection returning false for every section.
        return null;
    }

    @Override
    protected CardViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_bonus_card, parent, false);
        CardViewHolder holder = new CardViewHolder(view, viewType);
        holder.rootView = view;
        holder.type = viewType;
        // The row and its state button both report to this adapter's onClick, which tells them
        // apart by view id.
        holder.itemView.setOnClickListener(this);
        holder.btnState.setOnClickListener(this);
        return holder;
    }

    @Override
    protected CardViewHolder onCreateAddedViewHolder(View rootView, int type) {
        // Wraps an externally supplied view, such as the one from setHeaderNoDataView, in a
        // holder; the type passed in decides which lookups the constructor makes.
        CardViewHolder holder = new CardViewHolder(rootView, type);
        holder.type = type;
        return holder;
    }

    @Override
    protected void onBindSectionLabelHeaderViewHolder(CardViewHolder holder, int section) {
        // Header slots past the end of the list just hide the tag.
        if (section < getSectionCount()) {
            BonusCardEntity cardEntity = allTagList.get(section);
            // setLabelValue makes a hidden tag INVISIBLE; the branch below then switches it to
            // GONE, so a hidden tag takes no space.
            holder.setLabelValue(getLabelValue(cardEntity), cardEntity);
            if (cardEntity.isShowTag()) {
                holder.tvTag.setVisibility(View.VISIBLE);
            } else {
                holder.tvTag.setVisibility(View.GONE);
            }
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * Status 1 maps to the used-experience label for group 0 and the used-red-card label for group
     * 1. Status 2 maps to unused and status 3 to using. Anything else, including status 1 with
     * cardGroupType 2, falls through to an empty label.
     */
    private String getLabelValue(BonusCardEntity cardEntity) {
        if (1 == cardEntity.getPrimaevalStatus()) {
            if (cardGroupType == 0) {
                return usedExperience;
            } else if (cardGroupType == 1) {
                return usedRedCard;
            }
        } else if (2 == cardEntity.getPrimaevalStatus()) {
            return unused;
        } else if (3 == cardEntity.getPrimaevalStatus()) {
            return using;
        }
        return "";
    }


    @Override
    protected void onBindSectionLabelFooterViewHolder(CardViewHolder holder, int section) {

    }

    @Override
    protected void bindHeaderView(CardViewHolder holder, int section) {
        super.bindHeaderView(holder, section);
    }

    @Override
    protected void bindFootView(CardViewHolder holder, int section) {
        super.bindFootView(holder, section);
    }

    @Override
    protected void bindNormalView(CardViewHolder holder, int sectionIndex, BonusCardEntity entity) {

    }

    @Override
    protected void onBindItemViewHolder(CardViewHolder holder, int sectionIndex, int itemIndex, int extraIndex) {
        // Both lookups guard only the section index; if the entity or card is missing, the row is
        // hidden instead of showing stale content from a recycled holder.
        BonusCardEntity bonusCardEntity = getBonusCardEntity(sectionIndex);
        LotteryCard lotteryCard = getItemLotteryCard(sectionIndex, itemIndex);
        if (lotteryCard != null && bonusCardEntity != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.setValue(cardGroupType, lotteryCard, bonusCardEntity);
            // The same card goes on both clickable views so onClick can recover it whichever one
            // was tapped.
            holder.btnState.setTag(lotteryCard);
            holder.itemView.setTag(lotteryCard);
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    private BonusCardEntity getBonusCardEntity(int sectionIndex) {
        return sectionIndex < getSectionCount() ? allTagList.get(sectionIndex) : null;
    }

    private LotteryCard getItemLotteryCard(int sectionIndex, int itemIndex) {
        return sectionIndex < getSectionCount() ? allTagList.get(sectionIndex).getLotteryCard(itemIndex) : null;
    }

    /**
     * These empty overrides do not call super, so the base class's behaviour for these callbacks
     * does not run.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

    }


    @Override
    public void onViewAttachedToWindow(CardViewHolder holder) {

    }


    /**
     * Replaces any listener set in the constructor; null turns clicks off.
     */
    public void setOnCashClickListener(OnBonusCardClickListener onCashClickListener) {
        this.onCardClickListener = onCashClickListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing without a listener or on views whose tag holds no card, such as rows
        // that were never bound to a card.
        if (onCardClickListener == null) return;
        LotteryCard lotteryCard = (LotteryCard) v.getTag();
        if (lotteryCard == null) {
            return;
        }
        // The state button means use and the card info layout means show detail; a view with any
        // other id is ignored.
        switch (v.getId()) {
            case R.id.btnState:
                onCardClickListener.onUseClick(lotteryCard);
                break;
            case R.id.cardInfoLayout:
                onCardClickListener.onDetailClick(lotteryCard);
                break;
        }
    }


    /**
     * Registers the view with the base class as a header and refreshes so it shows immediately.
     */
    public void setHeaderNoDataView(View headerNoDataView) {
        addHeaderView(headerNoDataView);
        notifyDataSetChanged();
    }


    /**
     * One holder class serves both headers and cards; the type passed to the constructor decides
     * which fields get filled.
     */
    static class CardViewHolder extends SectionedRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.tagImageView)
        MiratiaImageView tagImageView;
        @BindView(R.id.experienceValueImageView)
        ImageView experienceValueImageView;
        @BindView(R.id.valueTextView)
        MiratiaTextView valueTextView;
        @BindView(R.id.valueTotalLabelTextView)
        MiratiaTextView valueTotalLabelTextView;
        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;
        @BindView(R.id.subTitleTextView)
        MiratiaTextView subTitleTextView;
        @BindView(R.id.expandDesc1TextView)
        MiratiaTextView expandDesc1TextView;
        @BindView(R.id.expandDesc2TextView)
        MiratiaTextView expandDesc2TextView;
        @BindView(R.id.redBackgroundView)
        View redBackgroundView;
        @BindView(R.id.btnState)
        Button btnState;
        @BindView(R.id.guideImageView)
        ImageView guideImageView;
        @BindView(R.id.guideLayout)
        FrameLayout guideLayout;
        @BindView(R.id.dashLine)
        DashLineView dashLine;

        /**
         * Resource fields are only set when the holder is bound through ButterKnife, which happens
         * for type -3.
         */
        @BindColor(R.color.primary)
        int primary;
        @BindColor(R.color.white)
        int whiteColor;
        @BindColor(R.color.text_primary)
        int textPrimary;
        @BindColor(R.color.text_label)
        int labelColor;
        @BindColor(R.color.text_secondary)
        int textSecondary;
        @BindColor(R.color.text_secondary_light)
        int textSecondaryLight;
        @BindColor(R.color.gold_color)
        int goldColor;
        @BindString(R.string.experience_cash)
        String experience;
        @BindString(R.string.renminbi)
        String renminbi;


        /**
         * Only set for types -1 and -2; for other types they stay null, so setLabelValue only
         * works on those holders.
         */
        private MiratiaTextView cardTitle;
        private ImageView tvTag;

        public CardViewHolder(View itemView, int type) {
            super(itemView);
            this.type = type;
            // Type -3 binds all card fields. The dash color must be set after binding, because
            // goldColor is still 0 until then.
            if (-3 == type) {
                ButterKnife.bind(this, itemView);
                dashLine.setDashColor(goldColor);
            } else if (-1 == type || -2 == type) {
                cardTitle = (MiratiaTextView) itemView.findViewById(R.id.tv_title);
                // Fake bold makes the title look bold without needing a bold typeface.
                cardTitle.getPaint().setFakeBoldText(true);
                tvTag = (ImageView) itemView.findViewById(R.id.newTag);
            }
        }

        /**
         * The button is clickable for lottery status 1 or 9. It is also clickable whenever
         * unsupported-version text is present, so the tap can prompt an upgrade. A null status is
         * treated like any other status.
         */
        void setValue(int cardGroupType, @NonNull LotteryCard lotteryCardItem,
                      @NonNull BonusCardEntity cardEntity) {
            Integer lotteryStatus = lotteryCardItem.getLotteryStatus();
            if (lotteryStatus != null
                    && (1 == lotteryStatus
                    || 9 == lotteryStatus)) {
                btnState.setClickable(true);
            } else {
                if (!StringUtils.isEmpty(lotteryCardItem.getUnSupportVersionText())) {
                    btnState.setClickable(true);   //当前版本无法使用的卡券仍可点击，提示用户升级
                } else {
                    btnState.setClickable(false);
                }
            }
            // Status 1 uses the red style: white text, a white button with primary-colored text,
            // the red background, a tag only for lottery status 9, and a hidden dash line. Status
            // 2 uses a filled accent button, and every other status an outlined one with gold
            // text.
            if (1 == cardEntity.getPrimaevalStatus()) {
                valueTextView.setTextColor(whiteColor);
                valueTotalLabelTextView.setTextColor(whiteColor);
                titleTextView.setTextColor(whiteColor);
                subTitleTextView.setTextColor(whiteColor);
                btnState.setBackgroundResource(R.drawable.bg_btn_bonus_white);
                btnState.setTextColor(primary);
                redBackgroundView.setVisibility(View.VISIBLE);
                if (lotteryStatus != null && 9 == lotteryStatus) {
                    tagImageView.setImageResource(R.drawable.tag_01);
                    tagImageView.setVisibility(View.VISIBLE);
                } else {
                    tagImageView.setVisibility(View.GONE);
                }
                guideImageView.setImageResource(R.drawable.card_center_arrow_red);
                dashLine.setVisibility(View.INVISIBLE);
            } else if (2 == cardEntity.getPrimaevalStatus()){
                valueTextView.setTextColor(labelColor);
                valueTotalLabelTextView.setTextColor(labelColor);
                titleTextView.setTextColor(textPrimary);
                subTitleTextView.setTextColor(textSecondary);
                btnState.setBackgroundResource(R.drawable.bg_btn_bonus_accent);
                btnState.setTextColor(whiteColor);
                redBackgroundView.setVisibility(View.INVISIBLE);
                setTagDirectDonate(lotteryCardItem);
                guideImageView.setImageResource(R.drawable.card_center_arrow_yellow);
                dashLine.setVisibility(View.VISIBLE);
            } else {
                valueTextView.setTextColor(labelColor);
                valueTotalLabelTextView.setTextColor(labelColor);
                titleTextView.setTextColor(textPrimary);
                subTitleTextView.setTextColor(textSecondary);
                btnState.setBackgroundResource(R.drawable.bg_btn_bonus_line_accent);
                btnState.setTextColor(goldColor);
                redBackgroundView.setVisibility(View.INVISIBLE);
                setTagDirectDonate(lotteryCardItem);
                guideImageView.setImageResource(R.drawable.card_center_arrow_yellow);
                dashLine.setVisibility(View.VISIBLE);
            }
            // The value area shows an unknown icon for unsupported cards. Group 0 cards not in
            // status 1 show the experience icon, and all other cards show text. For example, group
            // 0 with status 1 shows the final-money text.
            if (!StringUtils.isEmpty(lotteryCardItem.getUnSupportVersionText())) {
                experienceValueImageView.setImageResource(R.drawable.care_center_icon_unknown);
                experienceValueImageView.setVisibility(View.VISIBLE);
                valueTextView.setVisibility(View.INVISIBLE);
            } else if (cardGroupType == 0
                    && cardEntity.getPrimaevalStatus() != 1) {
                experienceValueImageView.setImageResource(R.drawable.icon_tyj);
                experienceValueImageView.setVisibility(View.VISIBLE);
                valueTextView.setVisibility(View.INVISIBLE);
            } else {
                experienceValueImageView.setVisibility(View.GONE);
                valueTextView.setVisibility(View.VISIBLE);
                valueTextView.setText(buildLotteryCardStyleText(cardGroupType, lotteryCardItem,
                        cardEntity.getPrimaevalStatus()));
            }
            // The total label appears only for lottery type "200".
            valueTotalLabelTextView.setVisibility(
                    "200".equals(lotteryCardItem.getLotteryType())
                            ? View.VISIBLE : View.GONE);
            titleTextView.setText(lotteryCardItem.getLotteryTitle());
            subTitleTextView.setText(lotteryCardItem.getSubTitle());
            // Unsupported-version text overrides the card's own button text with the update
            // prompt.
            if (!StringUtils.isEmpty(lotteryCardItem.getUnSupportVersionText())) {
                btnState.setText(R.string.used_need_update);
            } else {
                btnState.setText(lotteryCardItem.getButtonTxt());
            }
            // A null or empty list clears both lines so a recycled holder does not keep old text.
            if (ListUtils.isEmpty(lotteryCardItem.getCollapseTexts())) {
                expandDesc1TextView.setText("");
                expandDesc2TextView.setText("");
            } else {
                // At most the first two collapse texts are shown. A single entry sets the first
                // line and clears the second.
                if (lotteryCardItem.getCollapseTexts().size() == 1) {
                    expandDesc1TextView.setText((CharSequence) lotteryCardItem.getCollapseTexts().get(0));
                    expandDesc2TextView.setText("");
                } else {
                    expandDesc1TextView.setText((CharSequence) lotteryCardItem.getCollapseTexts().get(0));
                    expandDesc2TextView.setText((CharSequence) lotteryCardItem.getCollapseTexts().get(1));
                }
            }
        }

        /**
         * Outside status 1, only lottery type "140" shows the second tag image; every other type
         * hides the tag.
         */
        private void setTagDirectDonate(LotteryCard lotteryCard) {
            if ("140".equals(lotteryCard.getLotteryType())) {
                tagImageView.setImageResource(R.drawable.tag_02);
                tagImageView.setVisibility(View.VISIBLE);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
        }

        /**
         * Uses cardTitle and tvTag, so it must only be called on holders built with type -1 or -2.
         */
        public void setLabelValue(String value, BonusCardEntity cardEntity) {
            cardTitle.setText(value);
            tvTag.setVisibility(cardEntity.isShowTag() ? View.VISIBLE : View.INVISIBLE);
        }

        /**
         * A null card gives empty text and a missing lottery type gives "??". Type 0 shows the
         * formatted final money for status 1 and the experience string otherwise. Type 1 shows
         * formatted cash text. Any other type shows raw cash text, shrunk when it runs long, and
         * empty cash text gives an empty builder.
         */
        public CharSequence buildLotteryCardStyleText(int type, LotteryCard lotteryCard, int primaevalStatus) {
            CharSequence lotteryCardValue = "";
            if (lotteryCard == null) {
                return lotteryCardValue;
            }
            if (TextUtils.isEmpty(lotteryCard.getLotteryType())) {
                lotteryCardValue = "??";
                return lotteryCardValue;
            }
            if (type == 0) {
                lotteryCardValue = primaevalStatus == 1 ? builderValueSpanner(lotteryCard.getFinalMoney())
                        : experience;
            } else {
               if(type == 1){
                   lotteryCardValue = builderValueSpanner(lotteryCard.getCashText());
               }else{
                   String lotteryCardValueStr = lotteryCard.getCashText();
                   float scaleValue;
                   SpannableStringBuilder builder = new SpannableStringBuilder();
                   if (!StringUtils.isEmpty(lotteryCardValueStr)) {
                       builder.append(lotteryCardValueStr);
                       int cardSize = lotteryCardValueStr.length();
                       if (cardSize > 5) {// text内容>5，文字开始变小
                           // The scale drops 0.2 for each character past five: length 7 gives 1 -
                           // 2/5 = 0.6. Length 8 would give 0.4, which the next line raises to the
                           // 0.5 floor.
                           scaleValue = 1.0f - (lotteryCardValueStr.length() - 5.0f) / 5.0f;
                           scaleValue = (scaleValue < 0.5f) ? 0.5f : scaleValue;
                            builder.setSpan(new RelativeSizeSpan(scaleValue), 0,
                                   lotteryCardValueStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                       }
                   }
                   lotteryCardValue = builder;
               }
            }
            return lotteryCardValue;
        }

        @NonNull
        private SpannableStringBuilder builderValueSpanner(String cardValue) {
            SpannableStringBuilder builder = new SpannableStringBuilder(renminbi);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.67f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (!StringUtils.isEmpty(cardValue)) {
                builder.append(cardValue);
                if (cardValue.contains(".")) {
                    int indexOfDot = cardValue.indexOf('.');
                    // For "1234.56", indexOfDot is 4, so builder positions 1 to 4 (the digits) get
                    // an explicit 1.0 span. Positions 5 to 7 (".56") get the 0.75 span below. For
                    // "12.5" only ".5" is shrunk.
                    if (indexOfDot > 3) {
                        builder.setSpan(new RelativeSizeSpan(1.0f), 1, indexOfDot + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    builder.setSpan(new RelativeSizeSpan(0.75f), indexOfDot + 1,
                            cardValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Values without a dot shrink entirely to 0.67 once longer than four
                    // characters: "10000" shrinks but "9999" keeps full size.
                    if (cardValue.length() > 4) {
                        builder.setSpan(new RelativeSizeSpan(0.67f), 1,
                                cardValue.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return builder;
        }

    }
}
