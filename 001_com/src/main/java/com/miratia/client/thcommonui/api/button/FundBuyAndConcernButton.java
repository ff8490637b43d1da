/*
 * A horizontal bar of three tappable text views for a fund: buy, follow (called concern in the
 * code) and directed investment. Taps are passed to an OnInsideClickListener with a type code, and
 * analytics events are logged for buy and follow. The follow label tracks the concern field, which
 * starts at CONCERN_STATE_DEFAULT and is filled in by the server query in checkConcernFund.
 * switchConcern then adds or removes the fund over RPC based on that field, or queries again while
 * it is still unknown. Call initConcernState with the fund code first, because every RPC sends
 * fundCode. isLoading is set before each request and cleared in dismissLoading, and switchConcern
 * ignores calls while it is set.
 */
package com.miratia.client.thcommonui.api.button;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.miratia.app.ifinance.share.Response;
import com.miratia.app.ifinance.share.resp.common.BooleanResponse;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thcommonui.api.R;
import com.miratia.client.thcommonui.api.textview.MiratiaTextView;
import com.miratia.client.thrpcservice.api.OnRpcListner;
import com.miratia.client.thrpcservice.api.dataManager.PropertyInfoManager;
import com.miratia.client.thrpcservice.api.launcherRpcService.FundManagerRpcService;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;
import com.miratia.client.thutils.api.EventBusUtils;
import com.miratia.client.thutils.api.PreferencesUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.ToastUtil;
import com.miratia.client.thutils.api.UmengEventUtils;

public class FundBuyAndConcernButton extends LinearLayout implements View.OnClickListener {
    private MiratiaTextView buyTextView;
    private MiratiaTextView markTextView;
    private MiratiaTextView directedInvestTextView;
    private Context context;
    private OnInsideClickListener listener;
    /**
     * Holds one of the CONCERN_STATE values; starting at DEFAULT makes the first switchConcern
     * call query the server instead of toggling blindly.
     */
    private int concern = CONCERN_STATE_DEFAULT;
    private String fundCode = "";
    /**
     * True from the moment a request is issued until dismissLoading runs; only switchConcern reads
     * it.
     */
    private boolean isLoading = false;
    /**
     * Remembers the last applied buy state so setBuyEnable repaints only on change; because it
     * starts true, a first setBuyEnable(true) leaves the layout's own background untouched.
     */
    private boolean buyEnable = true;
    private View divider1;
    private View divider2;

    /**
     * Values stored in concern; DEFAULT means the server state is not yet known and setConcern
     * leaves the label as it is.
     */
    public static int CONCERN_STATE_NO = 11;
    public static int CONCERN_STATE_YES = 12;
    public static int CONCERN_STATE_DEFAULT = 0;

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

    public void setBuyButtonText(String value) {
        buyTextView.setText(value);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        // Attaching the inflated layout to this LinearLayout puts its children inside this view,
        // which is why the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_button_fund_buy_concern, this, true);
        divider1 = findViewById(R.id.divider1);
        buyTextView = (MiratiaTextView) findViewById(R.id.buyTextView);
        buyTextView.setOnClickListener(this);
        markTextView = (MiratiaTextView) findViewById(R.id.markTextView);
        markTextView.setOnClickListener(this);
        divider2 = findViewById(R.id.divider2);
        directedInvestTextView = (MiratiaTextView) findViewById(R.id.directedInvestTextView);
        directedInvestTextView.setOnClickListener(this);
        // Kept for getString and setBuyEnable; getString returns an empty string when this is
        // null.
        this.context = context;
    }

    private String getString(int stringId) {
        return context == null ? "" : context.getString(stringId);
    }

