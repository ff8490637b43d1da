/*
 * Shows the strategy-article area: a header with a fixed icon, the area name and an optional More
 * link. Below it comes one DirectedStrategyViewHolderItem for each non-null detail entry, each
 * followed by a thin divider. ButterKnife.bind fills the fields in the constructor before any
 * bindData call, and the More click reaches onClickMore through the binding class. Each item
 * handles its own click and event logging.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;
import com.miratia.client.thutils.api.netenv.SLBUrl;

import java.util.List;

/**
 * 基金定投-定投攻略
 */

public class DirectedStrategyViewHolder extends DirectedAreaAdapterViewHolder {

    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    @BindView(R2.id.imgIcon)
    ImageView imgIcon;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvMore)
    MiratiaTextView tvMore;

    @BindView(com.miratia.client.directedinvest.app.ui.R.id.tvTitle)
    MiratiaTextView tvTitle;

    private Context mContext;

    /**
     * Divider height in pixels, converted once from 0.5 dp.
     */
    private int dividerHeight;

    public DirectedStrategyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        dividerHeight = ViewCalculateUtils.getInstance().dip2px(mContext, 0.5f);
    }

    @Override
    public void bindData(final InvestAreaVO data) {

        // Rows are recycled, so previous items and dividers are removed before the new list is
        // added.
        if (layoutContainer.getChildCount() > 0) {
            layoutContainer.removeAllViews();
        }

        // Set before the null check, so the icon shows even when data is null. Title and More are
        // then cleared.
        imgIcon.setImageResource(com.miratia.client.directedinvest.app.ui.R.drawable.dtgl_icon);
        if (data != null) {
            tvTitle.setText(data.getAreaName());
            // Only the exact string "1" shows More; null, empty or any other value hides it.
            tvMore.setVisibility("1".equals(data.getIsShowMore()) ? View.VISIBLE : View.GONE);
            if (!ListUtils.isEmpty(data.getInvestAreaDetailVOList())) {
                List<InvestAreaDetailVO> investAreaDetailVOList = data.getInvestAreaDetailVOList();
                for (final InvestAreaDetailVO detailVO : investAreaDetailVOList) {
                    if (detailVO != null) {
                        DirectedStrategyViewHolderItem item = new DirectedStrategyViewHolderItem(
                                mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // setData fills the item from its own inflated children, so it can run
                        // before the item is added to the container.
                        item.setData(detailVO);
                        layoutContainer.addView(item, layoutParams);
                        // A divider follows every item, the last one included, so three details
                        // give six children: item, divider, item, divider, item, divider.
                        View view = new View(mContext);
                        view.setBackgroundResource(com.miratia.client.directedinvest.app.ui.R.color.divider_line);
                        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, dividerHeight);
                        layoutContainer.addView(view, viewParams);
                    }
                }
            }
        } else {
            tvTitle.setText("");
            tvMore.setVisibility(View.GONE);
        }
    }

    @OnClick(com.miratia.client.directedinvest.app.ui.R.id.tvMore)
    public void onClickMore() {
        // Opens a fixed H5 page with the constant strategy URL, regardless of the bound data, and
        // then logs the More click.
        H5AndNativeSkipManager.getInstance()
                .openNormalH5PageImmersion("18706016", SLBUrl.DIRECTED_INVEST_STATEGY_URL);
        UserEventAnalysis.onCommenEvent(mContext, "click", "clk_autoinvestmentplan_rearticle_more");
    }
}
