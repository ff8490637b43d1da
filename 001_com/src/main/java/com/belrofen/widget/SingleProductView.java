/*
 * Shows one product card. The left block holds either an increase icon or a percent value with its
 * description. The right block holds the title plus either a subtitle or tags, and optional corner
 * and bubble tags can also appear. bindData sets each block's visibility from the data and
 * attaches an exposure event and a click handler that logs the click and forwards by forwardInfo;
 * both events share one id and extras list.
 */
package com.belrofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.local.SingleProductData;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.AutoSizeTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

import java.util.ArrayList;
import java.util.List;

public class SingleProductView extends RelativeLayout {

    @BindView(R2.id.image)
    ImageView image;

    @BindView(R2.id.left_text_main)
    MiratiaTextView leftTextMain;

    @BindView(R2.id.left_text_sub)
    MiratiaTextView leftTextSub;

    @BindView(com.miratia.client.launcher.ui.R.id.right_text_main)
    AutoSizeTextView rightTextMain;

    @BindView(com.miratia.client.launcher.ui.R.id.right_text_sub)
    MiratiaTextView rightTextSub;

    @BindView(com.miratia.client.launcher.ui.R.id.tag_img)
    ImageView tagImg;

    @BindView(com.miratia.client.launcher.ui.R.id.tags_container)
    TagsContainerView tagsContainer;

    @BindView(R2.id.corner_tag)
    MiratiaTextView cornerTag;

    private List<ProviderExtraDataEntity> extraDataEntities;

    public SingleProductView(Context context) {
        this(context, null);
    }

    public SingleProductView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleProductView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The title is forced bold and may shrink down to 12dp when auto-sizing.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_product_single, this, true);
        ButterKnife.bind(this, this);
        rightTextMain.getPaint().setFakeBoldText(true);
        rightTextMain.setMinTextSize(ViewCalculateUtils.getInstance().dip2px(getContext(), 12));
    }

    public void bindData(final SingleProductData data) {
        // Null data leaves the view and its listener as they were.
        if (data != null) {
            rightTextMain.setText(data.primaryTitle);
            // A secondary title wins over tags. If both are empty, both views are hidden.
            if (!StringUtils.isEmpty(data.secondaryTitle)) {
                rightTextSub.setText(data.secondaryTitle);
                tagsContainer.setVisibility(GONE);
                rightTextSub.setVisibility(VISIBLE);
            } else if (!StringUtils.isEmpty(data.tags)) {
                tagsContainer.addTags(3, HomePageUtils.getTags(data.tags));
                tagsContainer.setVisibility(VISIBLE);
                rightTextSub.setVisibility(GONE);
            } else {
                tagsContainer.setVisibility(GONE);
                rightTextSub.setVisibility(GONE);
            }
            // Each optional piece is shown only when its text is non-empty, so a rebind with empty
            // values hides what a previous bind showed.
            if (StringUtils.isEmpty(data.countDownText)) {
                cornerTag.setVisibility(GONE);
            } else {
                cornerTag.setText(data.countDownText);
                cornerTag.setVisibility(VISIBLE);
            }
            if (StringUtils.isEmpty(data.bubbleIcon)) {
                tagImg.setVisibility(GONE);
            } else {
                GlideProvider.getInstance().loadImage(getContext(), tagImg, data.bubbleIcon);
                tagImg.setVisibility(VISIBLE);
            }
            // Only the exact string "1" shows the icon; any other value, null included, shows the
            // formatted increase value and its description.
            if ("1".equals(data.showIncreaseIcon)) {
                GlideProvider.getInstance().loadImage(getContext(), image, data.increaseIcon);
                leftTextMain.setVisibility(GONE);
                leftTextSub.setVisibility(GONE);
                image.setVisibility(VISIBLE);
            } else {
                leftTextMain.setText(HomePageUtils.percentFormatStr(data.increaseValue));
                leftTextSub.setText(data.increaseTypeDesc);
                leftTextMain.setVisibility(VISIBLE);
                leftTextSub.setVisibility(VISIBLE);
                image.setVisibility(GONE);
            }
            // A fresh list on every bind keeps the id and fund code of a previous product out of
            // the events; id is always added, fundcode only when non-empty.
            extraDataEntities = new ArrayList<>();
            extraDataEntities.add(new ProviderExtraDataEntity("id", data.id));
            if (!StringUtils.isEmpty(data.fundCode)) {
                extraDataEntities.add(new ProviderExtraDataEntity("fundcode", data.fundCode));
            }
            // For example cardCode "abc" gives "clk_abc"; a null cardCode gives "clk_null" since
            // String.format prints null as text.
            final String eventId = String.format("clk_%1$s", data.cardCode);
            UserEventAnalysis.onExposureEvent(getContext(), this, eventId, extraDataEntities);
            // The listener reads the extraDataEntities field when clicked, and setting it again
            // replaces the previous bind's listener.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", eventId, extraDataEntities);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            });
        }
    }
}
