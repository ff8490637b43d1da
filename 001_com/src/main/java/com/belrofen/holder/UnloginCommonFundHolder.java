/*
 * Fills a home-page card from a CardObj. The header gets the card's title, its subtitle and an
 * optional "more" button. The body shows the first sub-card's percent, percent description, title
 * and description. Tapping the card logs a click event. If the sub-card's left3Txt equals a fixed
 * code and the context is a TabLauncher, its forward info is handed to that launcher to hold.
 * Otherwise the forward info is opened at once through H5AndNativeSkipManager. The bound view,
 * color and string fields must be filled in the constructor before bindData can touch them.
 */
package com.belrofen.holder;

import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.android.phone.client.launcher.TabLauncher;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.widget.CardTitleView;

public class UnloginCommonFundHolder extends TodayBaseHolder {

    @BindView(R.id.percent)
    MiratiaTextView percent;
    @BindView(R.id.percent_desc)
    MiratiaTextView percentDesc;
    @BindView(R.id.title)
    MiratiaTextView title;
    @BindView(R.id.description)
    MiratiaTextView description;
    @BindView(R.id.title_view)
    CardTitleView titleView;
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int defaultColor;
    @BindString(R.string.more)
    String moreStr;

    public UnloginCommonFundHolder(View itemView) {
        super(itemView);
        // Fills every @BindView, @BindColor and @BindString field from itemView. This must come
        // before the next line, which reads title's paint and would otherwise hit a null field.
        ButterKnife.bind(this, itemView);
        title.getPaint().setFakeBoldText(true);
    }

    @Override
    public void bindData(final CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);
        // Without a moreItem, the right button is hidden. This stops a button set by an earlier
        // bindData call on this holder from staying on screen.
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
        // Drops any click listener from an earlier bind. A card whose first sub-card has no
        // forwardInfo, or whose sub-card list is empty, is then not clickable.
        itemView.setOnClickListener(null);
        // Only the first sub-card is read, and any further entries are ignored. When ListUtils
        // reports the list empty, the four text views are not set in this call.
        if (!ListUtils.isEmpty(cardObj.subCards)) {
            final SubCardObj subCard = cardObj.subCards.get(0);
            // The three bound colors and the fixed factor 0.6666667f are passed unchanged to
            // TextStyleConvertUtils, which builds the styled percent text from left1Txt.
            percent.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(subCard.left1Txt,
                    0.6666667f, deficitColor, gainColor, defaultColor));
            percentDesc.setText(subCard.left2Txt);
            title.setText(subCard.right1Txt);
            description.setText(subCard.right2Txt);

            if (subCard.forwardInfo != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_fundreco", "id", "" + subCard.subCardId);
                        // equals is called on the literal, so a null left3Txt gives false instead
                        // of throwing.
                        boolean isYeb = "000198".equals(subCard.left3Txt);
                        if(isYeb){
                            UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_yueb_1");
                            // When the context is not a TabLauncher, this branch only logs the two
                            // events and does not navigate.
                            if(itemView.getContext() instanceof TabLauncher){
                                ((TabLauncher)itemView.getContext()).setYuebaoPendingForwardInfo(subCard.forwardInfo);
                            }
                        }else{
                            H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                        }
                    }
                });
            }
        }
    }
}
