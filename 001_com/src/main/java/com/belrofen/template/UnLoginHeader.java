/*
 * Header view shown before login: it inflates a layout with a login button and three feature
 * items, and fills those items from a card. The constructors all funnel into init, which inflates
 * and binds the view arrays, so bindData can only work after construction. bindData copies the
 * first three sub-cards into the items by index and gives each item a click handler. A
 * login-button click logs an event and opens login. An item click logs the sub-card id and
 * overlays FeatureDetailMaskFragment for that sub-card.
 */
package com.belrofen.template;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.UserLoginSkipInterface;
import com.miratia.client.launcher.R;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.ui.FeatureDetailMaskFragment;

public class UnLoginHeader extends LinearLayout {

    @BindViews({R.id.icon1, R.id.icon2, R.id.icon3})
    ImageView[] icons;

    @BindViews({R.id.title1, R.id.title2, R.id.title3})
    MiratiaTextView[] titles;

    @BindViews({R.id.desc1, R.id.desc2, R.id.desc3})
    MiratiaTextView[] descs;

    @BindViews({R.id.layout_item1, R.id.layout_item2, R.id.layout_item3})
    View[] layoutItems;

    @BindView(R.id.feature_item_container)
    LinearLayout featureItemContainer;

    public UnLoginHeader(Context context) {
        this(context, null);
    }

    public UnLoginHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnLoginHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated with this view as its parent and attached, so binding to this
     * afterwards finds the icon, title, desc and item ids inside this header.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_unlogin_header, this, true);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.login_btn)
    public void onLoginBtnClicked() {
        UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_loginbtn");
        UserLoginSkipInterface.toUserLoginBundle("100000001", 0);
    }


    /**
     * Does nothing when the card is null or has fewer than three sub-cards, so the views keep
     * their previous content; with five sub-cards only indices 0 to 2 are shown.
     */
    public void bindData(CardObj cardObj) {
        if (cardObj == null || ListUtils.isEmpty(cardObj.subCards) || cardObj.subCards.size() < 3)
            return;
        for (int i = 0; i < 3; i++) {
            final SubCardObj item = cardObj.subCards.get(i);
            // Each sub-card's left1Txt is its icon URL, left2Txt its title and left3Txt its
            // description, matched to views by the same index i.
            String imageUrl = item.left1Txt;
            ImageLoaderProvider.imageLoader().displayImage(imageUrl, icons[i], ImageLoaderProvider.getInstance().getmLoadImageOptions());
            titles[i].setText(item.left2Txt);
            descs[i].setText(item.left3Txt);
            // Each call replaces the item's listener, so rebinding with a new card makes clicks
            // report and show the new sub-card captured here.
            layoutItems[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", "clk_home_intro", "id", "" + item.subCardId);
                    showFeatureMask(item);
                }
            });
        }
    }

    /**
     * The overlay is only loaded over android.R.id.content when the context is a
     * ThBaseSupportActivity; any other context silently shows nothing.
     */
    private void showFeatureMask(SubCardObj subCardObj) {
        FeatureDetailMaskFragment featureDetailMaskFragment = FeatureDetailMaskFragment.newInstance(subCardObj);
        if (getContext() instanceof ThBaseSupportActivity) {
            ((ThBaseSupportActivity) getContext()).loadRootFragment(android.R.id.content, featureDetailMaskFragment, true, true);
        }
    }
}
