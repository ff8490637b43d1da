/*
 * Binds a banner card row: an optional title bar, a horizontally paged banner and a square page
 * indicator. The constructor fixes the banner's style, aspect ratio and side margins. It also
 * installs an image loader that plays a looping Lottie animation or loads a static image,
 * depending on each item's iconAnimationType. bindData is skipped when the same BannerData object
 * arrives again. Otherwise it updates the titles, hides or sizes the indicator, sets click and
 * scroll listeners bound to the current item list, and then pushes that list to the banner.
 */
package com.belrofen.item;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.ui.R;
import com.miratia.client.thlaunchercomui.api.banner.ThBanner;
import com.miratia.client.thlaunchercomui.api.banner.listener.OnBannerListener;
import com.miratia.client.thlaunchercomui.api.banner.loader.ImageLoaderInterface;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.widget.HomeLottieView;
import com.belrofen.widget.ItemTitleView;
import com.belrofen.widget.SquarePagerIndicator;

import java.util.List;

public class BannerItemHolder extends HomeBaseHolder<BannerItemProvider.BannerData> {
    private View bannerRoot;
    private ItemTitleView itemTitle;
    private ThBanner<BannerItemProvider.BannerItemData> banner;
    private SquarePagerIndicator indicator;
    /**
     * The last BannerData that was bound, compared by reference to skip repeat binds.
     */
    private BannerItemProvider.BannerData data;

    public BannerItemHolder(View itemView) {
        super(itemView);

        bannerRoot = getView(R.id.banner_root);
        itemTitle = getView(R.id.item_title);
        banner = getView(R.id.banner);
        indicator = getView(R.id.indicator);
        banner.updateBannerStyle(0);
        // The banner height follows its width, so a 1080 px wide banner is about 232 px tall (1080
        // × 0.21492538).
        banner.setHeightRatio(0.21492538F);
        int margin= ViewCalculateUtils.getInstance().dip2px(context,10);
        // Lets neighbouring pages draw into the padding area instead of being clipped at it.
        banner.setClipToPadding(false);
        banner.setBannerImageMarginHorizontal(margin);
        // the loader creates Lottie views, so it is handed over through the raw type
        banner.setImageLoader((ImageLoaderInterface) new LottieBannerImageLoader<BannerItemProvider.BannerItemData>() {
            @Override
            protected BannerItemProvider.BannerItemData getImageUrlData(BannerItemProvider.BannerItemData data) {
                // Banner items are already BannerItemData, so the mapping hands back the same
                // object.
                return data;
            }
        });
    }

    @Override
    public void bindData(final BannerItemProvider.BannerData data) {
        // This is a reference check. A new BannerData with equal content still goes through the
        // full rebind, while the same object skips listeners and the banner update too.
        if (this.data == data) {
            return;
        }

        this.data = data;
        // This list is null when the source card had no items, because
        // BannerItemProvider.convertData leaves it unset.
        final List<BannerItemProvider.BannerItemData> datas = data.datas;
        //标题
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)) {
            // The title bar is hidden only when both titles are empty. If either is present, both
            // setters and the more link are applied.
            itemTitle.setVisibility(View.GONE);
        } else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }
        if (ListUtils.isEmpty(datas)) {
            bannerRoot.setVisibility(View.GONE);
        } else {
            bannerRoot.setVisibility(View.VISIBLE);
            // With one item the indicator is hidden. With 3 items it is shown and set to 3 pages.
            if (datas.size() == 1) {
                indicator.setVisibility(View.GONE);
            } else {
                indicator.setVisibility(View.VISIBLE);
                indicator.setPagerCount(datas.size());
            }

            // The listener captures this bind's list, so a click position indexes the items that
            // are shown now.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    final BannerItemProvider.BannerItemData bannerItem = datas.get(position);
                    UserEventAnalysis.onCommenEvent(context, "click", "clk_home_banner", "id", bannerItem.id);
                    H5AndNativeSkipManager.getInstance().skipByInfo(bannerItem.forwardInfo);
                }
            });

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The indicator follows the live scroll offset rather than only the settled
                    // page.
                    indicator.onPageScrolled(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Called after the listeners are installed, so the new pages come with the current
            // click and scroll handling.
            banner.update(datas);

        }
    }

    /**
     * A loader that creates Lottie-capable views. Subclasses map their data type T to a
     * BannerItemData.
     */
    public abstract class LottieBannerImageLoader<T> implements ImageLoaderInterface<LottieAnimationView,T>{
        @Override
        public void displayImage(Context context, T data, LottieAnimationView imageView) {
            BannerItemProvider.BannerItemData item =getImageUrlData(data);
            if(item!=null){
                // adsIcon is used either way. It is played as an animation URL when the type marks
                // a Lottie animation, and otherwise loaded as an image through Glide.
                if(LottieUtil.isLottileAni(item.iconAnimationType)){
                    imageView.setAnimationFromUrl(item.adsIcon);
                    imageView.setRepeatCount(LottieDrawable.INFINITE);
                    imageView.playAnimation();
                }else{
                    GlideProvider.getInstance().loadImage(context, imageView, item.adsIcon);
                }
            }

        }

        protected abstract BannerItemProvider.BannerItemData getImageUrlData(T data);

        @Override
        public HomeLottieView createImageView(Context context) {
            // Every created view loops forever, even before any animation is assigned.
            HomeLottieView view = new HomeLottieView(context);
            view.setRepeatCount(LottieDrawable.INFINITE);
            return view;
        }
    }
}
