/*
 * Shows the selected-funds area: a header with an icon, the area name and an optional More link.
 * Below it comes one SelectedDirectedViewHolderItem for each non-null detail entry, each followed
 * by a divider. ButterKnife.bind fills the fields in the constructor. Each item sets its own click
 * handler, while More opens a fund list.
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
import com.miratia.client.bundleskip.api.FundSkipInterface;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 基金定投-精选定投
 */

public class SelectedDirectedViewHolder extends DirectedAreaAdapterViewHolder {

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

    public SelectedDirectedViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        dividerHeight = ViewCalculateUtils.getInstance().dip2px(mContext, 0.5f);
    }

    @Override
    public void bindData(final InvestAreaVO data) {

        // Previous rows are removed because the holder is reused; without this, items would pile
        // up across binds.
        if (layoutContainer.getChildCount() > 0) {
            layoutContainer.removeAllViews();
        }

        // With null data the icon keeps its previous state, title and More are cleared, and the
        // list stays empty.
        if (data != null) {
            imgIcon.setImageResource(com.miratia.client.directedinvest.app.ui.R.drawable.dttj_icon);
            tvTitle.setText(data.getAreaName());
            // Only the exact string "1" shows More; null or any other value hides it.
            tvMore.setVisibility("1".equals(data.getIsShowMore()) ? View.VISIBLE : View.GONE);
            if (!ListUtils.isEmpty(data.getInvestAreaDetailVOList())) {
                List<InvestAreaDetailVO> investAreaDetailVOList = data.getInvestAreaDetailVOList();
                for (final InvestAreaDetailVO detailVO : investAreaDetailVOList) {
                    if (detailVO != null) {
                        SelectedDirectedViewHolderItem item = new SelectedDirectedViewHolderItem(
                                mContext);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Data is set before the item is added, and the order of addView calls
                        // keeps the list order.
                        item.setData(detailVO);
                        layoutContainer.addView(item, layoutParams);
                        // A divider follows every item, the last one included, so two details give
                        // four children.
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
        // Opens the fund list with fixed arguments, regardless of the bound area, and then logs
        // the click.
        FundSkipInterface.toFundList("18706016", 1);
        UserEventAnalysis.onCommenEvent(mContext, "click", "clk_autoinvestmentplan_selectfund_more");
    }
}
