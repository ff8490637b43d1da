/*
 * Fills a three-slot introduction card. Each slot gets an icon, title and description from the
 * matching sub-card, and tapping a slot logs the click and opens a FeatureDetailMaskFragment for
 * that sub-card. The four view arrays are parallel: index i in each belongs to slot i and to
 * sub-card i. The dialog is shown only when the item's context is a FragmentActivity and no
 * fragment is found under the dialog class's simple name.
 */
package com.belrofen.holder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.ui.FeatureDetailMaskFragment;

public class UnloginAdsHolder extends TodayBaseHolder {

    @BindViews({
            R.id.icon1,
            R.id.icon2,
            R.id.icon3})
    ImageView[] icons;
    @BindViews({
            R.id.title1,
            R.id.title2,
            R.id.title3})
    MiratiaTextView[] titles;
    @BindViews({
            R.id.desc1,
            R.id.desc2,
            R.id.desc3})
    MiratiaTextView[] descs;
    @BindViews({
            R.id.layout_item1,
            R.id.layout_item2,
            R.id.layout_item3})
    View[] layoutItems;

    public UnloginAdsHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(CardObj cardObj) {
        // With null, empty or fewer than three sub-cards nothing is bound and the views keep their
        // earlier state; a fourth sub-card or later is ignored.
        if (!ListUtils.isEmpty(cardObj.subCards) && cardObj.subCards.size() >= 3) {
            for (int i = 0; i < 3; i++) {
                final SubCardObj item = cardObj.subCards.get(i);
                final String imageUrl = item.left1Txt;
                ImageLoaderProvider.imageLoader().displayImage(imageUrl, icons[i], ImageLoaderProvider.getInstance().getmLoadImageOptions());
                titles[i].setText(item.left2Txt);
                descs[i].setText(item.left3Txt);
                // Each listener captures its own final item, so a tap uses the sub-card bound to
                // that slot in this bind.
                layoutItems[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_intro", "id", item.subCardId + "");
                        showFeatureMask(item);
                    }
                });
            }
        }
    }

    private void showFeatureMask(SubCardObj subCardObj) {
        FeatureDetailMaskFragment featureDetailMaskFragment = FeatureDetailMaskFragment.newInstance(subCardObj);
        // Any other kind of context skips the dialog silently.
        if (itemView.getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) itemView.getContext();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // If the manager already holds a fragment under the dialog class's simple name, no new
            // dialog is shown.
            Fragment oldDialog = fragmentManager.findFragmentByTag(FeatureDetailMaskFragment.class.getSimpleName());
            if (oldDialog == null) {
                featureDetailMaskFragment.show(fragmentManager);
            }
        }
    }

}
