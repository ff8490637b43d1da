/*
 * Renders a hot-activity card: a title bar with an optional "more" icon or button, an image banner
 * of type 10 sub-cards and one bottom entry built from the first type 1 sub-card. bindData sets up
 * the title bar, picks the sub-cards, then calls bindBanner and bindBottomBtn. The "more" icon
 * loads asynchronously, and boundIconUrl records the URL of the latest bind so late callbacks for
 * an earlier card are ignored. Every click logs a user event and navigates through the sub-card's
 * forwardInfo.
 */
package com.belrofen.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.banner.ThBanner;
import com.miratia.client.thcommonui.api.banner.listener.OnBannerListener;
import com.miratia.client.thcommonui.api.banner.loader.ThBannerImageLoader;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.widget.CardTitleView;

import java.util.ArrayList;
import java.util.List;

public class LoginHotActivityHolder extends TodayBaseHolder {
    @BindView(R.id.hot_activity_banner)
    ThBanner<SubCardObj> hotActivityBanner;
    @BindView(R.id.activity_icon)
    ImageView activityIcon;
    @BindView(R.id.activity_title)
    MiratiaTextView activityTitle;
    @BindView(R.id.title_view)
    CardTitleView titleView;
    @BindView(R.id.bottom_btn)
    View bottomBtn;
    @BindString(R.string.more)
    String moreStr;
    /**
     * URL the title icon was last requested for; null when the current card has none.
     */
    private String boundIconUrl;

    public LoginHotActivityHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The banner loads each item's image from its sub-card's left1Txt.
        hotActivityBanner.setImageLoader(new ThBannerImageLoader<SubCardObj>() {

            @Override
            protected String getImageUrl(SubCardObj obj) {
                return obj.left1Txt;
            }
        });
        // The banner is started once here; later binds only replace its data through update.
        hotActivityBanner.start();
    }

    @Override
    public void bindData(final CardObj obj) {
        titleView.setTitle(obj.title);
        titleView.setSubTitle(obj.subTitle);
        // Cleared before anything else so a pending icon load from an earlier card cannot touch
        // this one.
        boundIconUrl = null;
        if (obj.moreItem != null) {
            final String iconUrl = obj.moreItem.iconUrl;
            String title = obj.moreItem.title;
            if (!TextUtils.isEmpty(iconUrl)) {
                boundIconUrl = iconUrl;
                ImageLoaderProvider.imageLoader().loadImage(iconUrl, new ImageLoaderProvider.ImageLoadingAdapter() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Applies the bitmap only if this URL is still the bound one, otherwise a
                        // slow load would show an old card's icon.
                        if (loadedImage != null && iconUrl.equals(boundIconUrl)) {
                            ViewGroup.LayoutParams params = titleView.getRightIconIv().getLayoutParams();
                            // The icon keeps the bitmap's aspect ratio at a height of 24dp; e.g. a
                            // 200x100 bitmap with dip2px returning 72 gives a width of 144.
                            params.width = (int) (1.0f * loadedImage.getWidth() / loadedImage.getHeight() * ViewCalculateUtils.getInstance().dip2px(itemView.getContext(), 24));
                            titleView.getRightIconIv().setImageBitmap(loadedImage);
                            titleView.setRightIconVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        super.onLoadingFailed(imageUri, view, failReason);
                        if (iconUrl.equals(boundIconUrl)) {
                            titleView.setRightIconVisibility(View.GONE);
                        }
                    }
                });
                // An icon replaces the text button: title is cleared, so the right button is
                // hidden below while its listener is still set.
                title = "";
            } else {
                titleView.setRightIconVisibility(View.GONE);
            }
            // The click reads obj.moreItem when clicked, so it navigates through the card that was
            // bound.
            titleView.setRightButton(title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_banner_more");
                    H5AndNativeSkipManager.getInstance().skipByInfo(obj.moreItem.forwardInfo);
                }
            });
            if (TextUtils.isEmpty(title)) {
                titleView.hideRightButton();
            }
        } else {
            titleView.setRightIconVisibility(View.GONE);
            titleView.hideRightButton();
        }
        // A null list is replaced on the card object itself so both loops below can iterate.
        if (obj.subCards == null) {
            obj.subCards = new ArrayList<>();
        }
        final List<SubCardObj> bannerSubCards = new ArrayList<>();
        SubCardObj textSubCard = null;
        // Every type 10 sub-card goes to the banner in list order, while only the first type 1
        // sub-card is used for the bottom entry.
        for (SubCardObj subCard : obj.subCards) {
            if (subCard.subCardType == 10) {
                bannerSubCards.add(subCard);
            }
        }
        for (SubCardObj subCard : obj.subCards) {
            if (subCard.subCardType == 1) {
                textSubCard = subCard;
                break;
            }
        }
        bindBanner(bannerSubCards);
        bindBottomBtn(textSubCard);
    }


    private void bindBanner(final List<SubCardObj> bannerSubCards) {
        // With no banner items the banner is hidden and the bottom padding removed; otherwise 10dp
        // of bottom padding is added.
        if (ListUtils.isEmpty(bannerSubCards)) {
            hotActivityBanner.setVisibility(View.GONE);
            itemView.setPadding(0,0,0,0);
        } else {
            itemView.setPadding(0,0,0,ViewCalculateUtils.getInstance().dip2px(itemView.getContext(), 10));
            titleView.setVisibility(View.VISIBLE);
            hotActivityBanner.setVisibility(View.VISIBLE);
            // The listener closes over this bind's list, so the banner position indexes the same
            // list that was passed to update.
            hotActivityBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    SubCardObj subCardObj = bannerSubCards.get(position);
                    UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_banner", "id", subCardObj.subCardId + "");

                    H5AndNativeSkipManager.getInstance().skipByInfo(subCardObj.forwardInfo);
                }
            });
            hotActivityBanner.update(bannerSubCards);
        }
    }

    private void bindBottomBtn(final SubCardObj subCard) {
        if (subCard == null) {
            bottomBtn.setVisibility(View.GONE);
        } else {
            bottomBtn.setVisibility(View.VISIBLE);
            // left1Txt is used as the icon URL, as in the banner.
            ImageLoaderProvider.imageLoader().displayImage(subCard.left1Txt,activityIcon,ImageLoaderProvider.getInstance().getmLoadImageOptions());
            activityTitle.setText(subCard.right1Txt);
            if (subCard.forwardInfo != null) {
                bottomBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_usertask", "id", subCard.subCardId + "");
                        H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                    }
                });
            } else {
                // Clearing the listener stops a reused holder from navigating with an earlier
                // card's sub-card.
                bottomBtn.setOnClickListener(null);
            }
        }
    }


}
