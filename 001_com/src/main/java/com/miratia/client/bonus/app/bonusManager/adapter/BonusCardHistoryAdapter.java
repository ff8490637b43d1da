/*
 * Shows a recycler list of LotteryCard history entries in a fixed grey style and reports taps to
 * an OnBonusCardClickListener. getViewHolder inflates item_bonus_card for each holder, and the
 * holder's constructor applies the grey colours and backgrounds once. bind then hides null entries
 * or passes the card to setHistoryValue, which only sets text, images and visibility. The
 * adapter's cardGroupType, set by the owner, decides whether the value area shows an icon (0), a
 * currency-formatted amount (1) or a size-scaled cash text (any other value). Taps arrive either
 * by position through onItemClick or through onClick from a view's tag.
 */
package com.miratia.client.bonus.app.bonusManager.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.lottery.LotteryCard;
import com.miratia.client.bonus.app.R;
import com.miratia.client.bonus.app.bonusManager.interfaces.OnBonusCardClickListener;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;

public class BonusCardHistoryAdapter extends THRecyclerViewAdapter<LotteryCard, BonusCardHistoryAdapter.BonusCardViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;

    /**
     * Read by the inner holder at bind time, so a change affects only rows bound afterwards.
     */
    private int cardGroupType;

    public void setCardGroupType(int cardGroupType) {
        this.cardGroupType = cardGroupType;
    }

    private OnBonusCardClickListener bonusCardClickListener;

    public void setBonusCardClickListener(OnBonusCardClickListener bonusCardClickListener) {
        this.bonusCardClickListener = bonusCardClickListener;
    }

    public BonusCardHistoryAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        if (bonusCardClickListener != null) {
            // The position indexes the base class's dataList; if that entry is null (bind hides
            // such rows), null is what the listener receives.
            bonusCardClickListener.onDetailClick(dataList.get(position));
        }
    }

    @Override
    public BonusCardViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_bonus_card, parent, false);
        return new BonusCardViewHolder(view);
    }

    @Override
    public void bind(BonusCardViewHolder holder, int position) {
        LotteryCard bonusCardEntity = dataList.get(position);
        if (bonusCardEntity == null) {
            // A null entry keeps its position and is only hidden, so positions stay aligned with
            // dataList.
            holder.itemView.setVisibility(View.GONE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.setHistoryValue(bonusCardEntity);
        }
    }

    @Override
    public void onClick(View v) {
        Object object = v.getTag();
        // Only a view whose tag holds a LotteryCard reaches the listener; any other tag, or no
        // listener, is ignored.
        if (object != null && object instanceof LotteryCard && bonusCardClickListener != null) {
            bonusCardClickListener.onDetailClick((LotteryCard) object);
        }
    }

    /**
     * Non-static inner class, so setHistoryValue can read the adapter's cardGroupType and
     * builderValueSpanner can use mContext.
     */
    class BonusCardViewHolder extends THRecyclerViewHolder {
        @BindView(R.id.tagImageView)
        MiratiaImageView tagImageView;//标签
        @BindView(R.id.valueTextView)
        MiratiaTextView valueTextView;
        @BindView(R.id.experienceValueImageView)
        ImageView experienceValueImageView;//体验卡logo
        @BindView(R.id.valueTotalLabelTextView)
        MiratiaTextView valueTotalLabelTextView;//累计金额标签
        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;
        @BindView(R.id.subTitleTextView)
        MiratiaTextView subTitleTextView;
        @BindView(R.id.guideImageView)
        ImageView guideImageView;
        @BindView(R.id.redBackgroundView)
        View redBackgroundView;//背景颜色
        @BindView(R.id.expandDesc1TextView)
        MiratiaTextView expandDesc1TextView;
        @BindView(R.id.expandDesc2TextView)
        MiratiaTextView expandDesc2TextView;
        @BindView(R.id.btnState)
        Button btnState;
        @BindColor(R.color.text_secondary_light)
        int textSecondaryLight;//text_secondary_light
        @BindColor(R.color.text_secondary)
        int textSecondary;//text_secondary

        @BindColor(R.color.white)
        int whiteColor;

        @BindString(R.string.experience_cash)
        String experience;

        public BonusCardViewHolder(View itemView) {
            super(itemView);

            // Binding must come first because it fills every view and colour field used by the
            // styling below.
            ButterKnife.bind(this, itemView);
            //取消掉之前的背景颜色
            redBackgroundView.setVisibility(View.INVISIBLE);
            // The grey history look is applied once per holder and never undone in
            // setHistoryValue, so recycled holders keep it for every card they show.
            itemView.setBackgroundResource(R.drawable.bg_bonus_card_history);

            valueTextView.setTextColor(textSecondaryLight); //text_secondary_light
            valueTotalLabelTextView.setTextColor(textSecondaryLight);//text_secondary_light
            btnState.setBackgroundResource(R.drawable.bg_btn_bonus_gray);
            btnState.setTextColor(whiteColor);
            titleTextView.setTextColor(textSecondaryLight);//text_secondary_light
            subTitleTextView.setTextColor(textSecondaryLight); //text_secondary_light
            guideImageView.setVisibility(View.INVISIBLE);
            expandDesc1TextView.setTextColor(textSecondaryLight);
            expandDesc2TextView.setTextColor(textSecondaryLight);
            experienceValueImageView.setImageResource(R.drawable.icon_tyj_gray);
        }


        void setHistoryValue(LotteryCard bonusCardEntity) {

            // Lottery type "140" shows the tag_03 image; any other type, including null, hides the
            // tag.
            if ("140".equals(bonusCardEntity.getLotteryType())) {
                tagImageView.setImageResource(R.drawable.tag_03);
                tagImageView.setVisibility(View.VISIBLE);
            } else {
                tagImageView.setVisibility(View.GONE);
            }
            //体验卡只显示图标，其余卡显示金额文字
            if (cardGroupType == 0) {
                // Group 0 never calls buildLotteryCardStyleText; the amount text is made
                // INVISIBLE, so it keeps its layout space behind the icon.
                experienceValueImageView.setVisibility(View.VISIBLE);
                valueTextView.setVisibility(View.INVISIBLE);
            } else {
                valueTextView.setText(buildLotteryCardStyleText(cardGroupType, bonusCardEntity));
                experienceValueImageView.setVisibility(View.GONE);
                valueTextView.setVisibility(View.VISIBLE);
            }

            // The total-amount label is shown only for lottery type "200".
            valueTotalLabelTextView.setVisibility("200".equals(bonusCardEntity.getLotteryType()) ? View.VISIBLE : View.GONE);
            titleTextView.setText(bonusCardEntity.getLotteryTitle());
            subTitleTextView.setText(bonusCardEntity.getSubTitle());
            btnState.setText(bonusCardEntity.getButtonTxt());
            // Both description lines are written on every bind, even as empty strings, so a
            // recycled holder never keeps the previous card's text; with three or more collapse
            // texts only the first two are shown.
            if (ListUtils.isEmpty(bonusCardEntity.getCollapseTexts())) {
                expandDesc1TextView.setText("");
                expandDesc2TextView.setText("");
            } else {
                if (bonusCardEntity.getCollapseTexts().size() == 1) {
                    expandDesc1TextView.setText(bonusCardEntity.getCollapseTexts().get(0));
                    expandDesc2TextView.setText("");
                } else {
                    expandDesc1TextView.setText(bonusCardEntity.getCollapseTexts().get(0));
                    expandDesc2TextView.setText(bonusCardEntity.getCollapseTexts().get(1));
                }
            }
        }


        /**
         * 构建卡片的Logo
         */
        public CharSequence buildLotteryCardStyleText(int cardGroupType, LotteryCard bonusCardEntity) {
            // A null card gives an empty result and an empty lottery type gives "??". Group 1 goes
            // to builderValueSpanner; any other group shows the plain cash text.
            CharSequence charSeq = "";
            if (bonusCardEntity == null) {
                return charSeq;
            }

            if (TextUtils.isEmpty(bonusCardEntity.getLotteryType())) {
                return "??";
            }

            if (cardGroupType == 1) {
                return builderValueSpanner(bonusCardEntity.getCashText());
            } else {

                String cardLogo = bonusCardEntity.getCashText();
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                float scaleSize;

                // A null or empty cash text yields an empty builder, not "??"; text of five
                // characters or fewer gets no span.
                if (!StringUtils.isEmpty(cardLogo)) {
                    spannableStringBuilder.append(cardLogo);

                    if (cardLogo.length() > 5) {
                        // Longer text shrinks by a fifth per extra character, floored at half
                        // size: seven characters give 1 - 2/5 = 0.6, while eight give 0.4, which
                        // is raised to 0.5.
                        scaleSize = 1.0f - (cardLogo.length() - 5) / 5.0f;
                        if (scaleSize < 0.5f) {
                            scaleSize = 0.5f;
                        }
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(scaleSize), 0, cardLogo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                return spannableStringBuilder;
            }
        }


        /**
         * Starts from the currency string resource and bolds and shrinks its first character;
         * every later span offset adds 1 for that prefix, so the offsets assume the prefix is one
         * character long.
         */
        @NonNull
        private SpannableStringBuilder builderValueSpanner(String value) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mContext.getString(R.string.renminbi));
            //选出"￥"
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

            spannableStringBuilder.setSpan(boldSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置粗体
            spannableStringBuilder.setSpan(new RelativeSizeSpan(0.76f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小
            if (!StringUtils.isEmpty(value)) {
                spannableStringBuilder.append(value);
                if (value.contains(".")) {
                    int pointIndex = value.indexOf('.');
                    // Example: "1234.56" has its point at 4, so builder indices 1..5 ("1234") get
                    // 0.8 and 5..8 (".56") get 0.6; "12.5" has its point at 2, so only ".5" at
                    // 3..5 is shrunk.
                    if (pointIndex > 3) {   //整数部分超过三位进行缩放
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 1, pointIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小
                    }
                    spannableStringBuilder.setSpan(new RelativeSizeSpan(0.6f), pointIndex + 1, value.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小

                } else {
                    // Without a point, amounts longer than four characters are shrunk whole to
                    // 0.8; "12345" gets the span over builder indices 1..6.
                    if (value.length() > 4) {
                        spannableStringBuilder.setSpan(new RelativeSizeSpan(0.8f), 1, value.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置大小
                    }
                }
            }
            return spannableStringBuilder;
        }
    }
}
