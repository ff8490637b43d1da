/*
 * Fills a home-page card for a logged-in new user from a CardObj. The header's title, subtitle and
 * optional "more" button come from the card itself, and the body shows only the first sub-card.
 * ButterKnife injects the views, colours and the "more" label in the constructor, so bindData must
 * run after construction. The first sub-card's left texts feed the percent block and its right
 * texts feed the title and descriptions. Its forwardInfo decides whether the whole item is
 * clickable and where a tap goes.
 */
package com.belrofen.holder;

import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.belrofen.template.interfaces.IInvestProdsItemParentView;
import com.belrofen.utils.YuebaoSkipUtils;
import com.widget.CardTitleView;

public class LoginNewUserRecommendHolder extends TodayBaseHolder {
    @BindView(R.id.percent)
    MiratiaTextView percent;
    @BindView(R.id.percent_desc)
    MiratiaTextView percentDesc;

    @BindView(R.id.title)
    MiratiaTextView title;
    @BindView(R.id.description_main)
    MiratiaTextView descriptionMain;

    @BindView(R.id.title_view)
    CardTitleView titleView;

    @BindView(R.id.description_small)
    MiratiaTextView descriptionSmall;

    /**
     * The loss, gain and default colours go to the percent formatter, and blueTextColor goes to
     * the cash-span helper; all are resolved when the holder binds.
     */
    @BindColor(R.color.blue_text)
    int blueTextColor;
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int defaultColor;

    @BindString(R.string.more)
    String moreStr;

    /**
     * Resolved once from the item's context and passed to YuebaoSkipUtils.yuebaoSkip whenever a
     * clicked sub-card takes that branch.
     */
    private IInvestProdsItemParentView parentFragment;

    public LoginNewUserRecommendHolder(View itemView) {
        super(itemView);
        // Binding must come before the bold-title call, since title is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this, itemView);
        title.getPaint().setFakeBoldText(true);
        parentFragment = YuebaoSkipUtils.initParentFragment(itemView.getContext());
    }

    @Override
    public void bindData(final CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);
        // When there is no moreItem the right button is hidden, so a recycled holder does not keep
        // an earlier card's button.
        if (cardObj.moreItem != null) {
            titleView.setRightButton(moreStr, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(cardObj.moreItem.forwardInfo);
                }
            });
        } else {
            titleView.hideRightButton();
        }

        // With a null or empty subCards list the body views keep whatever an earlier bind set.
        if (!ListUtils.isEmpty(cardObj.subCards)) {
            final SubCardObj subCard = cardObj.subCards.get(0);
            // Passes the fixed value 0.6666667f with the loss, gain and default colours; how they
            // are applied is up to TextStyleConvertUtils.
            percent.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(subCard.left1Txt, 0.6666667f, deficitColor,
                    gainColor, defaultColor));
            percentDesc.setText(subCard.left2Txt);
            title.setText(subCard.right1Txt);
            descriptionMain.setText(subCard.right2Txt);
            // An empty right3Txt sets the small line to GONE, so it takes no layout space, rather
            // than leaving a blank gap.
            if (StringUtils.isEmpty(subCard.right3Txt)) {
                descriptionSmall.setVisibility(View.GONE);
            } else {
                descriptionSmall.setVisibility(View.VISIBLE);
                descriptionSmall.setText(TextStyleConvertUtils.applyCashColorSpans(subCard.right3Txt, true, blueTextColor));
            }

            // Without forward info this bind clears any click listener left by an earlier bind.
            if (subCard.forwardInfo != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_newcust_fund");
                        // left3Txt is compared with a fixed code. A match routes through
                        // YuebaoSkipUtils with the cached parent view, and any other value goes to
                        // the generic skip manager. A null left3Txt cannot throw here, because
                        // equals is called on the literal.
                        boolean isYeb = "000198".equals(subCard.left3Txt);
                        if (isYeb) {
                            YuebaoSkipUtils.yuebaoSkip(itemView.getContext(), subCard.forwardInfo, parentFragment, false);
                        } else {
                            H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                        }
                    }
                });
            } else {
                itemView.setOnClickListener(null);
            }
        }
    }
}
