/*
 * Renders a recommendation card as an optional title bar over a horizontally scrolling strip of
 * image tiles. The constructor sets up the RecyclerView once: a horizontal LinearLayoutManager, an
 * over-scroll effect, a SceneRcmdAdapter, and a PagerSnapHelper so that a fling settles on a
 * single tile. bindData is called by SceneRcmdItemProvider; it sets or hides the title and
 * replaces the adapter's contents with tiles built from the ViewCard items. Each tile shows either
 * a static image or an animation, plus an optional bubble badge, reports an exposure event, and
 * opens the item's forward target when clicked.
 */
package com.belrofen.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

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
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.LottieUtil;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.widget.HomeLottieView;
import com.belrofen.widget.ItemTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneRcmdItemHolder extends HomeBaseHolder<ViewCard>{

    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;
    @BindView(R2.id.scene_rcmd_list)
    RecyclerView sceneRcmdList;
    /**
     * Created once per holder and reused on every bind; only its data list changes.
     */
    private final SceneRcmdAdapter adapter;

    public SceneRcmdItemHolder(View root) {
        super(root);
        ButterKnife.bind(this, root);
        sceneRcmdList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // 1: horizontal over-scroll
        OverScrollDecoratorHelper.setUpOverScroll(sceneRcmdList, 1);
        adapter = new SceneRcmdAdapter();
        sceneRcmdList.setAdapter(adapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(sceneRcmdList);
    }

    @Override
    protected void bindData(ViewCard data) {
        // The title bar is hidden only when both titles are empty; otherwise both are set, even if
        // one of them is empty.
        if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)){
            itemTitle.setVisibility(View.GONE);
        }else {
            itemTitle.setTitle(data.primaryTitle);
            itemTitle.setSubTitle(data.secondaryTitle);
            itemTitle.setMore(data.cardCode, data.forwardInfo);
            itemTitle.setVisibility(View.VISIBLE);
        }

        // replaceData swaps in the whole new list, so tiles from a previous card do not linger
        // when the holder is reused.
        adapter.replaceData(convertData(data));
    }

    /**
     * Per-item titles are not copied, because convert reads only images and ids. What is taken is
     * the ids, forwardInfo, and the adsIcon, bubbleIcon and iconAnimationType attributes. A
     * missing extAttributes map leaves both icons null and passes null to stringToInt.
     */
    private List<SingleProductData> convertData(ViewCard viewCard) {
        List<SingleProductData> datas = new ArrayList<>();
        for (ViewCardItem viewCardItem : viewCard.viewCardItems){
            SingleProductData productData = new SingleProductData();
            productData.cardCode = viewCard.cardCode;
            productData.cardCodeType = viewCard.cardCodeType;
            productData.id = viewCardItem.cardItemId + "";
            productData.forwardInfo = viewCardItem.forwardInfo;
            Map<String,String> extAttriutes = viewCardItem.extAttributes;
            productData.adsIcon = extAttriutes == null ? null : extAttriutes.get("adsIcon");
            productData.bubbleIcon = extAttriutes == null ? null : extAttriutes.get("bubbleIcon");
            productData.iconAnimationType = DataConvertUtils.stringToInt(extAttriutes == null ? null : extAttriutes.get("iconAnimationType"));
            datas.add(productData);
        }
        return datas;
    }

    class SceneRcmdAdapter extends BaseQuickAdapter<SingleProductData, BaseViewHolder> {

        public SceneRcmdAdapter() {
            super(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_scene_rcmd_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, final SingleProductData item) {
            // The same imageView serves both static and animated icons. That is why the scale type
            // is set on every bind: it replaces whatever a recycled tile used before.
            HomeLottieView imageView = helper.getView(com.miratia.client.launcher.ui.R.id.image);
            ImageView tagIcon = helper.getView(com.miratia.client.launcher.ui.R.id.tag_img);

            // iconAnimationType is turned back into a String for this check. A static image is
            // stretched to fill the view, while an animation is centred and loaded from the same
            // adsIcon URL.
            if (!LottieUtil.isLottileAni(String.valueOf(item.iconAnimationType))){
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideProvider.getInstance().loadImage(mContext, imageView, item.adsIcon);
            }else {
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // A repeat count of -1 keeps the animation looping instead of stopping after one
                // play.
                imageView.setRepeatCount(-1);
                imageView.setAnimationFromUrl(item.adsIcon);
                imageView.playAnimation();
            }

            // An empty bubbleIcon hides the badge, and a non-empty one makes it visible again on a
            // recycled tile that had hidden it.
            if (StringUtils.isEmpty(item.bubbleIcon)){
                tagIcon.setVisibility(View.GONE);
            }else {
                GlideProvider.getInstance().loadImage(mContext, tagIcon,item.bubbleIcon);
                tagIcon.setVisibility(View.VISIBLE);
            }

            // A new listener is set on each bind and replaces the old one, so a recycled tile
            // reports and navigates for its current item. For a cardCode of "A1" the event code is
            // "clk_A1".
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(context, "click", String.format("clk_%1$s", item.cardCode), "id", item.id);
                    H5AndNativeSkipManager.getInstance().skipByInfo(item.forwardInfo);
                }
            });
            String specialCode = String.format("clk_%1$s", item.cardCode);
            // Runs on every convert, meaning each time a tile is bound, and uses the same clk_
            // code as the click event.
            UserEventAnalysis.onExposureEvent(context, imageView, specialCode, "id", item.id);
        }
    }
}