    public void initConcernState(String fundCode) {
        this.fundCode = fundCode;

        // When the property manager reports isHuobi for the code, the follow button and its
        // divider are hidden, but the server query below still runs.
        if(PropertyInfoManager.getInstance().isHuobi(fundCode)){
            markTextView.setVisibility(GONE);
            divider1.setVisibility(GONE);
        }else{
            markTextView.setVisibility(VISIBLE);
            divider1.setVisibility(VISIBLE);
        }

        checkConcernFund();
    }

    @Override
    public void onClick(View view) {
        if (view == buyTextView) {
            if (listener != null) {
                listener.onInsideClick(OnInsideClickListener.TYPE_BUY,view);
            }
            // The event is logged even when no listener is set.
            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_detl_buy");
        } else if (view == markTextView) {

            if (listener != null) {
                listener.onInsideClick(OnInsideClickListener.TYPE_CONCERN,view);
            }

            UserEventAnalysis.onCommenEvent(context, "click", "clk_fund_detl_focus");

        }else if(view == directedInvestTextView){
            if (listener != null) {
                listener.onInsideClick(OnInsideClickListener.TYPE_DIRECTED,view);
                
            }
        }
    }

    /**
     * Updates both the field and the label; any value other than YES or NO changes the field but
     * leaves the text as it was.
     */
    private void setConcern(int concern) {
        this.concern = concern;
        if (markTextView != null) {
            if (concern == CONCERN_STATE_YES) {
                markTextView.setText(getResources().getString(R.string.fund_concern_yes));
            } else if (concern == CONCERN_STATE_NO) {
                markTextView.setText(getResources().getString(R.string.fund_concern_no));
            }
        }
    }

    /**
     * Only the background colour changes; onClick does not check buyEnable, so taps still reach
     * the listener as TYPE_BUY.
     */
    public void setBuyEnable(boolean buyEnable) {
        if (this.buyEnable != buyEnable) {
            this.buyEnable = buyEnable;

            if (buyEnable) {
                buyTextView.setBackgroundColor(ContextCompat.getColor(context,R.color.primary_blue));
            } else {
                buyTextView.setBackgroundColor(ContextCompat.getColor(context,R.color.btn_disable));
            }
        }
    }

    /**
     * Example: with concern NO it logs the follow event and calls addConcernFund; on success
     * concern becomes YES, so the next call removes the fund instead.
     */
    public void switchConcern() {

        if (isLoading) {
            return;
        }

        if (concern == CONCERN_STATE_NO) {
            UmengEventUtils.getInstance().onEvent(getContext(),"Fund_Detail_Attention","defaultKey"
                    ,PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
            addConcernFund();
        } else if (concern == CONCERN_STATE_YES) {
            UmengEventUtils.getInstance().onEvent(getContext(),"Fund_Detail_Unattention","defaultKey"
                    ,PropertyInfoManager.getInstance().getFundNameByFundCode(fundCode));
            removeConcernFund();
        } else {
            // While the state is unknown a tap only fetches it, so the user must tap again to
            // actually toggle.
            checkConcernFund();
        }
    }

    private void showLoading() {
        if (listener != null) {
            listener.showLoading();
        }
    }

    private void dismissLoading() {
        if (listener != null) {
            listener.dismissLoading();
        }

        // Cleared here even without a listener, so a completed or failed request always re-enables
        // switchConcern.
        isLoading = false;

    }

    private void addConcernFund() {
        UserInfo info = PreferencesUtils.getUserInfo();
        String custToken = info.getCustToken();
        // Without a customer token no request is made, isLoading stays false and nothing is shown
        // to the user.
        if (!StringUtils.isEmpty(custToken)) {
            isLoading = true;
            FundManagerRpcService.addUserConcernFund(new OnRpcListner<Response>() {
                @Override

                public void onExecuteStart() {

                    showLoading();


                }

                @Override
                public void onExecuteFinish(Response object) {

                    dismissLoading();

                    // Only a retCode of "000000" counts as success; it posts event 1027 through
                    // EventBusUtils, shows a toast, then flips the label to followed.
                    if (object != null && "000000".equals(object.retCode)) {
                        EventBusUtils.post(1027);
                        ToastUtil.showMsg(getString(R.string.fund_add_concern_success));
                        setConcern(CONCERN_STATE_YES);

                    } else {
                        // On failure the server's retMsg is shown if present, otherwise the
                        // generic server_error string; concern stays unchanged.
                        if (object != null && !StringUtils.isEmpty(object.retMsg)) {
                            ToastUtil.showMsg(object.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.server_error));
                        }

                    }

                }

                @Override
                public void onNetErrorListner() {
                    // A network failure leaves concern unchanged and only shows net_error.
                    dismissLoading();
                    ToastUtil.showMsg(getString(R.string.net_error));
                }
            }, custToken, fundCode);
        }
    }

