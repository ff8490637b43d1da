/*
 * Shows one product card that inflates its own layout and fills it from a SingleProductData in
 * bindData, showing or hiding each optional part by whether its string is empty. The data field is
 * shared: bindData stores it and the card-wide click listener set in init reads it, so card clicks
 * do nothing until bindData has run. A card click logs an event and navigates through forwardInfo.
 * The bottom button gets a new listener on each bind, which logs a buy event and opens the buy
 * flow for a fund code or product code.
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
import com.miratia.client.R;
import com.miratia.client.launcher.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thcommonui.api.button.MiratiaRepeatClickProtectButton;
import com.miratia.client.thcommonui.api.buyhelper.BuyEntryHelper;
import com.miratia.client.thcommonui.api.template.TagsContainerView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.GlideProvider;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.home.HomePageUtils;

public class CPositionSingleView extends RelativeLayout{

    @BindView(R2.id.main_rate)
    MiratiaTextView mainRate;
    @BindView(R2.id.main_title)
    MiratiaTextView mainTitle;

    @BindView(R2.id.main_image)
    ImageView mainImage;
    @BindView(R2.id.main_rate_desc)
    MiratiaTextView mainRateDesc;
    @BindView(R2.id.bottom_btn)
    MiratiaRepeatClickProtectButton bottomBtn;
    @BindView(R2.id.corner_tag)
    MiratiaTextView cornerTag;
    @BindView(R.id.tag_img)
    ImageView tagImg;
    @BindView(R.id.sub_title)
    MiratiaTextView subTitle;
    @BindView(R.id.tags_container)
    TagsContainerView tagsContainer;

    private SingleProductData data;

    public CPositionSingleView(Context context) {
        super(context);
        init();
    }

    /**
     * Passes 0 as the default style attribute, so this constructor behaves like the three-argument
     * one with no theme style.
     */
    public CPositionSingleView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public CPositionSingleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflating must come before binding, because the bound views are children created by the
     * inflate call; the bold paint calls need those bound views too.
     */
    private void init() {

        // attachToRoot is true, so the layout's views become direct children of this
        // RelativeLayout instead of being returned for the caller to add.
        LayoutInflater.from(getContext()).inflate(com.miratia.client.launcher.ui.R.layout.layout_home_item_elmt_cposition_single, this,true);
        ButterKnife.bind(this, this);

        subTitle.getPaint().setFakeBoldText(true);
        mainTitle.getPaint().setFakeBoldText(true);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipped when no data is bound yet or the item has no forwardInfo; with a
                // cardCode of "A1" the logged event name is "clk_A1".
                if (data != null && data.forwardInfo != null){
                    UserEventAnalysis.onCommenEvent(getContext(),"click", String.format("clk_%1$s" , data.cardCode)
                            , "id",data.id);
                    H5AndNativeSkipManager.getInstance().skipByInfo(data.forwardInfo);
                }
            }
        });

    }

    /**
     * Stores the item first so the card-wide click listener uses the newest data; every optional
     * view is set both ways, so a reused view shows nothing left over from an earlier item.
     */
    public void bindData(final SingleProductData data) {
        this.data = data;

        if (StringUtils.isEmpty(data.primaryTitle)) {
            mainTitle.setVisibility(View.GONE);
        } else {
            mainTitle.setText(data.primaryTitle);
            mainTitle.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(data.secondaryTitle)) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setText(data.secondaryTitle);
            subTitle.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(data.buttonText)) {
            bottomBtn.setText(data.buttonText);
            bottomBtn.setVisibility(View.VISIBLE);
        } else {
            bottomBtn.setVisibility(View.GONE);
        }

        if (StringUtils.isEmpty(data.cornerMark)) {
            cornerTag.setVisibility(View.GONE);
        } else {
            cornerTag.setText(data.cornerMark);
            cornerTag.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(data.bubbleIcon)) {
            tagImg.setVisibility(View.GONE);
        } else {
            GlideProvider.getInstance().loadImage(getContext(), tagImg, data.bubbleIcon);
            tagImg.setVisibility(View.VISIBLE);
        }

        // Only the exact string "1" selects the icon; null or any other value shows the formatted
        // rate and its description.
        if ("1".equals(data.showIncreaseIcon)) {
            GlideProvider.getInstance().loadImage(getContext(), mainImage, data.increaseIcon);
            mainRate.setVisibility(GONE);
            mainRateDesc.setVisibility(GONE);
            mainImage.setVisibility(View.VISIBLE);
        } else {
            mainRate.setText(HomePageUtils.percentFormatStr(data.increaseValue));
            mainRateDesc.setText(data.increaseTypeDesc);
            mainRate.setVisibility(VISIBLE);
            mainRateDesc.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the image's space in the layout while the rate text
            // is shown.
            mainImage.setVisibility(View.INVISIBLE);
        }

        if (!StringUtils.isEmpty(data.tags)) {
            tagsContainer.addTags(3, HomePageUtils.getTags(data.tags));
            tagsContainer.setVisibility(VISIBLE);
        } else {
            tagsContainer.setVisibility(GONE);
        }

        // Clears the listener from an earlier bind, so a reused button with neither code keeps no
        // old purchase target.
        bottomBtn.setOnClickListener(null);
        if (!StringUtils.isEmpty(data.fundCode)){
            bottomBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a cardCode of "A1" the logged event name is "clk_A1_buy".
                    UserEventAnalysis.onCommenEvent(getContext(),"click", String.format("clk_%1$s_buy" , data.cardCode)
                            , "id",data.id);
                    // The buy flow needs a MiratiaBaseActivity. From any other context, the click
                    // only logs the event.
                    if (getContext() instanceof MiratiaBaseActivity){
                        BuyEntryHelper.build((MiratiaBaseActivity)getContext()).fundCode(data.fundCode).go();
                    }
                }
            });
        }

        // Set after the fund listener, so when both codes are present this one replaces it and the
        // product code wins.
        if (!StringUtils.isEmpty(data.productCode)){
            bottomBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserEventAnalysis.onCommenEvent(getContext(),"click", String.format("clk_%1$s_buy" , data.cardCode)
                            , "id",data.id);
                    if (getContext() instanceof MiratiaBaseActivity){
                        BuyEntryHelper.build((MiratiaBaseActivity)getContext()).productCode(data.productCode).go();
                    }
                }
            });
        }
    }
}
