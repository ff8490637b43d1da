/*
 * Shows one fund holding as a collapsible card. Tapping the header row toggles an expanded grid of
 * label/value pairs, and a channel link in the expanded part opens the holding's channel list.
 * setData picks the pairs from the fund template code, fills a two-column grid adapter and sizes
 * the grid from the item count. The inner adapter, holder and item class carry each pair to a
 * cell, and the holder's tip icon opens an explanatory dialog. mInfo, set by setData, is shared
 * with the click handler, so the channel link does nothing until setData has received a non-null
 * holding.
 */
package com.miratia.client.property.api;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.miratia.app.ifinance.share.assets.AssetsInfo;
import com.miratia.client.bundleskip.api.PropertySkipInterface;
import com.miratia.client.thcommonui.api.ExpandableView;
import com.miratia.client.thcommonui.api.dialog.MiratiaConfirmDialog;
import com.miratia.client.thcommonui.api.imageview.MiratiaImageView;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.TextStyleConvertUtils;
import com.miratia.client.thutils.api.TimeUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.ArrayList;
import java.util.List;

public class PropertyAssetsExpandableView extends ExpandableView implements View.OnClickListener {

    private Context mContext;

    /**
     * The generated binding fills these colour and string fields when the constructor binds.
     * getValueSpan, the placeholders and the tip dialog read them.
     */
    @BindColor(R.color.text_fall)
    int profitColorNegative;
    @BindColor(R.color.text_rise)
    int profitColorPositive;
    @BindColor(R.color.text_primary)
    int profitColorNormal;
    @BindString(R.string.default_value)
    String mDefaultValue;

    private View mStableView;
    private MiratiaImageView mArrowIv;
    private View mExpandView;
    private THRecyclerView mListView;
    private MiratiaTextView mCheckChannelTv;

    private PropertyAssetsExpandableExpandAdapter mAdapter;

    private OnPropertyAssetsExpandableListener mListener;

    /**
     * The last non-null holding passed to setData. It stays null until then, and while it is null
     * the channel link does nothing.
     */
    private AssetsInfo mInfo;

    /**
     * Pixel height of one grid row, converted from 38dp once in the constructor and used to size
     * the grid.
     */
    private int mItemHeight;

    public PropertyAssetsExpandableView(Context context) {
        this(context, null);
    }

    public PropertyAssetsExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyAssetsExpandableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Binding can run before the layouts are inflated because the generated binding for this
        // class only reads resources, not child views.
        ButterKnife.bind(this, this);

        this.mContext = context;

        mStableView = inflateStableLayout(R.layout.view_property_assets_expandable_stable);
        // The header row is the expand/collapse toggle, and onClick tells it apart from the
        // channel link by identity.
        mStableView.setOnClickListener(this);
        mArrowIv = (MiratiaImageView) mStableView.findViewById(R.id.arrow_iv);

        mExpandView = inflateExpandLayout(R.layout.view_property_assets_expandable_expand);

        mListView = (THRecyclerView) mExpandView.findViewById(R.id.list_view);
        // The grid has two columns, so its height below is worked out per pair of items.
        mListView.setLayoutManager(new GridLayoutManager(context, 2));
        mAdapter = new PropertyAssetsExpandableExpandAdapter();
        mListView.setAdapter(mAdapter);

        mCheckChannelTv = (MiratiaTextView) mExpandView.findViewById(R.id.check_channel_tv);
        mCheckChannelTv.setOnClickListener(this);

        mItemHeight = ViewCalculateUtils.getInstance().dip2px(mContext, 38.0F);

