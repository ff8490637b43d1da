/*
 * Renders one vertical recommendation page. bindData clears the container and applies optional
 * theme colors and the secondary title. It then calls addViewByData, which converts each
 * ViewCardItem into SingleProductData, adds a product row per item with dividers between rows, and
 * appends a bottom link view when the card has forward info. viewCard and parentCardCode are
 * stored first because convertData reads them to build each row's card code. getPageTitle reads
 * viewCard to label the tab.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCard;
import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thutils.api.ListUtils;
import com.belrofen.widget.SingleProductView;
import com.belrofen.widget.comprehenItem.theme.CardTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ComprehenVertiRecomItem extends BaseComprehenPageView {

    /**
     * Both views are filled by ButterKnife.bind in init, from the layout inflated just before it.
     */
    @BindView(R.id.tvTitle)
    MiratiaTextView tvTitle;
    @BindView(R.id.layoutContainer)
    LinearLayout layoutContainer;
    private ViewCard viewCard;
    private String parentCardCode;

    public ComprehenVertiRecomItem(Context context) {
        super(context);
        init(context);
    }

    public ComprehenVertiRecomItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ComprehenVertiRecomItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // Inflation must come before ButterKnife.bind, or the id lookups find nothing.
        inflate(context, com.miratia.client.launcher.ui.R.layout.layout_home_item_tpl_comprehen_vertirecom, this);
        setOrientation(VERTICAL);
        ButterKnife.bind(this, this);
    }

    @Override
    public void bindData(ViewCard viewCard, CardTheme cardTheme, String parentCardCode) {
        // The card is stored before the null check, so binding null still clears the old rows and
        // makes getPageTitle return an empty string.
        this.viewCard = viewCard;
        this.parentCardCode = parentCardCode;
        // Clearing first makes a rebind replace the old rows rather than append to them.
        if (layoutContainer.getChildCount() > 0) {
            layoutContainer.removeAllViews();
        }
        if (viewCard == null) {
            return;
        }
        // With a null theme, the title color and container background keep their layout values.
        if (cardTheme != null) {
            tvTitle.setTextColor(cardTheme.getSecendTitleTxtColorInt());
            layoutContainer.setBackgroundResource(cardTheme.getItemBgResId());
        }
        tvTitle.setText(viewCard.secondaryTitle);
        addViewByData(viewCard);
    }

    private void addViewByData(ViewCard viewCard) {
        if (!ListUtils.isEmpty(viewCard.viewCardItems)) {
            List<SingleProductData> datas = convertData(viewCard);
            for (int i = 0; i < datas.size(); i++) {
                SingleProductData data = datas.get(i);
                SingleProductView singleProductView = initSingleProductView();
                singleProductView.bindData(data);
                layoutContainer.addView(singleProductView);
                // Dividers go only between rows: 3 items give row, divider, row, divider, row.
                if (i < datas.size() - 1) {
                    layoutContainer.addView(initDividerView());

                }
            }
        }
        // The bottom view is added even when the item list is empty. It receives both the parent
        // card code and this card's code.
        if (viewCard.forwardInfo != null) {
            ComprehenItemBottomView comprehenItemBottomView = initBottomView();
            comprehenItemBottomView.bindData(viewCard.forwardInfo, parentCardCode,viewCard.cardCode);
            layoutContainer.addView(comprehenItemBottomView);
        }
    }

    private SingleProductView initSingleProductView() {
        SingleProductView singleProductView = new SingleProductView(getContext());
        Resources resources = getContext().getResources();
        // Each row is full width, with its height and equal left and right padding read from
        // dimension resources.
        singleProductView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_height)));
        int padding = resources.getDimensionPixelOffset(com.miratia.client.launcher.ui.R.dimen.singleproductview_padding);
        singleProductView.setPadding(padding, 0, padding, 0);
        return singleProductView;
    }

    private List<SingleProductData> convertData(ViewCard viewCard) {
        List<SingleProductData> datas = new ArrayList<>();
        for (ViewCardItem viewCardItem : viewCard.viewCardItems) {
            SingleProductData singleProductData = new SingleProductData();
            // Every row gets the same code, made from the parent code and the card code joined by
            // an underscore, for example "home" and "A1" give "home_A1".
            singleProductData.cardCode = this.viewCard == null ? null : (parentCardCode + "_" + this.viewCard.cardCode);
            singleProductData.id = viewCardItem.cardItemId + "";
            singleProductData.primaryTitle = viewCardItem.primaryTitle;
            singleProductData.secondaryTitle = viewCardItem.secondaryTitle;
            singleProductData.forwardInfo = viewCardItem.forwardInfo;
            // Each remaining field is read from extAttributes by key. A missing map or a missing
            // key leaves that field null.
            Map<String, String> map = viewCardItem.extAttributes;

            singleProductData.adsIcon = map == null ? null : map.get("adsIcon");
            singleProductData.bubbleIcon = map == null ? null : map.get("bubbleIcon");
            singleProductData.tags = map == null ? null : map.get("tags");
            singleProductData.fundCode = map == null ? null : map.get("fundCode");
            singleProductData.showIncreaseIcon = map == null ? null : map.get("showIncreaseIcon");
            singleProductData.increaseIcon = map == null ? null : map.get("increaseIcon");
            singleProductData.increaseTypeDesc = map == null ? null : map.get("increaseTypeDesc");
            singleProductData.increaseValue = map == null ? null : map.get("increaseValue");
            singleProductData.countDownText = map == null ? null : map.get("countDownText");
            datas.add(singleProductData);

        }

        return datas;
    }

    @Override
    public String getPageTitle() {
        // Returns an empty string until a non-null card has been bound.
        return viewCard == null ? "" : viewCard.primaryTitle;
    }

}
