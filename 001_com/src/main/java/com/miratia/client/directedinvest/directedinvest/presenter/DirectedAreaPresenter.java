/*
 * Loads the invest-area configuration on each getInvestArea call and maps the response onto
 * DirectedAreaView. A spinner runs around the request. The view shows the manager view or the open
 * button depending on whether an investment exists, then the header entries from the top area,
 * then either the area list or an empty view. The only state is the view and the interactor, both
 * fixed in the constructor.
 */
package com.miratia.client.directedinvest.directedinvest.presenter;

import com.miratia.app.ifinance.share.config.InvestAreaVO;
import com.miratia.app.ifinance.share.resp.InvestAreaResp;
import com.miratia.client.directedinvest.directedinvest.contract.DirectedAreaContract;
import com.miratia.client.directedinvest.directedinvest.interactor.DirectedAreaInteractor;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ListUtils;

import java.util.List;

public class DirectedAreaPresenter {
    private DirectedAreaContract.DirectedAreaView mView;
    private DirectedAreaInteractor mInteractor;

    public DirectedAreaPresenter(DirectedAreaContract.DirectedAreaView mView) {
        this.mView = mView;
        mInteractor = new DirectedAreaInteractor();
    }

    public void getInvestArea() {
        mInteractor.getInvestArea(new RpcCallbackAdapter<InvestAreaResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                mView.showRefreshLoading(true);
            }

            @Override
            public void onRpcSuccess(InvestAreaResp resp, boolean local) {
                super.onRpcSuccess(resp, local);
                // The spinner is stopped first on both the success path and the failure path.
                mView.showRefreshLoading(false);
                // isExistInvest must equal the string "1" exactly; null or any other value shows
                // the open button.
                if ("1".equals(resp.getIsExistInvest())) {
                    mView.showDirectManagerView();
                } else {
                    mView.showOpenDirectBtn();
                }
                InvestAreaVO investAreaVO = resp.getTopInvestAreaVO();
                // The header is left untouched when the top area is null or has no details. No
                // empty view is shown for that case.
                if (investAreaVO != null && !ListUtils.isEmpty(investAreaVO.getInvestAreaDetailVOList())) {
                    mView.setHeaderData(investAreaVO.getInvestAreaDetailVOList());
                }
                List<InvestAreaVO> investAreaValueVOList = resp.getInvestAreaList();
                // An empty area list shows the empty view, while the header and the button chosen
                // above stay as set.
                if (!ListUtils.isEmpty(investAreaValueVOList)) {
                    mView.setListData(investAreaValueVOList);
                } else {
                    mView.showEmptyView();
                }
            }

            @Override
            public void onRpcFail(String errorMsg) {
                super.onRpcFail(errorMsg);
                // Failure shows the empty view but leaves any header, list or buttons from an
                // earlier success as they were.
                mView.showRefreshLoading(false);
                mView.showEmptyView();
            }


        });
    }
}
