/*
 * Fetches a fund list over RPC for a condition type and opens the buy or sell picker with it,
 * showing a loading view during the request. loadDataAndShowFundList either queries or reuses the
 * last successful response, and both paths end in showFundList, which picks the dialog by
 * describeType. The selection listener set here is handed to whichever dialog opens. As a
 * LifecycleObserver it disposes the pending request on ON_DESTROY, once the caller has added it to
 * a lifecycle.
 */
package com.miratia.client.thcommonui.api.condition;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.miratia.app.ifinance.share.resp.condition.ConditionFundResp;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thrpcservice.api.conditionOrder.ConditionOrderRpcService;

import io.reactivex.disposables.Disposable;

public class ConditionFundListHelper implements LifecycleObserver {
    private final FragmentActivity activity;
    private final LoadingHelper loadingHelper;
    private Disposable disposable;
    private ConditionFundResp conditionFundResp;
    private String conditionFundDescribeType;
    private OnConditionFundSelectedListener onConditionFundSelectedListener;

    private ConditionFundListHelper(FragmentActivity activity){
        this.activity = activity;
        loadingHelper = LoadingHelper.newInstance(activity);
    }

    /**
     * Builds a new helper on every call, so the cached response lives only as long as the returned
     * instance.
     */
    public static ConditionFundListHelper getInstance(FragmentActivity activity){
        return new ConditionFundListHelper(activity);
    }

    /**
     * The first call queries the server; later calls reuse the cached response. The cache is
     * reused only for the describeType it was queried with.
     */
    public void loadDataAndShowFundList(String describeType,String fundCode){
        // For example, "conditionApply" queries, a second "conditionApply" reuses the cache, and
        // then "conditionRedeem" queries again and replaces it.
        if(conditionFundResp == null || !TextUtils.equals(conditionFundDescribeType, describeType)){
            queryConditionFundList(describeType, fundCode);
        }else {
            showFundList(conditionFundResp, describeType, fundCode);
        }
    }

    public void setOnConditionFundSelectedListener(OnConditionFundSelectedListener onConditionFundSelectedListener) {
        this.onConditionFundSelectedListener = onConditionFundSelectedListener;
    }

    private void queryConditionFundList(final String describeType,final String fundCode){
        // Only the latest request's Disposable is kept; a new query replaces the reference.
        disposable = ConditionOrderRpcService.queryConditionFundList(describeType, new RpcCallbackAdapter<ConditionFundResp>() {
            @Override
            public void onRpcStart() {
                super.onRpcStart();
                loadingHelper.show();
            }

            @Override
            public void onRpcSuccess(ConditionFundResp data, boolean refreshed) {
                loadingHelper.dismiss();
                // A null response leaves the cache and its type unchanged and opens no dialog.
                if(data == null){
                    return;
                }
                // The response and its type are cached together, so the equality check in
                // loadDataAndShowFundList matches the data it reuses.
                conditionFundResp = data;
                conditionFundDescribeType = describeType;
                showFundList(data,describeType,fundCode);
            }

            @Override
            public void onRpcFail(String errorDesc) {
                super.onRpcFail(errorDesc);
                loadingHelper.dismiss();
            }
        });
    }

    private void showFundList(ConditionFundResp data, String describeType, String fundCode) {
        // Any describeType other than these two strings opens nothing.
        if ("conditionApply".equals(describeType)) {
            ConditionBuyFundList buyFundList = ConditionBuyFundList.newInstance(data, fundCode);
            buyFundList.setOnConditionFundSelectedListener(onConditionFundSelectedListener);
            buyFundList.show(activity.getSupportFragmentManager());
        } else if ("conditionRedeem".equals(describeType)) {
            ConditionSellFundList sellFundList = ConditionSellFundList.newInstance(data, fundCode);
            sellFundList.setOnConditionFundSelectedListener(onConditionFundSelectedListener);
            sellFundList.show(activity.getSupportFragmentManager());
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void dispose(){
        if(disposable != null){
            disposable.dispose();
        }
    }
}
