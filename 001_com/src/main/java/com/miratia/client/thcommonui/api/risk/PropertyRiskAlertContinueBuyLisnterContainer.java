/*
 * Holds one continue listener and one abandon listener for the risk-alert step in a single
 * process-wide instance. Each setter replaces the previous listener, and readers such as
 * RiskTestOverDueDialog fetch the current one when a button is clicked. BuyProcessSkipHelper does
 * not register here; it passes its ContinueBuyLisnter directly to the risk check.
 */
package com.miratia.client.thcommonui.api.risk;

public class PropertyRiskAlertContinueBuyLisnterContainer {

    /**
     * There is one slot per listener, so registering a new one drops the old, and null may be
     * stored.
     */
    private ContinueBuyLisnter mContinueBuyLisnter;

    private AbondonBuyLisnter mAbondonBuyLisnter;

    private static PropertyRiskAlertContinueBuyLisnterContainer instance;

    /**
     * The instance is created on first call and returned on every later call.
     */
    public static PropertyRiskAlertContinueBuyLisnterContainer getInstance(){
        if(instance == null){
            synchronized (PropertyRiskAlertContinueBuyLisnterContainer.class){
                instance = new PropertyRiskAlertContinueBuyLisnterContainer();
            }
        }
        return instance;
    }

    public void setContinueBuyLisnter(ContinueBuyLisnter continueBuyLisnter) {
        this.mContinueBuyLisnter = continueBuyLisnter;
    }

    public void setAbondonBuyLisnter(AbondonBuyLisnter abondonBuyLisnter) {
        this.mAbondonBuyLisnter = abondonBuyLisnter;
    }

    public ContinueBuyLisnter getContinueBuyLisnter() {
        return mContinueBuyLisnter;
    }

    public AbondonBuyLisnter getAbondonBuyLisnter() {
        return mAbondonBuyLisnter;
    }

    public interface ContinueBuyLisnter {
        void onRiskAlertBuyContinue();
    }

    public interface AbondonBuyLisnter {
        void onRiskAlertBuyAbondon();
    }
}
