/*
 * An empty class: it declares no fields, methods or state.
 */
package com.miratia.client.trade.trade.interactor;

public class CommonFundSellInteractor {

}
