/*
 * Service loader whose preload, post-load and after-boot hooks are all empty, so each phase adds
 * no work.
 */
package com.alipay.android.phone.client.launcher;

import com.alipay.mobile.framework.service.common.loader.CommonServiceLoadAgent;

public class MockServiceLoader extends CommonServiceLoadAgent {
    private static final String TAG = "MockServiceLoader";
    @Override
    public void preLoad() {
    }

  @Override
  public void postLoad() {

  }

  @Override
  public void afterBootLoad() {
  }
}
