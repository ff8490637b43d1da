/*
 * Fills a card from its first two sub-cards. The first supplies a colored percent, a description,
 * a bold title and up to three tags split from right2Txt. The second, when present, supplies a
 * round image, two optional bold text lines, a right title and content. Tapping the card logs an
 * event chosen by cardType and by login state. If the first sub-card's left3Txt equals a fixed
 * code, the tap passes its forward info to YuebaoSkipUtils with the parent view that the
 * constructor resolved. Otherwise it opens the forward info through H5AndNativeSkipManager.
 */
package com.belrofen.holder;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RoundImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.user.UserManager;
import com.belrofen.template.interfaces.IInvestProdsItemParentView;
import com.belrofen.utils.YuebaoSkipUtils;
import com.widget.CardTitleView;

public class ViewPointAndStrategyHolder extends TodayBaseHolder {

    @BindView(R.id.title_view)
    CardTitleView titleView;
    @BindView(R.id.percent)
    MiratiaTextView percent;
    @BindView(R.id.percent_desc)
    MiratiaTextView percentDesc;
    @BindView(R.id.title)
    MiratiaTextView title;
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int defaultColor;
    @BindView(R.id.left_image)
    RoundImageView leftImage;
    @BindView(R.id.left_desc1)
    MiratiaTextView leftDesc1;
    @BindView(R.id.left_desc2)
    MiratiaTextView leftDesc2;
    @BindView(R.id.right_title)
    MiratiaTextView rightTitle;
    @BindView(R.id.right_content)
    MiratiaTextView rightContent;
    @BindString(R.string.more)
    String moreStr;
    /**
     * A fixed array of three tag views in tag1, tag2, tag3 order. Its length caps how many tags
     * can be shown.
     */
    @BindViews({R.id.tag1, R.id.tag2, R.id.tag3})
    MiratiaTextView[] tags;

    /**
     * Resolved once from itemView's context when the holder is built, then reused for every click
     * that goes through YuebaoSkipUtils.
     */
    private IInvestProdsItemParentView parentFragment;

    public ViewPointAndStrategyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        TextPaint textPaint = title.getPaint();
        textPaint.setFakeBoldText(true);
        TextPaint textPaintleftDesc1 = leftDesc1.getPaint();
        textPaintleftDesc1.setFakeBoldText(true);
        TextPaint textPaintleftDesc2 = leftDesc2.getPaint();
        textPaintleftDesc2.setFakeBoldText(true);
        // This runs after ButterKnife.bind and the paint changes. It depends only on the context,
        // not on any card.
        parentFragment = YuebaoSkipUtils.initParentFragment(itemView.getContext());
    }

    @Override
    public void bindData(final CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);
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
        // The first sub-card is required for anything in the body to be set, and the second is
        // optional.
        if (!ListUtils.isEmpty(cardObj.subCards)) {
            final SubCardObj subCard1 = cardObj.subCards.get(0);
            percent.setText(TextStyleConvertUtils.generatePercentFormatStringWithColor(subCard1.left1Txt,
                    0.6666667f, deficitColor, gainColor, defaultColor));
            percentDesc.setText(subCard1.left2Txt);
            title.setText(subCard1.right1Txt);

            // reset tag container
            for(MiratiaTextView view : tags){
                view.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(subCard1.right2Txt)){
                // split takes a regex, so the pipes are escaped to match a literal "||". Example:
                // "A||B||C||D" gives four parts, size is min(4, 3) = 3, tags show A, B and C, and
                // D is dropped. With "A", only tag1 shows and the other two stay hidden from the
                // reset above.
                String[] tagStr = subCard1.right2Txt.split("\\|\\|");
                int size = Math.min(tagStr.length, tags.length);
                for(int i = 0 ; i< size; i++){
                    tags[i].setText(tagStr[i]);
                    tags[i].setVisibility(View.VISIBLE);
                }
            }


            if (subCard1.forwardInfo != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cardType 10 and cardType 8 each log their own event. Other types log
                        // nothing but still navigate.
                        if (cardObj.cardType == 10) {
                            UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_psfund");
                        }
                        if (cardObj.cardType == 8) {
                            // Login state is read at click time, so the logged event name follows
                            // the state when tapped, not when bound.
                            boolean isLogin = UserManager.getInstance().getUserInfo().isHasLogin();
                            String s = isLogin ? "clk_home_thviewponit" : "clk_home_n_thviewpoint";
                            UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", s, "id", "" + subCard1.subCardId);
                        }

                        // The literal is on the left, so a null left3Txt gives false.
                        boolean isYeb = "000198".equals(subCard1.left3Txt);
                        if (isYeb) {
                            YuebaoSkipUtils.yuebaoSkip(itemView.getContext(), subCard1.forwardInfo, parentFragment, false);
                        } else {
                            H5AndNativeSkipManager.getInstance().skipByInfo(subCard1.forwardInfo);
                        }
                    }
                });
            } else {
                // Removes a listener left by an earlier bind when this sub-card has no forward
                // target.
                itemView.setOnClickListener(null);
            }

            // The second sub-card fills the lower views only when there are two or more entries.
            // Entries past the second are ignored.
            if (cardObj.subCards.size() >= 2) {
                final SubCardObj subCard2 = cardObj.subCards.get(1);
                String iconImageUrl = subCard2.left1Txt;
                ImageLoaderProvider.imageLoader().displayImage(iconImageUrl, leftImage, ImageLoaderProvider.getInstance().getmLoadImageOptions());

                // Each descriptive line is hidden when its text is empty. That lets the other line
                // take the space, and avoids an empty bold line.
                if (TextUtils.isEmpty(subCard2.left2Txt)) {
                    leftDesc1.setVisibility(View.GONE);
                } else {
                    leftDesc1.setText(StringUtils.filterErrorEscape(subCard2.left2Txt));
                    leftDesc1.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(subCard2.left3Txt)) {
                    leftDesc2.setVisibility(View.GONE);
                } else {
                    leftDesc2.setText(StringUtils.filterErrorEscape(subCard2.left3Txt));
                    leftDesc2.setVisibility(View.VISIBLE);
                }

                rightTitle.setText(subCard2.right1Txt);
                rightContent.setText(subCard2.right2Txt);
            }
        }
    }
}
