/*
 * Fills a card with a header and one image per sub-card inside imageContainer. The header's right
 * side shows one of two things: an icon loaded asynchronously from moreItem.iconUrl, or moreItem's
 * title as a text button. pendingIconUrl holds the icon URL most recently requested. A load
 * callback that arrives after the holder was bound to a different card compares against it and
 * does nothing. bindData grows or shrinks the container's children to match the sub-card count,
 * reusing views already there. It then loads each sub-card's left1Txt into its image and sets that
 * image's click target.
 */
package com.belrofen.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.miratia.app.ifinance.share.homepage.common.CardObj;
import com.miratia.app.ifinance.share.homepage.common.SubCardObj;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.widget.CardTitleView;

import java.util.ArrayList;

public class UnloginWelfareActivityHolder extends TodayBaseHolder {

    @BindView(R.id.title_view)
    CardTitleView titleView;
    @BindView(R.id.image_container)
    LinearLayout imageContainer;
    @BindString(R.string.more)
    String moreStr;

    /**
     * Holds the icon URL requested by the latest bindData, or null when the current card wants no
     * icon. Both load callbacks check it before touching the title view.
     */
    private String pendingIconUrl;

    public UnloginWelfareActivityHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final CardObj cardObj) {
        titleView.setTitle(cardObj.title);
        titleView.setSubTitle(cardObj.subTitle);
        if (cardObj.moreItem != null) {

            final String imgUrl = cardObj.moreItem.iconUrl;
            String text = cardObj.moreItem.title;

            // A non-empty icon URL empties text, so the text button is hidden further below and
            // only the icon can show.
            if (!TextUtils.isEmpty(imgUrl)) {
                text = "";
                pendingIconUrl = imgUrl;

                ImageLoaderProvider.imageLoader().loadImage(imgUrl, new ImageLoaderProvider.ImageLoadingAdapter() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Example: the holder is bound to card A with URL a, then to card B with
                        // URL b before a finishes. When a completes, pendingIconUrl is b, so the
                        // bitmap is dropped.
                        if (loadedImage != null && TextUtils.equals(imgUrl, pendingIconUrl)) {
                            ViewGroup.LayoutParams lp = titleView.getRightIconIv().getLayoutParams();
                            // The width keeps the bitmap's aspect ratio at a height of 24dp. A
                            // 96×48 bitmap gets a width of twice the pixel value of 24dp.
                            lp.width = (int) ((loadedImage.getWidth() * 1.0f / loadedImage.getHeight()) * ViewCalculateUtils.getInstance().dip2px(itemView.getContext(), 24f));
                            titleView.getRightIconIv().setImageBitmap(loadedImage);
                            titleView.setRightIconVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The icon is hidden only if this URL is still the current one, so a late
                        // failure cannot hide a newer card's icon.
                        super.onLoadingFailed(imageUri, view, failReason);

                        if (TextUtils.equals(imgUrl, pendingIconUrl)) {
                            titleView.setRightIconVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Clearing the URL makes any still-running load for an earlier card fail the
                // equality check, so its icon never appears here.
                pendingIconUrl = null;
                titleView.setRightIconVisibility(View.GONE);
            }

            // The listener is set even when text is empty. The following check hides the button in
            // that case.
            titleView.setRightButton(text, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_banner_more");
                    H5AndNativeSkipManager.getInstance().skipByInfo(cardObj.moreItem.forwardInfo);
                }
            });

            // text is empty in two cases: an icon URL was given, or moreItem.title is empty or
            // null.
            if(TextUtils.isEmpty(text)){
                titleView.hideRightButton();
            }

        } else {
            pendingIconUrl = null;
            titleView.setRightIconVisibility(View.GONE);
            titleView.hideRightButton();
        }

        // A null list is replaced in the passed CardObj itself, so size() below works. An empty
        // list removes every image view.
        if (cardObj.subCards == null) {
            cardObj.subCards = new ArrayList<>();
        }

        int childCount = imageContainer.getChildCount();
        int subcardCount = cardObj.subCards.size();
        // Example: 3 children and 1 sub-card remove indices 2 and 1, leaving index 0. Example: 2
        // children and 4 sub-cards append two new views.
        if (subcardCount < childCount) {
            // remove from the end so the remaining indices stay valid
            for (int i = childCount - 1; i >= subcardCount; i--) {
                imageContainer.removeViewAt(i);
            }

        } else {
            for (int i = 0; i < subcardCount - childCount; i++) {
                // The inflated layout's root is cast to RatioImageView and attached only by
                // addView, since the inflate call does not attach it to the container.
                RatioImageView imageView = (RatioImageView) inflater.inflate(R.layout.layout_unlogin_welfare_activity_item, imageContainer, false);
                imageView.setHeightRatio(0.312f);
                imageContainer.addView(imageView);
            }
        }

        for (int i = 0; i < cardObj.subCards.size(); i++) {
            final SubCardObj subCard = cardObj.subCards.get(i);
            // Child i exists because the container now has exactly one child per sub-card.
            RatioImageView image = (RatioImageView) imageContainer.getChildAt(i);
            String imageUrl = subCard.left1Txt;
            // displayImage runs even for an empty URL, and the view is then hidden.
            ImageLoaderProvider.imageLoader().displayImage(imageUrl, image, ImageLoaderProvider.getInstance().getmLoadImageOptions());
            if (TextUtils.isEmpty(imageUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
            }

            if (subCard.forwardInfo != null) {

                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserEventAnalysis.onCommenEvent(itemView.getContext(), "click", "clk_home_banner", "id", "" + subCard.subCardId);
                        H5AndNativeSkipManager.getInstance().skipByInfo(subCard.forwardInfo);
                    }
                });
            } else {
                // Removes a listener left from an earlier bind on this reused view.
                image.setOnClickListener(null);
            }
        }
    }
}
