/*
 * Declares the view calls for the invest-area screen, which DirectedAreaPresenter drives from one
 * invest-area response.
 */
package com.miratia.client.directedinvest.directedinvest.contract;

import com.miratia.app.ifinance.share.config.InvestAreaDetailVO;
import com.miratia.app.ifinance.share.config.InvestAreaVO;

import java.util.List;

public class DirectedAreaContract {

    public interface DirectedAreaView {
        /**
         * DirectedAreaPresenter calls this only when the top area's detail list is non-empty.
         */
        void setHeaderData(List<InvestAreaDetailVO> thoughtGuideList);

        void setListData(List<InvestAreaVO> investAreaValueList);

        void showRefreshLoading(boolean show);

        void showOpenDirectBtn();

        void showDirectManagerView();

        void showEmptyView();
    }
}