    private void removeConcernFund() {
        UserInfo info = PreferencesUtils.getUserInfo();
        String custToken = info.getCustToken();
        if (!StringUtils.isEmpty(custToken)) {
            isLoading = true;
            FundManagerRpcService.removeUserConcernFund(new OnRpcListner<Response>() {


                @Override
                public void onExecuteStart() {

                    showLoading();


                }

                @Override
                public void onExecuteFinish(Response object) {
                    dismissLoading();

                    if (object != null && "000000".equals(object.retCode)) {
                        EventBusUtils.post(1027);
                        ToastUtil.showMsg(getString(R.string.fund_remove_concern_success));
                        // Mirror of the add path: success sets the state to NO so the next
                        // switchConcern adds the fund again.
                        setConcern(CONCERN_STATE_NO);

                    } else {
                        if (object != null && !StringUtils.isEmpty(object.retMsg)) {
                            ToastUtil.showMsg(object.retMsg);
                        } else {
                            ToastUtil.showMsg(getString(R.string.server_error));
                        }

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

    public void checkConcernFund(final boolean addConcern) {

        // When this view is not VISIBLE nothing is queried and concern keeps its previous value.
        if (this.getVisibility() == VISIBLE) {

            UserInfo info = PreferencesUtils.getUserInfo();
            String custToken = info.getCustToken();
            // An empty fundCode also skips the query, as happens before initConcernState has been
            // called.
            if (!StringUtils.isEmpty(custToken) && !StringUtils.isEmpty(fundCode)) {

                isLoading = true;
                FundManagerRpcService.queryUserConcernFund(new OnRpcListner<BooleanResponse>() {

                    @Override

                    public void onExecuteStart() {

                        showLoading();


                    }

                    @Override
                    public void onExecuteFinish(BooleanResponse object) {

                        dismissLoading();

                        // A null retValue is treated like a failed response and goes to the error
                        // toast branch.
                        if (object != null && "000000".equals(object.retCode) && object.retValue != null) {
                            if (object.retValue) {
                                concern = CONCERN_STATE_YES;
                            } else {
                                concern = CONCERN_STATE_NO;
                                // With addConcern true, an unfollowed fund is added at once; the
                                // label is set to NO by setConcern below first, then becomes YES
                                // when the add request succeeds.
                                if (addConcern) {
                                    addConcernFund();
                                }
                            }
                            setConcern(concern);

                        } else {
                            if (object != null && !StringUtils.isEmpty(object.retMsg)) {
                                ToastUtil.showMsg(object.retMsg);
                            } else {
                                ToastUtil.showMsg(getString(R.string.server_error));
                            }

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
     * showLoading and dismissLoading are called around every RPC this view makes; the TYPE codes
     * identify which text view was tapped.
     */
    public interface OnInsideClickListener {

        int TYPE_BUY = 11;
        int TYPE_CONCERN = 12;
        int TYPE_DIRECTED = 13;

        void onInsideClick(int type, View view);

        void showLoading();

        void dismissLoading();
    }

    /**
     * Exposes the buy text view so callers can style or query it directly.
     */
    public MiratiaTextView getBuyTextView(){
        return buyTextView;
    }
}
