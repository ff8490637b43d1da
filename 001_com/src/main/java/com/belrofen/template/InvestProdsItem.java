/*
 * Shows one investment product row: icon, name, amount, profit figure and a red-point badge.
 * bindProd stores the InvestProd, loads the icon, sets the name and draws the values through
 * showOrHideValue. It then sets a click handler chosen by prodType. showValue remembers the last
 * masked or shown state so later binds keep it. showOrHideValue records a new state only while a
 * product is bound.
 */
package com.belrofen.template;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.homepage.common.InvestProd;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.launcher.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.belrofen.template.interfaces.IInvestProdsItemParentView;
import com.belrofen.template.interfaces.IValueHidable;
import com.belrofen.utils.YuebaoSkipUtils;

public class InvestProdsItem extends RelativeLayout implements IValueHidable{

    /**
     * The four colors are injected by ButterKnife.bind in init. Deficit, gain and black go to the
     * percent formatter; gray is used for masked profit text.
     */
    @BindColor(R.color.deficit_property)
    int deficitColor;
    @BindColor(R.color.primary_red)
    int gainColor;
    @BindColor(R.color.black_text_22)
    int blackColor;
    @BindColor(R.color.black_text_gray)
    int grayColor;

    @BindView(R.id.item_icon)
    ImageView itemIcon;
    @BindView(R.id.item_name)
    MiratiaTextView itemName;
    @BindView(R.id.item_value)
    MiratiaTextView itemValue;
    @BindView(R.id.item_profit)
    MiratiaTextView itemProfit;

    @BindView(R.id.red_point)
    View redPoint;

    /**
     * Null until bindProd runs, and null again after binding null; getProdType then returns -1.
     */
    private InvestProd investProd;
    private IInvestProdsItemParentView parentFragment;

    private Context mContext;
    /**
     * Starts unmasked. It is written only by showOrHideValue, and only while a product is bound.
     */
    private boolean showValue = true;

    public InvestProdsItem(Context context) {
        this(context, null, 0);
    }

    public InvestProdsItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestProdsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(getContext()).inflate(R.layout.layout_iinvest_prods_item, this, true);
        // Must follow inflate so that the bound ids exist among this view's children; this fills
        // every @BindView and @BindColor field.
        ButterKnife.bind(this, this);
        itemName.getPaint().setFakeBoldText(true);
        // Resolved once from the context and passed to yuebaoSkip on each click.
        parentFragment = YuebaoSkipUtils.initParentFragment(getContext());
    }

    public void bindProd(final InvestProd investProd) {
        this.investProd = investProd;

        // A null product leaves all views and any earlier click listener as they were.
        if (investProd != null) {
            String imageUrl = investProd.iconUrl;
            ImageLoaderProvider.imageLoader().displayImage(imageUrl, itemIcon
                    , ImageLoaderProvider.getInstance().getmLoadImageOptions());
            itemName.setText(investProd.left1Txt);

            showOrHideValue(showValue);

            // Type 1 routes through YuebaoSkipUtils whether or not forwardInfo is set. Other types
            // get a listener only when forwardInfo is non-null.
            if (investProd.prodType == 1) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the final parameter captured at bind time, not the investProd
                        // field.
                        YuebaoSkipUtils.yuebaoSkip(getContext(), investProd.forwardInfo, parentFragment,
                                true);
                    }
                });
            } else if(investProd.forwardInfo != null){
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 2, 3 and 4 each map to an event id; any other type logs with an
                        // empty id. Example: prodType 3 logs "click" with clk_home_fundasset.
                        String eventId = "";
                        switch (investProd.prodType) {
                            case 2:
                                eventId = "click_home_wallet";
                                break;
                            case 3:
                                eventId = "clk_home_fundasset";
                                break;
                            case 4:
                                eventId = "clk_home_zuhe";
                                break;
                        }
                        UserEventAnalysis.onCommenEvent(InvestProdsItem.this.getContext(),
                                "click", eventId);
                        // Navigation happens after the analytics event is sent.
                        H5AndNativeSkipManager.getInstance().skipByInfo(investProd.forwardInfo);
                    }
                });
            }
        }

    }

    public int getProdType() {
        // -1 means nothing is bound; LoginProdsTmpl relies on this so that unbound rows never
        // match type 4.
        return investProd == null ? -1 : investProd.prodType;
    }

    public void showRedPoint(boolean show) {
        // GONE also removes the badge from layout, not just from sight.
        redPoint.setVisibility(show ? VISIBLE:GONE);
    }

    @Override
    public void showOrHideValue(boolean show) {
        // With no product nothing changes, showValue included, so a hide request made before
        // bindProd is dropped.
        if (investProd != null) {
            // An empty right1Txt clears the profit text in both modes.
            if (!TextUtils.isEmpty(investProd.right1Txt)) {
                if (show) {
                    // The formatter gets the right1Txt text, a 1.0F argument and the deficit, gain
                    // and black colors.
                    itemProfit.setText(
                            TextStyleConvertUtils.generatePercentFormatStringWithColor(investProd.right1Txt,
                                    1.0F, deficitColor, gainColor, blackColor));
                } else {
                    // Sets gray before the placeholder text.
                    itemProfit.setTextColor(grayColor);
                    itemProfit.setText("****");
                }
            } else {
                itemProfit.setText("");
            }

            // Only products with assets mask their amount; otherwise left2Txt is shown in both
            // modes.
            if (investProd.hasAssets) {
                if (show) {
                    itemValue.setText(investProd.left2Txt);
                } else {
                    itemValue.setText("****");
                }
            } else {
                itemValue.setText(investProd.left2Txt);
            }
            // Recorded last, after both views reflect the new state.
            showValue = show;
        }
    }
}
