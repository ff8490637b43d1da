/*
 * A recommendation card view that inflates its own layout, binds its child views, and fills them
 * from a SingleProductData in bindData. The same object is kept in a field, so a later tap on the
 * card can log a click event and open its forward target. Until bindData has supplied data with
 * forwardInfo, taps do nothing. The increase is shown either as an image or as a rate with a
 * description, and at most two tags are shown.
 */
package com.miratia.client.thcommonui.api.template;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.local.SingleProductData;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.R2;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

public class HoriRcmdSingleView extends RelativeLayout {

    private SingleProductData data;

    public HoriRcmdSingleView(Context context) {
        this(context, null, 0);
    }

    public HoriRcmdSingleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HoriRcmdSingleView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init();
    }

    private void init() {
        // The layout is attached directly to this view, so the ids that ButterKnife looks up on
        // the next line must exist in it.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_item_elmt_hori_rcmd_single, this, true);
        ButterKnife.bind(this, HoriRcmdSingleView.this);
        mainTitle.getPaint().setFakeBoldText(true);
        // Sets the smallest size the auto-size title may shrink to, converting 12dp to pixels for
        // the current density.
        mainTitle.setMinTextSize(ViewCalculateUtils.getInstance().dip2px(getContext(), 12));
        setOnClickListener(new OnClickListener() {
            @Override public void onClick(View view) {
                // Taps before bindData, or on a card with no forward target, are ignored and not
                // logged.
                if (data == null || data.forwardInfo == null) {
                    return;
                }
                // The event name is built from the card's code type; for example, cardCodeType
                // "abc" gives "clk_abc". The item id is sent along with it.
                UserEventAnalysis.onCommenEvent(getContext(), "click", String.format("clk_%1$s", data.cardCodeType), "id", data.id);
                H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
            }
        });
    }

    @BindView(R2.id.top_title) MiratiaTextView topTitle;
    @BindView(R2.id.main_title) AutoSizeTextView mainTitle;
    @BindView(R2.id.main_rate) MiratiaTextView mainRate;
    @BindView(R2.id.main_rate_desc) MiratiaTextView mainRateDesc;
    @BindView(R2.id.main_image) ImageView mainImage;
    @BindView(R2.id.tag_img) ImageView tagImg;
    @BindView(R2.id.tags_container) TagsContainerView tagsContainer;

    /**
     * Expects a non-null data object, since its fields are read without a check. Calling this
     * again on a reused view overwrites every text and visibility and replaces the tags.
     */
    public void bindData(SingleProductData data) {
        this.data = data;

        mainTitle.setText(data.primaryTitle);
        topTitle.setText(data.secondaryTitle);

        // When there is no bubble icon, the tag image is hidden so an old icon does not stay on a
        // reused view.
        if (StringUtils.isEmpty(data.bubbleIcon)) {
            tagImg.setVisibility(GONE);
        } else {
            GlideProvider.getInstance().loadImage(getContext(), tagImg, data.bubbleIcon);
            tagImg.setVisibility(VISIBLE);
        }

        // "1" means the increase is shown as an icon instead of a rate text
        if ("1".equals(data.showIncreaseIcon)) {
            GlideProvider.getInstance().loadImage(getContext(), mainImage, data.increaseIcon);
            mainRate.setVisibility(GONE);
            mainRateDesc.setVisibility(GONE);
            mainImage.setVisibility(VISIBLE);
        } else {
            // The increase value is formatted as a percentage string, with 0.6666667f (about two
            // thirds) passed as the size factor for the percent part.
            mainRate.setText(TextStyleConvertUtils.generatePercentFormatStringChangePercentSize(data.increaseValue, 0.6666667f));
            mainRateDesc.setText(data.increaseTypeDesc);

            mainRate.setVisibility(VISIBLE);
            mainRateDesc.setVisibility(VISIBLE);
            mainImage.setVisibility(GONE);
        }

        if (!StringUtils.isEmpty(data.tags)) {
            // The tag string is split by StringUtils.getTags, and at most 2 of the tags are
            // displayed.
            tagsContainer.addTags(2, StringUtils.getTags(data.tags));
            tagsContainer.setVisibility(VISIBLE);
        } else {
            tagsContainer.setVisibility(GONE);
        }

    }

    public MiratiaTextView getTopTitle() {
        return topTitle;
    }
}
