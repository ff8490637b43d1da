/*
 * Bottom action bar for a fund: buy, follow toggle, directed investment, price reminder and
 * customer service. Every click is forwarded to an OnInsideClickListener as a type code. The same
 * listener also shows and hides the loading state during follow requests. The follow state starts
 * as unknown and is filled in by a server query from initState or checkConcernFund. switchConcern
 * then adds or removes the follow depending on that state, or queries again while the state is
 * still unknown. isLoading blocks overlapping toggles until a request's callback clears it.
 */
package com.miratia.client.thh5container.ui.widget.fund;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.client.thcommonui.api.button.THButton;
import com.miratia.client.thcommonui.api.button.THWhiteButton;
import com.miratia.client.thcommonui.api.customerview.ContactCustomerServiceView;
import com.miratia.client.thcommonui.api.goldcoinstask.GoldCoinsTaskManager;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thh5container.app.R;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.dataManager.TradeInfoManager;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;

public class FundBuyAndConcernButton extends LinearLayout implements View.OnClickListener {
    /**
     * 点击底部按钮
     */
   
    public interface OnInsideClickListener {

        /**
         * Type codes passed to onInsideClick, one for each clickable child view.
         */
        int TYPE_BUY = 11;

        int TYPE_CONCERN = 12;

        int TYPE_DIRECTED = 13;

        int TYPE_REMIND = 14;

        int TYPE_CUSTOMERSERVICE = 15;

        void onInsideClick(int type, View widget);

       /**
        * Called around the follow RPCs so the host can show its own progress indicator.
        */
       void showLoading();

        void dismissLoading();

    }

    private THButton btnBuy;

    private THWhiteButton btnDirectedInvest;

    private ContactCustomerServiceView contactCustomerServiceView;

    private OnInsideClickListener listener;

    private LinearLayout priceRemindContainer;

    private View divider0;

    private View divider3;

    private View divider2;


    private LinearLayout markContainer;

    private MiratiaTextView markTextView;
    private ImageView markImageView;
    private Context context;

    /**
     * 产品的关注状态
     */

    private int concern = CONCERN_STATE_DEFAULT;

    /**
     * Default means the follow state has not been fetched yet. switchConcern queries the server
     * instead of toggling while the state is still default.
     */
    public static int CONCERN_STATE_DEFAULT = 0;

    /**
     * 未关注
     */
    public static int CONCERN_STATE_NO = 11;

    /**
     * 已关注
     */
    public static int CONCERN_STATE_YES = 12;

    /**
     * 需要切换的关注状态key
     */
    public static final  String KEY_CONCERN_STATUS="key_concern_status";


    /**
     * While the code is empty, checkConcernFund sends no query.
     */
    private String fundCode = "";

    /**
     * 追加/删除关注的状态
     */
    private boolean isLoading = false;

    /**
     * Cached enabled flags: the setters touch the button only when the value changes, so a first
     * call with true does nothing.
     */
    private boolean buyEnable = true;

    private boolean directedInvestEnable = true;
    /**
     * Set by initState and used there to choose which parts of the bar stay visible.
     */
    private boolean isHuobi;



    /**
     * Every constructor calls initViews, so the view fields and context are set after this one too.
     */
    public FundBuyAndConcernButton(Context context) {
        super(context);
        initViews(context);
    }

    public FundBuyAndConcernButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public FundBuyAndConcernButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public void setOnInsideClickListener(OnInsideClickListener listener) {
        this.listener = listener;
    }

    public void setBuyButtonText(String text) {
        btnBuy.setText(text);
    }

