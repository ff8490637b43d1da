/*
 * Shows a single featured article for new users in a ThLeftIconTopView. bindData takes only the
 * first entry of the detail list and passes its picture URL, title and subtitle to the view. The
 * click listener is set once in the constructor and reads currentData at tap time, so it acts on
 * the entry from the latest bind.
 */
package com.miratia.client.directedinvest.directedinvest.viewholder;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.client.bundleskip.api.H5AndNativeSkipManager;
import com.miratia.client.directedinvest.app.ui.R;
import com.miratia.client.thcommonui.api.ThLeftIconTopView;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.ListUtils;

public class NewUserStrategyViewHolder extends DirectedAreaAdapterViewHolder {
    @BindView(R.id.topView)
    ThLeftIconTopView topView;

    private Context mContext;
    /**
     * The entry the click handler acts on; when it is null, a tap does nothing.
     */
    private InvestAreaDetailVO currentData;

    public NewUserStrategyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        initView();
    }

    private void initView() {
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentData != null) {
                    H5AndNativeSkipManager.getInstance().skipByInfo(currentData.forwardInfo);
                    UserEventAnalysis.onCommenEvent(mContext, "click",
                            "clk_autoinvestmentplan_keyarticle_acid", "acid",
                            String.valueOf(currentData.getId()));
                }
            }
        });
    }

    @Override
    public void bindData(InvestAreaVO data) {
        // Empty strings are the fallback, so a missing area, an empty list or a null first entry
        // clears the view instead of leaving stale text.
        String imgUrl = "";
        String title = "";
        String subTitle = "";
        // Reset before each bind, so a tap after binding empty data does not navigate to the
        // previous entry.
        currentData = null;
        if (data != null && !ListUtils.isEmpty(data.getInvestAreaDetailVOList())) {
            // Only index 0 is read and later entries are ignored; a null first entry counts as no
            // data even when later entries exist.
            if (data.getInvestAreaDetailVOList().get(0) != null) {
                InvestAreaDetailVO investAreaDetailVO = data.getInvestAreaDetailVOList().get(0);
                imgUrl = investAreaDetailVO.getPicURL();
                title = investAreaDetailVO.getTitle();
                subTitle = investAreaDetailVO.getSubTitle();
                currentData = data.getInvestAreaDetailVOList().get(0);
            }
        }
        if (topView != null) {
            topView.setData(imgUrl, title, subTitle);
        }
    }
}
