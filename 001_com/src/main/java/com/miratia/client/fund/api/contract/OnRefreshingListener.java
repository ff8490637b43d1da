/*
 * Lets a refresh holder request a reload through onRefresh and be told to show or hide its refresh
 * indicator.
 */
package com.miratia.client.fund.api.contract;

public interface OnRefreshingListener {
  void onRefresh();

  void setRefreshing(boolean isRefreshing);
}
