/*
 * Shows a card as an optional title bar above a horizontally scrolling list of products. The
 * constructor sets up the list once, with a horizontal layout manager, overscroll bounce, one
 * adapter and start-aligned snapping; bindData then only swaps data into that adapter. A new
 * ViewCard instance is converted item by item into SingleProductData objects, each of which a
 * product view renders. Binding the same instance again does nothing.
 */
package com.belrofen.item;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.thcommonui.api.overscroll.OverScrollDecoratorHelper;
import com.miratia.client.thcommonui.api.template.HoriRcmdSingleView;
import com.miratia.client.thlaunchercomui.api.snaphelper.GravitySnapHelper;
import com.miratia.client.thutils.api.StringUtils;
import com.belrofen.widget.ItemTitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description: 横向推荐
 */
public class HoriRcmdItemHolder extends HomeBaseHolder<ViewCard> {
    @BindView(R2.id.item_title)
    ItemTitleView itemTitle;

    @BindView(R2.id.hori_rcmd_list)
    RecyclerView horiRcmdList;

    /**
     * Last card bound, compared by reference; a new instance with equal content is always rebound.
     */
    private ViewCard data;
    /**
     * Created once per holder and reused across binds, so a rebind replaces its list rather than
     * making a new adapter.
     */
    private final HoriRcmdAdapter adapter;

    public HoriRcmdItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        horiRcmdList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        //默认滑动到边界可以回弹
        OverScrollDecoratorHelper.setUpOverScroll(horiRcmdList, 1);

        adapter = new HoriRcmdAdapter();
        horiRcmdList.setAdapter(adapter);
        //默认对齐
        GravitySnapHelper gravitySnapHelper = new GravitySnapHelper(Gravity.START);
        gravitySnapHelper.attachToRecyclerView(horiRcmdList);
    }

    @Override
    protected void bindData(ViewCard data) {
        if (this.data != data) {
            this.data = data;
            // The title bar is hidden only when both titles are empty.
            if (StringUtils.isEmpty(data.primaryTitle) && StringUtils.isEmpty(data.secondaryTitle)) {
                itemTitle.setVisibility(View.GONE);
            } else {
                itemTitle.setTitle(data.primaryTitle);
                itemTitle.setSubTitle(data.secondaryTitle);
                itemTitle.setMore(data.cardCode, data.forwardInfo);
                itemTitle.setVisibility(View.VISIBLE);
            }
            // replaceData swaps the adapter's whole list, so no product from the previous card
            // remains.
            adapter.replaceData(convertData(data));
        }
    }

    /**
     * viewCardItems must be non-null; an empty list gives an empty product list. Unlike the
     * conversion in CPositionItemProvider, productCode is not copied.
     */
    private List<SingleProductData> convertData(ViewCard data) {
        List<SingleProductData> sData = new ArrayList<>();
        for (ViewCardItem item : data.viewCardItems) {
            SingleProductData vData = new SingleProductData();
            vData.cardCode = data.cardCode;
            vData.cardCodeType = data.cardCodeType;
            // cardItemId becomes text by concatenation; for example, 1024 becomes "1024".
            vData.id = "" + item.cardItemId;
            vData.primaryTitle = item.primaryTitle;
            /** 副标题类型 **/
            vData.secondaryTitle = item.secondaryTitle;
            /** 点击跳转 **/
            vData.forwardInfo = item.forwardInfo;
            // Every attribute below is null when this map is null, and also when it lacks the key.
            Map<String, String> attributes = item.extAttributes;
            /** 按钮文字 **/
            vData.buttonText = null == attributes ? null : attributes.get("buttonText");
            /** 角标 **/
            vData.cornerMark = null == attributes ? null : attributes.get("cornerMark");
            /** 气泡图片地址 **/
            vData.bubbleIcon = null == attributes ? null : attributes.get("bubbleIcon");
            /** 涨幅类型描述 **/
            vData.increaseTypeDesc = null == attributes ? null : attributes.get("increaseTypeDesc");
            /** 是否显示涨跌图标 **/
            vData.showIncreaseIcon = null == attributes ? null : attributes.get("showIncreaseIcon");
            /** 涨跌图标地址 **/
            vData.increaseIcon = null == attributes ? null : attributes.get("increaseIcon");
            /** 基金代码 **/
            vData.fundCode = null == attributes ? null : attributes.get("fundCode");
            /** 涨幅值 **/
            vData.increaseValue = null == attributes ? null : attributes.get("increaseValue");
            /** 标签 **/
            vData.tags = null == attributes ? null : attributes.get("tags");

            sData.add(vData);
        }

        return sData;
    }

    /**
     * Adapter over the converted products: each row inflates the child layout and passes its
     * product to the HoriRcmdSingleView inside it.
     */
    class HoriRcmdAdapter extends BaseQuickAdapter<SingleProductData, BaseViewHolder> {

        public HoriRcmdAdapter() {
            super(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_hroi_rcmd_child);
        }

        @Override
        protected void convert(BaseViewHolder helper, SingleProductData item) {
            HoriRcmdSingleView view = helper.getView(com.miratia.client.launcher.ui.R.id.product_view);
            view.bindData(item);
        }
    }
}
