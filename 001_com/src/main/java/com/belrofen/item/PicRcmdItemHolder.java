/*
 * Shows a card as a titled, horizontally scrolling strip of picture tiles. The constructor sets up
 * the RecyclerView once: a horizontal layout, spacing decoration, overscroll, an inner adapter and
 * a start-gravity snap helper. bindData sets or hides the title and replaces the adapter's data
 * with one SingleProductData per card item. The inner adapter draws each tile either as an
 * animation from a URL or as a Glide-loaded image, depending on iconAnimationType. Its click
 * handler logs an event and then follows the item's forward info.
 */
package com.belrofen.item;

import android.animation.ValueAnimator;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thlaunchercomui.api.recyclerview.easyrecyclerview.decoration.DividerDecoration;
import com.miratia.client.thlaunchercomui.api.snaphelper.GravitySnapHelper;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.belrofen.widget.HomeLottieView;
import com.belrofen.widget.ItemTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PicRcmdItemHolder extends HomeBaseHolder<ViewCard> {
    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.pic_rcmd_list)
    RecyclerView picRcmdList;
    /**
     * Created once per holder and reused across binds; bindData only swaps its data.
     */
    private final PicRcmdAdapter adapter;

    public PicRcmdItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // context is inherited from the base holder class, since this class does not declare it.
        picRcmdList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        picRcmdList.addItemDecoration(new DividerDecoration(0,
                ViewCalculateUtils.getInstance().dip2px(picRcmdList.getContext(), 10.0F)));
        OverScrollDecoratorHelper.setUpOverScroll(picRcmdList, 1);

        adapter = new PicRcmdAdapter();
        picRcmdList.setAdapter(adapter);
        new GravitySnapHelper(GravityCompat.START).attachToRecyclerView(picRcmdList);
    }

    @Override
    protected void bindData(ViewCard viewCard) {
        if (StringUtils.isEmpty(viewCard.primaryTitle) && StringUtils.isEmpty(viewCard.secondaryTitle)) {
            itemTitle.setVisibility(View.GONE);
        } else {
            itemTitle.setTitle(viewCard.primaryTitle);
            itemTitle.setSubTitle(viewCard.secondaryTitle);
            itemTitle.setMore(viewCard.cardCode, viewCard.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }

        // replaceData swaps the whole list, so tiles from a previously bound card do not remain.
        adapter.replaceData(convertData(viewCard));
    }

    private List<SingleProductData> convertData(ViewCard viewCard) {
        List<SingleProductData> data = new ArrayList<>();
        // viewCard.viewCardItems is iterated directly, so the card must carry a non-null list; an
        // empty list gives an empty strip.
        for (ViewCardItem item : viewCard.viewCardItems) {
            SingleProductData singleProductData = new SingleProductData();
            singleProductData.cardCode = viewCard.cardCode;
            singleProductData.cardCodeType = viewCard.cardCodeType;
            singleProductData.id = item.cardItemId + "";
            singleProductData.primaryTitle = item.primaryTitle;
            singleProductData.secondaryTitle = item.secondaryTitle;
            singleProductData.forwardInfo = item.forwardInfo;

            Map<String, String> attr = item.extAttributes;
            singleProductData.adsIcon = null == attr ? null : attr.get("adsIcon");
            singleProductData.bubbleIcon = null == attr ? null : attr.get("bubbleIcon");
            // Null when there is no attribute map; otherwise it is whatever
            // DataConvertUtils.stringToInt returns for the attribute's text.
            singleProductData.iconAnimationType = null == attr ? null : DataConvertUtils.stringToInt(attr.get("iconAnimationType"));

            data.add(singleProductData);
        }
        return data;
    }

    /**
     * Inner class, not static, so the click handler can reach the holder's context through
     * PicRcmdItemHolder.this.
     */
    class PicRcmdAdapter extends BaseQuickAdapter<SingleProductData, BaseViewHolder> {

        public PicRcmdAdapter() {
            super(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_pic_rcmd_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SingleProductData data) {
            HomeLottieView image = helper.getView(com.miratia.client.launcher.ui.R.id.image);
            // Set before any animation starts, so animated icons loop without end.
            image.setRepeatCount(ValueAnimator.INFINITE);
            // A recycled tile may still be playing an earlier item's animation; it is stopped
            // before the new icon is applied.
            if (image.isAnimating()) {
                image.cancelAnimation();
            }
            // Only types 1 and 2 take the animation path; null or any other value loads adsIcon as
            // a plain image.
            if (null != data.iconAnimationType && (1 == data.iconAnimationType || 2 == data.iconAnimationType)) {
                // An animated type with no URL goes through Glide like a static image, so the
                // tile does not keep an earlier icon.
                if (StringUtils.isEmpty(data.adsIcon)) {
                    GlideProvider.getInstance().loadImage(mContext, image, data.adsIcon);
                } else {
                    image.setAnimationFromUrl(data.adsIcon);
                    image.playAnimation();
                }
            } else {
                GlideProvider.getInstance().loadImage(mContext, image, data.adsIcon);
            }
            // Each bind sets a new listener on the recycled tile. data is final and captured, so a
            // click reports the item currently shown.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event name is built from the card code, e.g. card code "home" gives
                    // "clk_home", and the item id is passed under "id".
                    UserEventAnalysis.onCommenEvent(PicRcmdItemHolder.this.context, "click",
                            String.format("clk_%1$s", data.cardCode), "id", data.id);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            });
        }
    }
}
