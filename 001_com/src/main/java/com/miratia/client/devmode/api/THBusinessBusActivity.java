/*
 * A developer screen that chains interceptors on the business bus. onCreate subscribes an Event
 * listener. A tap on onShowDialog hands the bus a login interceptor and a fund query interceptor.
 * When the bus reports that run completed, the screen posts Event 1003, and the listener answers
 * it by starting a second run of three dialog interceptors that ends in a toast. Each interceptor
 * is a DisposableInterceptor that does its work in doDisposableAction and reports back through
 * postCompleted.
 */
package com.miratia.client.devmode.api;

import android.arch.lifecycle.Lifecycle;
import android.os.Bundle;
import android.view.View;

import com.miratia.app.ifinance.share.resp.FundInfoResp;
import com.miratia.client.thbase.api.MiratiaBaseActivity;
import com.miratia.client.thbusinessbus.api.THBusinessBus;
import com.miratia.client.thbusinessbus.api.event.Event;
import com.miratia.client.thbusinessbus.api.event.InterceptorEvent;
import com.miratia.client.thbusinessbus.api.inter.OnEventReceiveListener;
import com.miratia.client.thbusinessbus.api.inter.OnInterceptorCompletedListener;
import com.miratia.client.thbusinessbus.api.interceptor.DisposableInterceptor;
import com.miratia.client.thbusinessbus.api.interceptor.LoginInterceptor;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogClickListener;
import com.miratia.client.thcommonui.api.dialog.miratiaAlertDialog.ThAlertDialogHelper;
import com.miratia.client.thcommonui.api.progressview.LoadingHelper;
import com.miratia.client.thrpcservice.api.ConfigManagerRpcService;
import com.miratia.client.thrpcservice.api.RpcCallbackAdapter;
import com.miratia.client.thutils.api.ToastUtil;

public class THBusinessBusActivity extends MiratiaBaseActivity
{
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_bus);
        // The listener reacts only to id 1003, the id posted by onShowDialog's completion
        // callback, and ignores any other Event id. The activity and Lifecycle.Event.ON_RESUME are
        // passed so the bus can tie this subscription to the screen's lifecycle.
        THBusinessBus.getInstance().event(new OnEventReceiveListener<Event>() {
            @Override
            public void onReceived(Event event) {
                if (1003 == event.getId()) {
                    showDialog();
                }
            }
        }, Event.class, this, Lifecycle.Event.ON_RESUME);
    }

    /**
     * Nothing is posted here directly: Event 1003 goes out only from onCompleted, after the bus
     * has finished with both interceptors.
     */
    public void onShowDialog(View view) {
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                THBusinessBus.getInstance().post(new Event(1003));
            }
        }, this, new LoginInterceptor(), new FundInfoInterceptor(this));
    }

    /**
     * All three interceptors report the same event id (45678) and differ only in their text; the
     * "FINISHED!" toast waits for the bus to call onCompleted for the whole run.
     */
    private void showDialog() {
        DialogInterceptor dialog1 = new DialogInterceptor(this, "Dialog1");
        DialogInterceptor dialog2 = new DialogInterceptor(this, "Dialog2");
        DialogInterceptor dialog3 = new DialogInterceptor(this, "Dialog3");
        THBusinessBus.getInstance().interceptor(new OnInterceptorCompletedListener() {
            @Override
            public void onCompleted() {
                ToastUtil.showMsg("FINISHED!");
            }
        }, this, dialog1, dialog2, dialog3);
    }

    /**
     * Fetches fund info with a loading view shown for the length of the RPC, then signals
     * completion whatever the result, so a failed query never stalls the run; the response itself
     * is not kept.
     */
    public static class FundInfoInterceptor extends DisposableInterceptor
    {
        private MiratiaBaseActivity mActivity;
        private LoadingHelper mLoadingHelper;
        public static final int FUND_INFO_INTERCEPTOR_EVENT_ID = 123456;

        public FundInfoInterceptor(MiratiaBaseActivity activity) {
            mActivity = activity;
            // One loading helper is built per interceptor instance, bound to the activity passed
            // in.
            mLoadingHelper = LoadingHelper.newInstance(mActivity);
        }

        @Override public void doDisposableAction() {
            ConfigManagerRpcService.queryFundInfo("00962", "", new RpcCallbackAdapter<FundInfoResp>() {
                // The loading view shown here is dismissed in both end callbacks below.
                @Override public void onRpcStart() {
                    super.onRpcStart();
                    mLoadingHelper.show();
                }

                @Override public void onRpcSuccess(FundInfoResp result, boolean fromCache) {
                    super.onRpcSuccess(result, fromCache);
                    // Success and failure both dismiss the loading view and let the run go on.
                    mLoadingHelper.dismiss();
                    postCompleted();
                }

                @Override public void onRpcFail(String errMsg) {
                    super.onRpcFail(errMsg);
                    mLoadingHelper.dismiss();
                    postCompleted();
                }
            });
        }

        /**
         * Each call returns a new InterceptorEvent carrying id 123456.
         */
        @Override public InterceptorEvent getInterceptorEvent() {
            return new InterceptorEvent(FUND_INFO_INTERCEPTOR_EVENT_ID);
        }

        /**
         * Returns null, so this interceptor supplies no cancel event.
         */
        @Override public InterceptorEvent getCancelEvent() {
            return null;
        }
    }

    /**
     * One-off interceptor that shows a dialog with the given text; either button lets the run go on.
     */
    public static class DialogInterceptor extends DisposableInterceptor
    {
        private MiratiaBaseActivity mActivity;
        private String mContent;
        public static final int DIALOG_INTERCEPTOR_EVENT_ID = 45678;

        public DialogInterceptor(MiratiaBaseActivity activity, String content) {
            mActivity = activity;
            mContent = content;
        }

        /**
         * With cancelable(false) set, the two button callbacks are the only places that call
         * postCompleted, and both do. Which button is pressed never changes the outcome.
         */
        @Override public void doDisposableAction() {
            ThAlertDialogHelper.build(mActivity)
                    .content(mContent)
                    .cancelable(false)
                    .listener(new ThAlertDialogClickListener() {
                        @Override public void onClickConfirm() {
                            postCompleted();
                        }

                        @Override public void onClickCancel() {
                            postCompleted();
                        }
                    })
                    .create().show();
        }

        @Override public InterceptorEvent getInterceptorEvent() {
            return new InterceptorEvent(DIALOG_INTERCEPTOR_EVENT_ID);
        }

        @Override public InterceptorEvent getCancelEvent() {
            return null;
        }
    }
}
