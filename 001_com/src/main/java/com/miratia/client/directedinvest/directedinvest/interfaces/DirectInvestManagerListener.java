/*
 * Single-method listener for a refresh click; the implementer decides what reloads.
 */
package com.miratia.client.directedinvest.directedinvest.interfaces;

public interface DirectInvestManagerListener {
    void clickRefresh();
}
