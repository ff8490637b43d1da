/*
 * Displays one low-valuation row. It shows a chart image, an index name, a percentage label and a
 * segment bar derived from the valuationPercent attribute, plus an embedded product view built
 * from the same item by convertData. bindData also records an exposure event and sets a click
 * handler that logs a click and navigates by the item's forward info. A null item leaves the view
 * unchanged.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.app.local.SingleProductData;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.DataConvertUtils;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.widget.SingleProductView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 估值偏低图表item
 */
public class LowValueItem extends LinearLayout {

    @BindView(R2.id.img)
    ImageView img;
    @BindView(R.id.tvIndexName)
    MiratiaTextView tvIndexName;
    @BindView(R.id.tvValuePercent)
    MiratiaTextView tvValuePercent;
    @BindView(R.id.segmentBar)
    LowValueSegmentBar segmentBar;
    @BindView(R2.id.product_view)
    SingleProductView singleProductView;
    private List<ProviderExtraDataEntity> extraDataEntities;

    public LowValueItem(Context context) {
        super(context);
        init(context);
    }

    public LowValueItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LowValueItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The orientation is set before inflating so the inflated children stack vertically.
        setOrientation(VERTICAL);
        inflate(context, com.miratia.client.launcher.ui.R.layout.layout_lowvalue_item, this);
        ButterKnife.bind(this, this);
        tvIndexName.getPaint().setFakeBoldText(true);
    }

    public void bindData(final ViewCardItem data, String parentCardCode, String cardCode) {
        if (data != null) {
            String img = HomePageUtils.getExtAttriValue(data, "indexGraph");
            // The chart image URL comes from the indexGraph extension attribute.
            GlideProvider.getInstance().loadImage(getContext(), this.img, img);

            String indexName = HomePageUtils.getExtAttriValue(data, "indexName");
            tvIndexName.setText(indexName);

            String valuePercent = HomePageUtils.getExtAttriValue(data, "valuationPercent");
            // When the valuation percent is present, it is scaled by 100 and subtracted from 100
            // for the label. For example, "0.3" gives 30.0 and a level of 70, which is formatted
            // by getDecimalString and placed into the lowvalue_percent string. When it is empty,
            // the label and the bar are left unchanged.
            if (!StringUtils.isEmpty(valuePercent)) {
                double percentDouble = MathUtils.mul(DataConvertUtils.stringToDouble(valuePercent), 100);
                double levelDouble = MathUtils.sub(100, percentDouble);                 //100 减去估值百分比
                String level = MathUtils.getDecimalString(levelDouble);
                tvValuePercent.setText(getContext().getString(com.miratia.client.launcher.ui.R.string.lowvalue_percent, level));

                // The bar gets the scaled percent (30 in the example), not the level shown in the
                // label.
                segmentBar.setProgress((float) percentDouble);
            }

            // The embedded product view is filled from the same item, with the parent code and
            // card code passed along to form its card code.
            singleProductView.bindData(convertData(data,parentCardCode,cardCode));

            //埋点数据
            extraDataEntities = new ArrayList<>();
            extraDataEntities.add(new ProviderExtraDataEntity("id", data.cardItemId + ""));
            // The same "clk_" event id format as the other items, shared by the exposure and click
            // events.
            final String eventId = String.format("clk_%1$s", parentCardCode + "_" + cardCode);
            UserEventAnalysis.onExposureEvent(getContext(), this, eventId, extraDataEntities);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", eventId, extraDataEntities);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            });
        }
    }

    /**
     * The mapping matches the vertical recommendation item, except that primaryTitle comes from
     * the fundName attribute rather than the item's own primary title. The card code joins the
     * parent code and the card code with an underscore.
     */
    private SingleProductData convertData(ViewCardItem viewCardItem,String parentCardCode,String cardCode){
        SingleProductData singleProductData = new SingleProductData();
        singleProductData.cardCode = viewCardItem == null ? null : (parentCardCode + "_" + cardCode);
        singleProductData.id = viewCardItem.cardItemId + "";
        singleProductData.secondaryTitle = viewCardItem.secondaryTitle;
        singleProductData.forwardInfo = viewCardItem.forwardInfo;
        // A null extAttributes map leaves every attribute-based field null.
        Map<String, String> map = viewCardItem.extAttributes;
        singleProductData.primaryTitle = map == null ? null : map.get("fundName");
        singleProductData.adsIcon = map == null ? null : map.get("adsIcon");
        singleProductData.bubbleIcon = map == null ? null : map.get("bubbleIcon");
        singleProductData.tags = map == null ? null : map.get("tags");
        singleProductData.fundCode = map == null ? null : map.get("fundCode");
        singleProductData.showIncreaseIcon = map == null ? null : map.get("showIncreaseIcon");
        singleProductData.increaseIcon = map == null ? null : map.get("increaseIcon");
        singleProductData.increaseTypeDesc = map == null ? null : map.get("increaseTypeDesc");
        singleProductData.increaseValue = map == null ? null : map.get("increaseValue");
        singleProductData.countDownText = map == null ? null : map.get("countDownText");

        return singleProductData;
    }
}
