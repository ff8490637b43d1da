/*
 * Renders one card item as a product row plus a recommendation text and an optional icon, and
 * reports exposure and click events for it. Each constructor inflates the layout into this
 * vertical LinearLayout and binds the annotated child views. bindData then fills them from a
 * ViewCardItem, converting it into SingleProductData for the product view, and installs a click
 * listener that logs the event and navigates by the item's forwardInfo. bindData stores
 * parentCardCode before convertData reads it, so that order matters.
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
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;
import com.belrofen.widget.SingleProductView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class THViewPointView extends LinearLayout {
    @BindView(R2.id.bottom_text)
    MiratiaTextView textView;
    @BindView(R2.id.bottom_image)
    ImageView imgView;
    @BindView(R2.id.product_view)
    SingleProductView singleProductView;

    /**
     * This is set on every bindData call, and convertData reads it to build the product's
     * cardCode.
     */
    private String parentCardCode;

    /**
     * Rebuilt on each non-null bind. The click listener reads this field when the click happens,
     * so it reports the id from the latest bind.
     */
    private List<ProviderExtraDataEntity> extraDataEntities;

    public THViewPointView(Context context) {
        super(context);
        init(context);
    }

    public THViewPointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public THViewPointView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    /**
     * All constructors share this setup. The layout is inflated with this view as its parent
     * before ButterKnife binds the fields, because the ids can only be found once the children
     * exist.
     */
    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, com.miratia.client.launcher.ui.R.layout.layout_thpoint, this);
        ButterKnife.bind(this, this);
    }

    public void bindData(final ViewCardItem data, String parentCardCode, String pos) {
        this.parentCardCode = parentCardCode;

        // A null item updates only parentCardCode and leaves views, listener and tracking data
        // from any earlier bind in place.
        if (data != null){

            singleProductView.bindData(convertData(data, pos));

            String text = HomePageUtils.getExtAttriValue(data, "recommendText");
            textView.setText(text);

            String icon = HomePageUtils.getExtAttriValue(data, "adsIcon");
            // Without an icon URL nothing is loaded, so the image view keeps whatever it showed
            // before.
            if(!StringUtils.isEmpty(icon)) {
                GlideProvider.getInstance().loadImage(getContext(), imgView, icon);
            }

            extraDataEntities = new ArrayList<>();
            extraDataEntities.add(new ProviderExtraDataEntity("id", data.cardItemId + ""));

            // The event id joins card code and position, so parentCardCode "home" and pos "3" give
            // "clk_home_3". The same id is used for both exposure and click.
            final String eventId = String.format("clk_%1$s", parentCardCode + "_" + pos);

            UserEventAnalysis.onExposureEvent(getContext(), THViewPointView.this, eventId, extraDataEntities);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", eventId, extraDataEntities);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            });
        }

    }

    private SingleProductData convertData(ViewCardItem data, String pos) {
        SingleProductData entity = new SingleProductData();

        // The card code takes the form "<parentCardCode>_<pos>", matching the part of the event id
        // after "clk_".
        entity.cardCode = (data == null ? null : parentCardCode + "_" + pos);
        entity.id = data.cardItemId + "";
        entity.primaryTitle = data.primaryTitle;
        entity.secondaryTitle = data.secondaryTitle;
        entity.forwardInfo = data.forwardInfo;
        // Each extra attribute is looked up by key and stays null when the map is missing or lacks
        // that key.
        Map<String, String> extraAttrMap = data.extAttributes;
        entity.adsIcon = (extraAttrMap == null ? null : extraAttrMap.get("adsIcon"));
        entity.bubbleIcon = (extraAttrMap == null ? null : extraAttrMap.get("bubbleIcon"));
        entity.tags = (extraAttrMap == null ? null : extraAttrMap.get("tags"));
        entity.fundCode = (extraAttrMap == null ? null : extraAttrMap.get("fundCode"));
        entity.showIncreaseIcon = (extraAttrMap == null ? null : extraAttrMap.get("showIncreaseIcon"));
        entity.increaseIcon = (extraAttrMap == null ? null : extraAttrMap.get("increaseIcon"));
        entity.increaseTypeDesc = (extraAttrMap == null ? null : extraAttrMap.get("increaseTypeDesc"));
        entity.increaseValue = (extraAttrMap == null ? null : extraAttrMap.get("increaseValue"));
        entity.countDownText = (extraAttrMap == null ? null : extraAttrMap.get("countDownText"));
        return entity;
    }
}
