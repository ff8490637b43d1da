/*
 * Two callbacks, one for each plan action chosen: modify or stop.
 */
package com.miratia.client.directedinvest.directedinvest.interfaces;

public interface OnPlanSelectListener {
    void OnModifyPlanSelect();
    void OnStopPlanSelect();
}
