/*
 * Shows one fund manager row. bindData reads the head icon, manager name and tags from the item's
 * extension attributes and shows either the secondary title or the tag container under the name.
 * It records an exposure event and installs a click handler that logs a click under the same event
 * id and navigates by the item's forward info. A null item leaves the view as it was.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.card.ViewCardItem;
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.AutofitTextView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thusereventanalysis.api.impl.ProviderExtraDataEntity;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

import java.util.ArrayList;
import java.util.List;

public class FundManagerItem extends RelativeLayout {

    @BindView(R2.id.image)
    ImageView image;
    @BindView(R.id.tvTitle)
    AutofitTextView tvTitle;
    @BindView(R.id.tvSubTitle)
    MiratiaTextView tvSubTitle;
    @BindView(R.id.tagsContainer)
    TagsContainerView tagsContainer;
    private List<ProviderExtraDataEntity> extraDataEntities;


    public FundManagerItem(Context context) {
        super(context);
        init(context);
    }

    public FundManagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundManagerItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, com.miratia.client.launcher.ui.R.layout.layout_home_item_tpl_comprehen_fundmanager_item, this);
        ButterKnife.bind(this, this);
        // 15dp of horizontal padding on both sides and none vertically.
        int hor = ViewCalculateUtils.getInstance().dip2px(context, 15);
        setPadding(hor, 0, hor, 0);
        tvTitle.getPaint().setFakeBoldText(true);
    }

    public void bindData(final ViewCardItem viewCardItem, String parentCardCode, String cardCode) {
        if (viewCardItem != null) {
            String img = HomePageUtils.getExtAttriValue(viewCardItem, "headIcon");
            // An empty icon URL skips loading, so the image view keeps whatever it showed before.
            if (!StringUtils.isEmpty(img)) {
                GlideProvider.getInstance().loadImage(getContext(), image, img);
            }
            String title = HomePageUtils.getExtAttriValue(viewCardItem, "mgrName");
            tvTitle.setText(title);
            String tags = HomePageUtils.getExtAttriValue(viewCardItem, "tags");
            // The secondary title takes precedence over tags. When both are empty, neither view's
            // visibility is changed.
            if (!StringUtils.isEmpty(viewCardItem.secondaryTitle)) {
                tvSubTitle.setText(viewCardItem.secondaryTitle);
                tagsContainer.setVisibility(GONE);
                tvSubTitle.setVisibility(VISIBLE);
            } else if (!StringUtils.isEmpty(tags)) {
                tagsContainer.addTags(3, HomePageUtils.getTags(tags));
                tagsContainer.setVisibility(VISIBLE);
                tvSubTitle.setVisibility(GONE);
            }

            //埋点数据
            extraDataEntities = new ArrayList<>();
            // The item id as a string is the only extra data, and the exposure and click events
            // share it.
            extraDataEntities.add(new ProviderExtraDataEntity("id", viewCardItem.cardItemId + ""));
            // The event id is "clk_" followed by the parent code, an underscore and the card code,
            // for example "home" and "A1" give "clk_home_A1".
            final String eventId = String.format("clk_%1$s", parentCardCode + "_" + cardCode);
            UserEventAnalysis.onExposureEvent(getContext(), this, eventId, extraDataEntities);

            // The listener captures this item and event id. Binding again installs a new listener
            // in place of the old one.
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(), "click", eventId, extraDataEntities);
                    H5AndNativeSkipManager.getInstance().skipByInfo(viewCardItem.forwardInfo);
                }
            });
        }
    }
}
