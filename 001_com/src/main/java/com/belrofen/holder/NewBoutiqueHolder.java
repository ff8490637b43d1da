/*
 * Renders a single-product card. The header comes from the CardObj and the body from its first
 * sub-card: an icon image, a title, a description, up to three tags, a remaining-days line and a
 * progress bar whose width is a fraction taken from left2Txt. Each bind resets the tag visibility,
 * the days text and the click listener, so a recycled holder shows nothing left over from an
 * earlier card. ButterKnife fills the views in the constructor.
 */
package com.belrofen.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.widget.CardTitleView;

public class NewBoutiqueHolder extends TodayBaseHolder {

    @BindView(R.id.title_view)
    CardTitleView titleView;

    @BindView(R.id.boutique_icon)
    ImageView boutiqueIcon;
    @BindView(R.id.boutique_title)
    MiratiaTextView boutiqueTitle;
    @BindView(R.id.boutique_desc)
    MiratiaTextView boutiqueDesc;
    @BindView(R.id.boutique_state)
    MiratiaTextView boutiqueState;
    @BindView(R.id.boutique_remain_days)
    MiratiaTextView boutiqueRemainDays;
    @BindView(R.id.boutique_progress)
    View boutiqueProgress;
    @BindView(R.id.boutique_progress_layout)
    View boutiqueProgressLayout;

    /**
     * Fixed order tag1, tag2, tag3; slot i receives the i-th string split from right3Txt.
     */
    @BindViews({
            R.id.tag1,
            R.id.tag2,
            R.id.tag3
    })
    MiratiaTextView[] tags;

    @BindColor(R.color.primary_red)
    int redColor;

    @BindString(R.string.remain_days)
    String remainDays;


    public NewBoutiqueHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);

        if (!ListUtils.isEmpty(cardObj.subCards)) {

            final SubCardObj subCard = cardObj.subCards.get(0);
            ImageLoaderProvider.imageLoader().displayImage(subCard.left1Txt, boutiqueIcon, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            boutiqueTitle.setText(subCard.right1Txt);
            boutiqueDesc.setText(subCard.right2Txt);

            // All three tags are hidden first, so a card with fewer tags leaves the unused slots
            // hidden.
            for (MiratiaTextView tag : tags) {
                tag.setVisibility(View.GONE);
            }

            // tags are separated by "||"
            if (!TextUtils.isEmpty(subCard.right3Txt)) {
                // split takes a regex, so the pipes are escaped. "A||B||C||D" yields four parts,
                // and only three are shown because size is capped at tags.length. Trailing empty
                // parts are dropped, so "A||" yields just "A".
                String[] tagStr = subCard.right3Txt.split("\\|\\|");
                int size = Math.min(tagStr.length, tags.length);
                for (int i = 0; i < size; i++) {
                    tags[i].setText(tagStr[i]);
                    tags[i].setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(subCard.left3Txt)) {
                // remainDays is a format string filled with left3Txt, and that same text is then
                // coloured with redColor where it appears in the result.
                boutiqueRemainDays.setText(TextStyleConvertUtils.buildPartColorSpanText(String.format(remainDays, subCard.left3Txt),
                        subCard.left3Txt, redColor));
            } else {
                boutiqueRemainDays.setText("");
            }

            // progress width needs the measured width of its container
            itemView.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = boutiqueProgress.getLayoutParams();
                    // If the container is 300 px wide and getDecimalDouble returns 0.4, the bar
                    // gets 120 px; the int cast drops any fractional pixel.
                    layoutParams.width = (int)(boutiqueProgressLayout.getWidth() * MathUtils.getDecimalDouble(subCard.left2Txt));
                    boutiqueProgress.requestLayout();
                }
            });

            if (subCard.forwardInfo != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs the click; the sub-card id is appended to an empty string to turn
                        // it into text.
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_newfund", "id", subCard.subCardId + "");
                        H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                    }
                });
            } else {
                // Clearing the listener keeps a recycled holder from forwarding to an earlier
                // card's target.
                itemView.setOnClickListener(null);
            }

        }
    }

}
