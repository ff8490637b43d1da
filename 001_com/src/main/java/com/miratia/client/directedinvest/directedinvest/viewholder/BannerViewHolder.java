/*
 * Shows the banner area as a vertical stack of images, one for each non-null detail entry of an
 * InvestAreaVO. bindData clears the container and then calls addRatioImageView for each entry.
 * That method gets a view from getRatioImageView, which has already appended it to
 * layoutContainer. It then loads the picture URL into the view and attaches a click handler that
 * navigates by the entry's forward info and logs the entry id.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.directedinvest.app.ui.R2;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.thcommonui.api.imageview.RatioImageView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ImageLoaderProvider;
import com.miratia.client.thutils.api.ListUtils;
import com.miratia.client.thutils.api.ViewCalculateUtils;

import java.util.List;

/**
 * 基金定投-banner
 */

public class BannerViewHolder extends DirectedAreaAdapterViewHolder {

    @BindView(R2.id.layoutContainer)
    LinearLayout layoutContainer;

    private Context mContext;

    private int marginBottom;

    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        // Bottom gap under each image, converted once from 8 dp to pixels for this holder's
        // context.
        marginBottom = ViewCalculateUtils.getInstance().dip2px(mContext, 8);
    }

    @Override
    public void bindData(InvestAreaVO data) {
        // Holders are reused for other rows, so old images are removed first; without this, each
        // bind would add to the previous set.
        if (layoutContainer.getChildCount() > 0) {
            layoutContainer.removeAllViews();
        }
        if (data != null && !ListUtils.isEmpty(data.getInvestAreaDetailVOList())) {
            List<InvestAreaDetailVO> investAreaDetailVOList = data.getInvestAreaDetailVOList();
            for (final InvestAreaDetailVO detailVO : investAreaDetailVOList) {
                if (detailVO != null) {
                    addRatioImageView(detailVO);
                }
            }
        }
    }

    private void addRatioImageView(final InvestAreaDetailVO detailVO) {
        RatioImageView ratioImageView = getRatioImageView();
        ImageLoaderProvider.imageLoader()
                .displayImage(detailVO.getPicURL(), ratioImageView,
                        ImageLoaderProvider.getInstance().getmLoadImageOptions());
        ratioImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                H5AndNativeSkipManager.getInstance().skipByInfo(detailVO.forwardInfo);
                // The event is logged after navigation is started and carries the detail id as the
                // "fundid" value.
                UserEventAnalysis.onCommenEvent(mContext, "click", "clk_autoinvestmentplan_refund_fundid",
                        "fundid",
                        String.valueOf(detailVO.getId()));

            }
        });
    }

    /**
     * Creates the image view and appends it to layoutContainer as a side effect, so images appear
     * in list order; callers must not add it a second time.
     */
    private RatioImageView getRatioImageView() {
        RatioImageView ratioImageView = new RatioImageView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                40);
        layoutParams.setMargins(0, 0, 0, marginBottom);
        ratioImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ratioImageView.setHeightRatio(0.4f);
        layoutContainer.addView(ratioImageView, layoutParams);
        return ratioImageView;
    }
}
