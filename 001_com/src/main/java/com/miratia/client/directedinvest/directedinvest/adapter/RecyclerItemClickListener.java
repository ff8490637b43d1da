/*
 * Callback that receives the clicked adapter position and the data item getData returns for it.
 */
package com.miratia.client.directedinvest.directedinvest.adapter;

import com.alipay.android.hackbyte.ClassVerifier;

public interface RecyclerItemClickListener<T> {
  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  void onItemClick(int selectPosition,T data);
}
