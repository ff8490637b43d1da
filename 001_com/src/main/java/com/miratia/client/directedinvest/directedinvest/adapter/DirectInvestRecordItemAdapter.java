/*
 * Feeds a RecyclerView listing investment plans, with an optional leading state row for empty or
 * network-error pages. setHeader picks the type of row 0; getItemCount adds one row for it when
 * that type is not normal, and bind then shifts positions down by one to index the data list.
 * getViewHolder inflates either a state layout or a plan row, and bind fills plan rows through the
 * holder's setters. Among those setters, setTitleTextView must run before setStatus because it
 * chooses which status view setStatus writes to. The client risk level is read from the user
 * manager whenever data is set or refreshRiskLevel is called.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.directedinvest.directedinvest.interfaces.DirectInvestManagerListener;
import com.miratia.client.thcommonui.api.ShadowContainer;
import com.miratia.client.thcommonui.api.THDataStateLayout;
import com.miratia.client.thcommonui.api.guide.ScreenUtils;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewAdapter;
import com.miratia.client.thlaunchercomui.api.recyclerview.THRecyclerViewHolder;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thutils.api.MathUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.user.UserManager;

import java.util.List;

public class DirectInvestRecordItemAdapter extends THRecyclerViewAdapter<InvestPlanResult, DirectInvestRecordItemAdapter.RecordViewHolder> {

    /**
     * Row types returned by getItemViewType; the two non-zero values also serve as the header
     * kinds passed to setHeader.
     */
    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_NO_DATA = 1;
    public static final int VIEW_TYPE_NET_ERROR = 2;

    private LayoutInflater mInflater;
    private String noData;
    /**
     * Type of row 0; while it is VIEW_TYPE_NORMAL there is no extra header row.
     */
    private int headerViewType = VIEW_TYPE_NORMAL;
    /**
     * Screen height in pixels, read once here and used to size the state rows.
     */
    private int screenHeight;
    private DirectInvestManagerListener directInvestManagerListener;
    /**
     * Null until setDataList or refreshRiskLevel first reads it.
     */
    private Integer clientRiskLevel;

    public DirectInvestRecordItemAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        noData = context.getString(R.string.text_nodata);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    public void setHeader(int headerViewType) {
        this.headerViewType = headerViewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 always reports headerViewType, which is VIEW_TYPE_NORMAL when no header is set, so
        // the first plan row is then treated as a normal row.
        if (position == 0) {
            return headerViewType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // Example: with three plans and headerViewType VIEW_TYPE_NO_DATA the count is four, and
        // row 0 is the state row.
        return headerViewType != VIEW_TYPE_NORMAL ? super.getItemCount() + 1 : super.getItemCount();
    }

    @Override
    public RecordViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view;
        // For NO_DATA the state layout shows the empty-plan picture and text on a transparent
        // background.
        if (viewType == VIEW_TYPE_NO_DATA) {
            view = mInflater.inflate(R.layout.view_directedinvest_state, parent, false);
            THDataStateLayout dataStateLayout = (THDataStateLayout) view;
            dataStateLayout.setBgColor(ContextCompat.getColor(mContext, R.color.transparent));
            dataStateLayout.showEmptyView(R.drawable.investplan_none, R.string.no_plan_content);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The height is half the screen, e.g. 1000 px on a 2000 px screen; the guard skips
            // sizing when the height is unknown or the inflated view has no layout params.
            if (screenHeight > 0 && lp != null) {
                lp.height = (int) (screenHeight * 0.5f);
            }
        } else if (viewType == VIEW_TYPE_NET_ERROR) {
            view = mInflater.inflate(R.layout.view_directedinvest_state, parent, false);
            THDataStateLayout dataStateLayout = (THDataStateLayout) view;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (screenHeight > 0 && lp != null) {
                // The network-error row takes 60 percent of the screen, e.g. 1200 px on a 2000 px
                // screen.
                lp.height = (int) (screenHeight * 0.6f);
            }
            dataStateLayout.setBgColor(ContextCompat.getColor(mContext, R.color.transparent));
            dataStateLayout.setNetErrorAction(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so it may be set through
                    // setNetErrorListener after this row is built.
                    if(directInvestManagerListener!=null){
                        directInvestManagerListener.clickRefresh();
                    }
                }
            });
            dataStateLayout.showNetErrorView();
        } else {
            // Any other type, VIEW_TYPE_NORMAL included, gets a plan row.
            view = mInflater.inflate(R.layout.item_directedinvest, parent, false);
        }
        // The holder binds its views only for VIEW_TYPE_NORMAL, so state rows keep null view
        // fields.
        return new RecordViewHolder(viewType, view);
    }

    @Override
    public void setDataList(List<InvestPlanResult> data) {
        // The risk level is refreshed first, before the base class takes the new list.
        clientRiskLevel = UserManager.getInstance().getUserInfo().getClientRiskLevel();
        super.setDataList(data);
    }

    public void refreshRiskLevel(){
        clientRiskLevel = UserManager.getInstance().getUserInfo().getClientRiskLevel();
        // Rebinds every row after reading the latest risk level.
        notifyDataSetChanged();
    }
    @Override
    public void bind(RecordViewHolder holder, int position) {
        // Only plan rows are filled; state rows have no bound views and are left as built.
        if (getItemViewType(position) == VIEW_TYPE_NORMAL) {
            InvestPlanResult item = null;
            // With a header row, list positions sit one past the data indexes: position 2 reads
            // dataList.get(1).
            if (headerViewType != VIEW_TYPE_NORMAL) {
                item = dataList.get(position - 1);
            } else {
                item = dataList.get(position);
            }
            // Only a plan at position 0 gets the top margin, which can happen only without a
            // header; every other plan row has the margin cleared so a recycled holder does not
            // keep it.
            if (position == 0) {
                holder.setShadowContainerMargin();
            } else {
                holder.removeShadowContainerMargin();
            }
            if (item != null) {
                String investTag = item.getInvestTag();
                // Status "2" hides the tag, so a terminated plan shows only its type label.
                if ("2".equals(item.getStatus())) {//已终止
                    investTag = "";
                }
                // The product checks run in order and the first match picks the label; a product
                // that matches none shows neither a label nor a tag.
                if(TradeInfoManager.isProfitInvestByProductCode(item.getProductCode())) {
                        holder.setFundlabel("目标盈定投", investTag);
                }else if(TradeInfoManager.isSmartDirectInvestByProductCode(item.getProductCode())) {
                    holder.setFundlabel(mContext.getString(R.string.strategy_invest), investTag);
                }else if(TradeInfoManager.isCommonFundByProductCode(item.getProductCode())) {
                    holder.setFundlabel(mContext.getString(R.string.invest_normal), investTag);
                } else {
                    holder.setFundlabel("", "");
                }
                // Must run before setStatus, because it chooses which of the two status views
                // setStatus writes to.
                holder.setTitleTextView(item.getBuyPlanName());
                setValue(holder.fundNameTextView, appendFundName(item));
                setValue(holder.totalTextView, MathUtils.getDecimalString(item.getTotalInvestMoney()));
                // An empty invest count is shown as "0" inside the season format string.
                setValue(holder.frequencyTextView, mContext.getString(R.string.season, StringUtils.isEmpty(item.getTotalInvestAmount())?"0":item.getTotalInvestAmount()));
                holder.setInvestPlanText(item.getInvestPlanText());
                holder.setStatus(mContext, item);
                // The plan is stored on the row view as its tag.
                holder.itemView.setTag(item);
            }
        }
    }

    /**
     * Uses the plan's own fund name, falling back to a lookup by fund code when the name is empty;
     * it always returns a builder, so setValue's no-data fallback never replaces the fund name.
     */
    private CharSequence appendFundName(InvestPlanResult item) {
        String fundCode = item.getFundCode();
        String fundName = item.getFundName();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        if (StringUtils.isEmpty(fundName)) {
            stringBuilder.append(PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
        } else {
            stringBuilder.append(fundName);
        }
        return stringBuilder;
    }

    private void setValue(TextView textView, CharSequence value) {
        // A null value shows the no-data text instead of an empty field.
        if (value == null) {
            textView.setText(noData);
        } else {
            textView.setText(value);
        }
    }

    public void setNetErrorListener(DirectInvestManagerListener directInvestManagerListener) {
        this.directInvestManagerListener = directInvestManagerListener;
    }

    /**
     * Holds one row; for VIEW_TYPE_NORMAL its annotated views, colours and margin are bound in the
     * constructor, while statusTextView is assigned later by setTitleTextView.
     */
    public static class RecordViewHolder extends THRecyclerViewHolder {

        @BindView(R.id.shadowContainer)
        ShadowContainer shadowContainer;

        @BindView(R.id.statusTextView1)
        MiratiaTextView statusTextView1;

        /**
         * Points at statusTextView1 or statusTextView2, whichever setTitleTextView left visible;
         * it is null until setTitleTextView first runs.
         */
        private MiratiaTextView statusTextView;

        @BindView(R.id.statusTextView2)
        MiratiaTextView statusTextView2;

        @BindView(R.id.titleTextView)
        MiratiaTextView titleTextView;

        @BindView(R.id.dividerView)
        View dividerView;

        @BindView(R.id.fundNameTextView)
        MiratiaTextView fundNameTextView;

        @BindView(R.id.tagTextView)
        MiratiaTextView tagTextView;

        @BindView(R.id.labelTextView)
        MiratiaTextView labelTextView;

        @BindView(R.id.totalLabelTextView)
        MiratiaTextView totalLabelTextView;

        @BindView(R.id.totalTextView)
        MiratiaTextView totalTextView;

        @BindView(R.id.frequencyLabelTextView)
        MiratiaTextView frequencyLabelTextView;

        @BindView(R.id.frequencyTextView)
        MiratiaTextView frequencyTextView;

        @BindView(R.id.contentTextView)
        MiratiaTextView contentTextView;

        @BindColor(R.color.text_secondary_light)
        int textSecondaryLight;

        @BindColor(R.color.text_secondary)
        int textSecondary;

        @BindColor(R.color.text_primary)
        int textPrimary;

        @BindDimen(R.dimen.margin_12)
        int margin12;

        /**
         * Measured from the bound views in the constructor, and set only for plan rows.
         */
        int labelTextSize, tagTextSize, labelPaddingLeft;

        int viewType;

        public RecordViewHolder(int viewType, View itemView) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == VIEW_TYPE_NORMAL) {
                ButterKnife.bind(this, itemView);
                // getTextSize returns pixels, which are truncated here to an int.
                labelTextSize = (int) labelTextView.getTextSize();
                tagTextSize = (int) tagTextView.getTextSize();
                // Four density-independent pixels converted to pixels for this device.
                labelPaddingLeft = ViewCalculateUtils.getInstance().dip2px(itemView.getContext(), 4);
                // Fake bold draws the fund name heavier without needing a bold typeface.
                fundNameTextView.getPaint().setFakeBoldText(true);
            }
        }

        /**
         * Styles the row for status "1" (paused), "2" (terminated, or profit-finished for a
         * finished profit plan) and any other value (active). Each branch sets the status text,
         * background and colours of the same views, so a recycled row keeps nothing from its
         * previous plan.
         */
        public void setStatus(Context context, InvestPlanResult item) {
            String status = item.getStatus();
            if ("1".equals(status)) {
                titleTextView.setTextColor(textSecondaryLight);
                statusTextView.setText(context.getString(R.string.paused));
                statusTextView.setBackgroundColor(Color.TRANSPARENT);
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.primary));
                fundNameTextView.setTextColor(textSecondaryLight);
                labelTextView.setTextColor(textSecondaryLight);
                labelTextView.setBackgroundResource(R.drawable.bg_label_gray);
                totalLabelTextView.setTextColor(textSecondaryLight);
                totalTextView.setTextColor(textSecondaryLight);
                frequencyLabelTextView.setTextColor(textSecondaryLight);
                frequencyTextView.setTextColor(textSecondaryLight);
            } else if ("2".equals(status)) {//已终止
                titleTextView.setTextColor(textSecondaryLight);
                // A terminated plan shows the profit-finished badge only when its profit status is
                // "4" and its plan type is PROFITBUY.
                if("4".equals(item.getProfitStatus())&&"PROFITBUY".equals(item.getPlanType())) {
                    statusTextView.setText(context.getString(R.string.profit_finish));
                    statusTextView.setTextColor(ContextCompat.getColor(context, R.color.profit_finish_text_color));
                    statusTextView.setBackgroundColor(ContextCompat.getColor(context, R.color.profit_finish_bg_color));
                }else{
                    statusTextView.setText(context.getString(R.string.termination));
                    statusTextView.setBackgroundResource(R.drawable.bg_label_gray);
                    statusTextView.setTextColor(textSecondary);
                }
                fundNameTextView.setTextColor(textSecondaryLight);
                labelTextView.setTextColor(textSecondaryLight);
                labelTextView.setBackgroundResource(R.drawable.bg_label_gray);
                totalLabelTextView.setTextColor(textSecondaryLight);
                totalTextView.setTextColor(textSecondaryLight);
                frequencyLabelTextView.setTextColor(textSecondaryLight);
                frequencyTextView.setTextColor(textSecondaryLight);
            } else {
                titleTextView.setTextColor(textSecondary);
                statusTextView.setText("");
                statusTextView.setBackgroundColor(Color.TRANSPARENT);
                statusTextView.setTextColor(ContextCompat.getColor(context, R.color.primary));
                fundNameTextView.setTextColor(textPrimary);
                    // Active rows restore the normal label background and colour that the paused
                    // and terminated branches replace.
                    labelTextView.setBackgroundResource(R.drawable.bg_label);
                    labelTextView.setTextColor(ContextCompat.getColor(context, R.color.text_label));
                totalLabelTextView.setTextColor(textSecondary);
                totalTextView.setTextColor(textPrimary);
                frequencyLabelTextView.setTextColor(textSecondary);
                frequencyTextView.setTextColor(textPrimary);
            }
        }

        public void setTitleTextView(CharSequence content) {
            // Without a title, the title and divider are hidden and the second status view is
            // used; with a title, the first status view is shown beside it.
            if (StringUtils.isEmpty(content)) {
                titleTextView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
                statusTextView1.setVisibility(View.GONE);
                statusTextView2.setVisibility(View.VISIBLE);
                statusTextView = statusTextView2;
            } else {
                titleTextView.setText(content);
                titleTextView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
                statusTextView1.setVisibility(View.VISIBLE);
                statusTextView2.setVisibility(View.GONE);
                statusTextView = statusTextView1;
            }
        }

        public void setFundlabel(CharSequence label, CharSequence tag) {
            // An empty label removes the label view from the layout, while an empty tag only turns
            // invisible, so the tag's space is kept.
            if (StringUtils.isEmpty(label)) {
                labelTextView.setVisibility(View.GONE);
            } else {
        		labelTextView.setText(label);
                labelTextView.setVisibility(View.VISIBLE);
        	}
            if (StringUtils.isEmpty(tag)) {
                tagTextView.setVisibility(View.INVISIBLE);
                // Clearing the text keeps a recycled row from holding an old tag.
                tagTextView.setText("");
            } else {
                tagTextView.setText(tag);
                tagTextView.setVisibility(View.VISIBLE);
            }
        }

        public void setInvestPlanText(String investPlanText){
            // Hidden when the text is empty.
            contentTextView.setVisibility(StringUtils.isEmpty(investPlanText)?View.GONE:View.VISIBLE);
            contentTextView.setText(investPlanText);
        }

        public void setShadowContainerMargin() {
            ViewGroup.LayoutParams lp = shadowContainer.getLayoutParams();
            // The margin is applied only when the container carries RecyclerView layout params,
            // that is, when it sits directly in the list; setLayoutParams is called again so the
            // change is laid out.
            if (lp instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) lp;
                lp2.topMargin = margin12;
                shadowContainer.setLayoutParams(lp);
            }
        }

        public void removeShadowContainerMargin() {
            ViewGroup.LayoutParams lp = shadowContainer.getLayoutParams();
            // Same check as setShadowContainerMargin, here resetting the top margin to zero.
            if (lp instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) lp;
                lp2.topMargin = 0;
                shadowContainer.setLayoutParams(lp);
            }
        }

    }
}
