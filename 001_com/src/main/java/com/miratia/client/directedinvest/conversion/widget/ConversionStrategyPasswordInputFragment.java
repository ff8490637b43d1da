/*
 * Trade-password entry fragment for the conversion strategy flow. When the base fragment reports a
 * finished input, the password is passed to the listener registered through
 * setOnPasswordInputListener. Page opening and the forget button are recorded as analytics events.
 * The two string fields are only stored and returned for callers.
 */
package com.miratia.client.directedinvest.conversion.widget;

import android.os.Bundle;

import com.miratia.client.thcommonui.api.password.ui.fragment.BaseInputTradePswFragment;
import com.miratia.client.thusereventanalysis.api.UserEventAnalysis;

public class ConversionStrategyPasswordInputFragment extends BaseInputTradePswFragment {
    private String needFollowTrans;
    private String autoConvertGZB;
    private OnPasswordInputListener listener;
    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public ConversionStrategyPasswordInputFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-open event each time the fragment is created.
        UserEventAnalysis.onCommenEvent(getActivity(), "openpage", "page_gzb_adjust_password");
    }

    public interface OnPasswordInputListener{
        void onCancel();
        void onConfirmClick(String psw);
    }
    @Override
    protected void onInputFinish(String psw) {
        // Without a registered listener the entered password is dropped.
        if (listener != null) {
            listener.onConfirmClick(psw);
        }
    }

    @Override
    protected void initExtraData() {
        super.initExtraData();
    }

    @Override
    protected void onClickForgetBtn() {
        // Only logs the tap; this override does not call the base handler.
        UserEventAnalysis.onCommenEvent(getActivity(), "click", "page_gzb_adjust_password_forget");
    }

    public String getAutoConvertGZB() {
        return autoConvertGZB;
    }

    public void setAutoConvertGZB(String autoConvertGZB) {
        this.autoConvertGZB = autoConvertGZB;
    }

    public String getNeedFollowTrans() {
        return needFollowTrans;
    }

    public void setNeedFollowTrans(String needFollowTrans) {
        this.needFollowTrans = needFollowTrans;
    }
    public void setOnPasswordInputListener(OnPasswordInputListener listener){
        this.listener=listener;
    }
}