        // Registers the channel link for exposure tracking under a fixed event key.
        UserEventAnalysis.onExposureEvent(context, mCheckChannelTv, "clk_hold_fund_channels");
    }

    /**
     * A null info hides the whole card and leaves mInfo and the grid as they were; any other info
     * rebuilds the grid from scratch. A template value other than the three matched strings,
     * including null, falls through to the six-item layout, and each empty field shows
     * mDefaultValue instead.
     */
    public void setData(AssetsInfo info) {
        if (info == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            mInfo = info;

            List<PropertyAssetsExpandableExpandItem> itemList = new ArrayList<>();

            boolean isOutType = "7".equals(mInfo.fundTemplate);
            boolean isCCType = "3".equals(mInfo.fundTemplate);
            boolean isOutOutCyc = "2".equals(mInfo.fundTemplate);
            // Visibility is reset on every call, so a card reused after a template that hid the
            // link shows it again.
            mCheckChannelTv.setVisibility(VISIBLE);
            if (isOutType) {
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.holding_share),
                        StringUtils.isEmpty(mInfo.getPositionShare()) ? mDefaultValue : mInfo.getPositionShare()));
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.property_amount_hold_amount),
                        StringUtils.isEmpty(mInfo.getPositionValue()) ? mDefaultValue : mInfo.getPositionValue()));
                // A day-increase value is coloured through getValueSpan, while a missing one stays
                // a plain placeholder with no colour.
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.fund_private_day_increase_label),
                        StringUtils.isEmpty(mInfo.getDayInc()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(mInfo.getDayInc())));

                // When a net value date is present, it is added to the label in parentheses:
                // TimeUtils rewrites the yyyyMMdd value as MM-dd. Without a date the bare label is
                // used.
                StringBuilder netValueBuilder = new StringBuilder(mContext.getString(R.string.latest_worth_label_no_date));
                if (!StringUtils.isEmpty(mInfo.getNetValueDate())) {
                    netValueBuilder.append("(").append(TimeUtils.changeTimeFormat(mInfo.getNetValueDate(),
                            "yyyyMMdd", "MM-dd")).append(")");
                }
                itemList.add(new PropertyAssetsExpandableExpandItem(netValueBuilder.toString(),
                        StringUtils.isEmpty(mInfo.getFundNetValue()) ? mDefaultValue : mInfo.getFundNetValue()));
            } else if (isOutOutCyc) {
                // The channel link is hidden here. Every other template shows it.
                mCheckChannelTv.setVisibility(GONE);

                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.property_amount_hold_amount),
                        StringUtils.isEmpty(mInfo.getPositionValue()) ? mDefaultValue : mInfo.getPositionValue()));
                // Unlike the other templates, this one appends a percent sign to the day increase
                // before colouring it.
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.fund_private_day_increase_label),
                        StringUtils.isEmpty(mInfo.getDayInc()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(mInfo.getDayInc() + "%")));
            } else if (isCCType) {
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.property_amount_hold_amount),
                        StringUtils.isEmpty(mInfo.getPositionValue()) ? mDefaultValue : mInfo.getPositionValue()));
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.available_amount),
                        StringUtils.isEmpty(mInfo.getAvaliableAmt()) ? mDefaultValue : mInfo.getAvaliableAmt()));
            } else {
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.holding_share),
                        StringUtils.isEmpty(mInfo.getPositionShare()) ? mDefaultValue : mInfo.getPositionShare()));
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.property_amount_hold_amount),
                        StringUtils.isEmpty(mInfo.getPositionValue()) ? mDefaultValue : mInfo.getPositionValue()));
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.available_share),
                        StringUtils.isEmpty(mInfo.getAvaliableVol()) ? mDefaultValue : mInfo.getAvaliableVol()));
                // Only this pair passes showTip, so the hold-price cell is the only one whose tip
                // icon is visible.
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.hold_price_label),
                        StringUtils.isEmpty(mInfo.getHoldUnitPrice()) ? mDefaultValue : mInfo.getHoldUnitPrice(), true));
                itemList.add(new PropertyAssetsExpandableExpandItem(mContext.getString(R.string.fund_private_day_increase_label),
                        StringUtils.isEmpty(mInfo.getDayInc()) ? new SpannableStringBuilder(mDefaultValue) : getValueSpan(mInfo.getDayInc())));

                StringBuilder netValueBuilder = new StringBuilder(mContext.getString(R.string.latest_worth_label_no_date));
                if (!StringUtils.isEmpty(mInfo.getNetValueDate())) {
                    netValueBuilder.append("(").append(TimeUtils.changeTimeFormat(mInfo.getNetValueDate(),
                            "yyyyMMdd", "MM-dd")).append(")");
                }
                itemList.add(new PropertyAssetsExpandableExpandItem(netValueBuilder.toString(),
                        StringUtils.isEmpty(mInfo.getFundNetValue()) ? mDefaultValue : mInfo.getFundNetValue()));
            }
            // The list is replaced before the height is set, and the height reads the adapter's
            // list rather than itemList. Each branch adds an even count (four, two, two or six),
            // so the halving is exact: six items give three rows, that is 3 × mItemHeight pixels.
            mAdapter.setDataList(itemList);

            // two items per grid row
            mListView.getLayoutParams().height = mItemHeight * (mAdapter.getDataList().size() / 2);
        }
    }

    public void setOnPropertyAssetsExpandableListener(OnPropertyAssetsExpandableListener listener) {
        mListener = listener;
    }

    /**
     * Passes the text to TextStyleConvertUtils together with a factor of 1.0 and the rise, primary
     * and fall colours from resources.
     */
    public SpannableStringBuilder getValueSpan(String value) {
        return TextStyleConvertUtils.getColorStringByNumValue(value, 1.0F, profitColorPositive, profitColorNormal, profitColorNegative);
    }

    @Override
    public void onClick(View v) {
        // The arrow is swapped first, based on isExpand as it stands before the toggle. An
        // expanded card gets the down arrow and folds, and a folded one gets the up arrow and
        // expands.
        if (v == mStableView) {
            if (isExpand()) {
                mArrowIv.setImageResource(R.drawable.ic_property_assets_arrow_down_gray);
                fold();
            } else {
                mArrowIv.setImageResource(R.drawable.ic_property_assets_arrow_up_gray);
                expand();
            }
        } else if (v == mCheckChannelTv) {
            // Nothing happens before setData has stored a holding. The listener is told first, and
            // then navigation to the channel list runs whether or not a listener is set, using a
            // fixed source code and the current holding.
            if (mInfo != null) {
                if (mListener != null) {
                    mListener.onCheckChannelClick(mInfo);
                }
                PropertySkipInterface.toPropertyChannelList("18706002", mInfo);
            }
        }

    }

    /**
     * Holder for one grid cell. As an inner class it reads the enclosing view's context and
     * colours for its tip dialog.
     */
    public class PropertyAssetsExpandableExpandViewHolder extends THRecyclerViewHolder {
        @BindView(com.miratia.client.R.id.base_popup_content_root)
        MiratiaTextView mLabelTv;
        @BindView(com.miratia.client.R.id.homeAsUp)
        MiratiaTextView mValueTv;
        @BindView(com.miratia.client.R.id.up)
        MiratiaImageView mTipIv;

        public PropertyAssetsExpandableExpandViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(PropertyAssetsExpandableExpandItem item) {
            // A null item leaves the recycled cell showing whatever it last displayed.
            if (item == null) {
                return;
            }

            mLabelTv.setText(item.label);
            mValueTv.setText(item.value);

            mTipIv.setVisibility(item.showTip ? VISIBLE : GONE);

            // Each bind sets a new tip listener, replacing the one left by the cell's previous
            // item. The dialog shows only when the view's context is a BaseFragmentActivity, since
            // it needs that activity's fragment manager; any other context makes the tap do
            // nothing.
            mTipIv.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v) {
                    if(mContext instanceof BaseFragmentActivity){
                        MiratiaConfirmDialog dialog = new MiratiaConfirmDialog();
                        dialog.setBtnText(getResources().getString(R.string.ok));
                        dialog.setMsg(mContext.getString(R.string.hold_unit_price_tip));
                        dialog.setMsgGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        dialog.setBtnTextColor(profitColorPositive);
                        dialog.show(((BaseFragmentActivity)mContext).getSupportFragmentManager(), "miratiaConfirmDialog");
                    }

                }
            });
        }
    }

    private class PropertyAssetsExpandableExpandAdapter extends THRecyclerViewAdapter<PropertyAssetsExpandableExpandItem, PropertyAssetsExpandableExpandViewHolder> {

        @Override
        public PropertyAssetsExpandableExpandViewHolder getViewHolder(ViewGroup parent, int viewType) {
            // Each cell is inflated without attaching it to the parent, and the RecyclerView
            // attaches it later.
            return new PropertyAssetsExpandableExpandViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_property_assets_expandable_expand_item, parent, false));
        }

        @Override
        public void bind(PropertyAssetsExpandableExpandViewHolder viewHolder, int position) {
            // Reads the inherited dataList that setDataList fills. A null entry is skipped, and
            // its cell keeps its old contents.
            PropertyAssetsExpandableExpandItem item = dataList.get(position);
            if(item!=null){
                viewHolder.setData(item);
            }
        }

    }

    /**
     * One grid pair. Plain strings are wrapped in a SpannableStringBuilder, so coloured and plain
     * values share one field type, and showTip stays false unless the three-argument constructor
     * sets it.
     */
    private class PropertyAssetsExpandableExpandItem {
        String label;
        SpannableStringBuilder value;
        boolean showTip;

        public PropertyAssetsExpandableExpandItem(String label, String value) {
            this.label = label;
            this.value = new SpannableStringBuilder(value);
        }

        public PropertyAssetsExpandableExpandItem(String label, SpannableStringBuilder value) {
            this.label = label;
            this.value = value;
        }

        public PropertyAssetsExpandableExpandItem(String label, String value, boolean showTip) {
            this(label, value);
            this.showTip = showTip;
        }
    }

    /**
     * Receives the holding when the channel link is tapped, before the view starts its own
     * navigation.
     */
    public interface OnPropertyAssetsExpandableListener {
        void onCheckChannelClick(AssetsInfo info);
    }
}
