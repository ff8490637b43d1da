/*
 * Wraps the one-key-buy setting view for directed-invest plans and forwards its on/off changes to
 * an optional listener. The constructor registers the view as its own status observer, so each
 * status change reaches onOneKeyBuyStrChanged, which passes the new flag and the current free flag
 * on. isOpen reads the channel setting while a plan is being created, and otherwise the business
 * kind of the loaded plan. For that reason setCreate and setInvestInfo should be called before
 * isOpen is relied on. setData and setSelectedChannel only hand off to the parent's binding and
 * payment-account handling.
 */
package com.miratia.client.trade.periodinvest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.miratia.app.ifinance.share.resp.OneKeyBuyResp;
import com.miratia.app.ifinance.share.salary.InvestPlanResult;
import com.miratia.app.ifinance.share.user.BankCardInfo;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.trade.trade.widget.OneKeyBuySettingView;

public class DirectedInvestOKBView extends OneKeyBuySettingView
        implements OneKeyBuySettingView.OneKeyBuyStsObserver  {
    /**
     * Selects the source isOpen reads from: the channel setting when true, the stored plan when
     * false (the default).
     */
    private boolean isCreate;
    private OnDirectedInvestOKBListener mListener;
    private InvestPlanResult mInvestInfo;

    public interface OnDirectedInvestOKBListener {
        void onDirectedInvestOKBChanged(boolean open, boolean freeFlag);
    }

    public DirectedInvestOKBView(Context context) {
        this(context, null);
    }

    public DirectedInvestOKBView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectedInvestOKBView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this registration the status changes would never reach onOneKeyBuyStrChanged,
        // and the listener would stay silent.
        setOneKeyBuyStsObserver(this);
    }

    public void setOnDirectedInvestOKBListener(OnDirectedInvestOKBListener listener) {
        mListener = listener;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    /**
     * A non-null plan puts the parent into modify mode, and only a business kind equal to "w61"
     * also turns on one-key-buy modification. A null plan leaves those flags as they were, but
     * isOpen then returns false outside create mode.
     */
    public void setInvestInfo(InvestPlanResult investInfo) {
        this.mInvestInfo = investInfo;
        if (mInvestInfo != null) {
            setModify(true);
            if ("w61".equals(investInfo.getBusinessKind())) {
                setModifyOneKeyBuy(true);
            }
        }
    }

    public boolean isOpen() {
        // In create mode the stored plan is ignored entirely. In edit mode a missing plan counts
        // as closed.
        return isCreate ? isChannelOpenOneKeyBuy() :
                (mInvestInfo == null ? false :
                        PropertyInfoManager.getInstance().isOneKeyBuyByBusinessKind(mInvestInfo.businessKind));
    }

    public void setData(OneKeyBuyResp oneKeyBuyResp) {
        bindData(oneKeyBuyResp);
    }

    public void setSelectedChannel(BankCardInfo card) {
        onPaymentAccountChanged(card);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing when no listener is set. The free flag is read at the moment of the change.
     */
    @Override
    public void onOneKeyBuyStrChanged(boolean flag) {
        if (mListener != null) {
            mListener.onDirectedInvestOKBChanged(flag, getFreeFlag());
        }
    }
}