    /**
     * Inflates the layout into this view. Every clickable child reports to this class's onClick,
     * which compares views by identity.
     */
    private void initViews(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.button_fund_buy_concern, this, true);
        divider2 = findViewById(R.id.divider2);
        btnBuy = (THButton) findViewById(R.id.btnBuy);
        btnBuy.setOnClickListener(this);
        btnBuy.getPaint().setFakeBoldText(true);
        markContainer = (LinearLayout) findViewById(R.id.markContainer);
        markTextView = (MiratiaTextView) findViewById(R.id.markTextView);
        markImageView = (ImageView) findViewById(R.id.markImageView);
        markContainer.setOnClickListener(this);
        divider3 = findViewById(R.id.divider3);
        btnDirectedInvest = (THWhiteButton) findViewById(R.id.btnDirectedInvest);
        btnDirectedInvest.setOnClickListener(this);
        btnDirectedInvest.getPaint().setFakeBoldText(true);
        divider0 = findViewById(R.id.divider0);
        priceRemindContainer = (LinearLayout) findViewById(R.id.price_remind_container);
        priceRemindContainer.setOnClickListener(this);
        contactCustomerServiceView = (ContactCustomerServiceView) findViewById(R.id.contactCustomerServiceView);
        contactCustomerServiceView.setOnClickListener(this);
    }

    /**
     * Registers an exposure event for each action view, tied to the given lifecycle owner.
     */
    public void setFundDetailExposureEvent(LifecycleOwner owner){
        UserEventAnalysis.onExposureEvent(owner,btnBuy,"clk_fund_detl_buy");
        UserEventAnalysis.onExposureEvent(owner,btnDirectedInvest,"clk_fund_detl_invest");
        UserEventAnalysis.onExposureEvent(owner,contactCustomerServiceView,"clk_fund_detl_service");
        UserEventAnalysis.onExposureEvent(owner,markContainer,"clk_fund_detl_add");
        UserEventAnalysis.onExposureEvent(owner,priceRemindContainer,"clk_fund_detl_caution");
    }

    /**
     * Returns "" when context is null.
     */
    private String getString(int id) {
        return context == null ? "" : context.getString(id);
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * Money-fund trace: directed investment and the price reminder are hidden. The follow entry is
     * shown and queried only when isThWallet is true; otherwise it is hidden. For any other fund
     * only the query runs, and visibility is left unchanged.
     */
    public  void initState( String fundCode ){
        this.fundCode = fundCode;
        isHuobi = PropertyInfoManager.getInstance().isHuobi(this.fundCode);
        if(isHuobi){
            setDirectedInvestHide(true);
            setPriceRemindEnable(false);
            boolean isMellWall = TradeInfoManager.isThWallet(fundCode);
            if(isMellWall){
                markContainer.setVisibility(VISIBLE);
                checkConcernFund();
            }else{
                markContainer.setVisibility(GONE);
            }
        }else{
            checkConcernFund();
        }


    }

    @Override
    public void onClick(View v) {
        // Buy and follow clicks are logged for analytics even when no listener is set; the other
        // three clicks are only forwarded.
        if (v == btnBuy) {
            // 购买/买入
            if(listener!=null){
                listener.onInsideClick(OnInsideClickListener.TYPE_BUY, v);
            }
            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_detl_buy");
        } else if (v == markContainer) {
            // 关注/已关注
            if(listener!=null){
                listener.onInsideClick(OnInsideClickListener.TYPE_CONCERN, v);
            }
            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_detl_focus");
        } else if (v == btnDirectedInvest) {
            // 定投
            if(listener!=null){
                listener.onInsideClick(OnInsideClickListener.TYPE_DIRECTED, v);
            }
        } else if (v == priceRemindContainer) {
            // 当价提醒
            if(listener!=null){
                listener.onInsideClick(OnInsideClickListener.TYPE_REMIND, v);
            }
        } else if(v==contactCustomerServiceView){
            if(listener!=null){
                listener.onInsideClick(OnInsideClickListener.TYPE_CUSTOMERSERVICE, v);
            }
        }

    }

    /**
     * Only YES and NO change the text and icon. Any other value is stored but leaves the view as
     * it is.
     */
    private void setConcern(int concern) {
        this.concern = concern;
        if (markTextView != null) {
            if (concern == CONCERN_STATE_YES) {
                // 已关注
                markTextView.setText(getResources().getString(R.string.fund_concern_yes));
                markImageView.setImageResource(R.drawable.ic_collect_selected);
            } else if (concern == CONCERN_STATE_NO) {
                // 未关注
                markTextView.setText(getResources().getString(R.string.fund_concern_no));
                markImageView.setImageResource(R.drawable.ic_collect_unselected);
            }
        }
    }

    public void setBuyEnable(boolean buyEnable) {
        if (this.buyEnable != buyEnable) {
            this.buyEnable = buyEnable;
            btnBuy.setTHEnabled(buyEnable);
        }
    }

    public void setDirectedInvestEnable(boolean directedInvestEnable) {
        if (this.directedInvestEnable != directedInvestEnable) {
            this.directedInvestEnable = directedInvestEnable;
            btnDirectedInvest.setTHEnabled(directedInvestEnable);
        }
    }

    /**
     * The divider next to the button is hidden or shown together with it.
     */
    public void setDirectedInvestHide(boolean hide) {
        if (hide) {
            divider3.setVisibility(View.GONE);
            btnDirectedInvest.setVisibility(View.GONE);
        } else {
            divider3.setVisibility(View.VISIBLE);
            btnDirectedInvest.setVisibility(View.VISIBLE);
        }
    }

    public void setContactCustomerServiceHide(boolean hide) {
        if (hide) {
            divider2.setVisibility(View.GONE);
            contactCustomerServiceView.setVisibility(View.GONE);
        } else {
            divider2.setVisibility(View.VISIBLE);
            contactCustomerServiceView.setVisibility(View.VISIBLE);
        }
    }


    public void setPriceRemindEnable(boolean visible) {
        if (visible) {
            divider0.setVisibility(VISIBLE);
            priceRemindContainer.setVisibility(VISIBLE);
        } else {
            divider0.setVisibility(GONE);
            priceRemindContainer.setVisibility(GONE);
        }
    }

    public void switchConcern() {
        // Taps made while a request is running are ignored. isLoading is set only when a request
        // actually starts, that is, when a customer token exists.
        if (!isLoading) {
            if (concern == CONCERN_STATE_NO) {
                // 添加关注
                addConcernFund();
            } else if (concern == CONCERN_STATE_YES) {
                // 移除关注
                removeConcernFund();
            } else {
                checkConcernFund();
            }
        }
    }

    private void showLoading() {
        if (listener != null) {
            listener.showLoading();
        }
    }


    /**
     * Clears isLoading. Every RPC callback, on both finish and network error, calls this so the
     * next toggle is accepted.
     */
    private void dismissLoading() {
        if (listener != null) {
            listener.dismissLoading();
        }
        isLoading = false;
    }


    private void addConcernFund() {
        // With no customer token nothing is sent, and the state and loading flag stay as they
        // were.
        String custToken = PreferencesUtils.getUserInfo().getCustToken();
        if (!StringUtils.isEmpty(custToken)) {
            isLoading = true;
            FundManagerRpcService.addUserConcernFund(new OnRpcListner<Response>(){

                @Override
                public void onExecuteStart() {
                    showLoading();
                }

                @Override
                public void onExecuteFinish(Response response) {
                    dismissLoading();
                    // Response code "000000" counts as success. Any other code shows the server's
                    // retMsg if it has one, and otherwise a generic server error.
                    if (response != null && "000000".equals(response.retCode)) {
                        // Broadcasts the follow change without extra data. The remove path sends
                        // the same event with KEY_CONCERN_STATUS set to CONCERN_STATE_NO.
                        EventBusUtils.post(1027);
                        ToastUtil.showMsg(getString(R.string.fund_add_concern_success));
                        setConcern(CONCERN_STATE_YES);
                        GoldCoinsTaskManager.getInstance().processAddSelection(fundCode);
                    } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                        ToastUtil.showMsg(response.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    dismissLoading();
                    ToastUtil.showMsg(getString(R.string.net_error));

                }
            }, custToken, fundCode);
        }
    }

    private void removeConcernFund() {
        String custToken = PreferencesUtils.getUserInfo().getCustToken();
        if (!StringUtils.isEmpty(custToken)) {
            isLoading = true;
            FundManagerRpcService.removeUserConcernFund(new OnRpcListner<Response>(){

                @Override
                public void onExecuteStart() {
                    showLoading();
                }

                @Override
                public void onExecuteFinish(Response response) {
                    dismissLoading();
                    if (response != null && "000000".equals(response.retCode)) {
                        Bundle bundle=new Bundle();
                        bundle.putInt(KEY_CONCERN_STATUS,CONCERN_STATE_NO);
                        EventBusUtils.post(1027,bundle);
                        ToastUtil.showMsg(getString(R.string.fund_remove_concern_success));
                        setConcern(CONCERN_STATE_NO);
                    } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                        ToastUtil.showMsg(response.retMsg);
                    } else {
                        ToastUtil.showMsg(getString(R.string.server_error));
                    }
                }

                @Override
                public void onNetErrorListner() {
                    dismissLoading();
                    ToastUtil.showMsg(getString(R.string.net_error));

                }
            }, custToken, fundCode);
        }
    }

    public void checkConcernFund() {
        checkConcernFund(false);
    }

    public void checkConcernFund(boolean needAdd) {
        // Only this bar's own visibility is checked, so a hidden bar never queries, whatever state
        // markContainer is in.
        if(getVisibility()==VISIBLE) {
            String custToken = PreferencesUtils.getUserInfo().getCustToken();
            if (!StringUtils.isEmpty(custToken) && !StringUtils.isEmpty(fundCode)) {
                isLoading = true;
                FundManagerRpcService.queryUserConcernFund(new OnRpcListner<BooleanResponse>() {

                    @Override
                    public void onExecuteStart() {
                        showLoading();
                    }

                    @Override
                    public void onExecuteFinish(BooleanResponse response) {
                        dismissLoading();
                        // A null retValue is handled like a failed response, and the stored state
                        // is left unchanged.
                        if (response != null && "000000".equals(response.retCode) && response.retValue != null) {
                            if (response.retValue) {
                                concern = CONCERN_STATE_YES;
                            } else {
                                concern = CONCERN_STATE_NO;
                                // dismissLoading has already cleared isLoading, so the follow-up
                                // add starts right away. The view shows NO until that add succeeds
                                // and switches it to YES.
                                if (needAdd) {
                                    addConcernFund();
                                }
                            }
                            setConcern(concern);
                        } else if (response != null && !StringUtils.isEmpty(response.retMsg)) {
                            ToastUtil.showMsg(response.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onNetErrorListner() {
                        dismissLoading();
                        ToastUtil.showMsg(getString(R.string.net_error));
                    }
                }, custToken, fundCode);
            }
        }
    }

    /**
     * These getters expose the inner views so the host can adjust them directly.
     */
    public THButton getBtnBuy() {
        return btnBuy;
    }

    public ContactCustomerServiceView getContactCustomerServiceView() {
        return contactCustomerServiceView;
    }
}
