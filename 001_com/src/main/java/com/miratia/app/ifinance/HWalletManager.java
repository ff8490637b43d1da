package com.miratia.app.ifinance;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.miratia.app.ifinance.share.resp.wallet.HWalletResp;

/**
 * 混合钱包
 *
 */
public interface HWalletManager {

  /**
   * 查询混合钱包信息
   *
   * @return
   */
  @OperationType("com.miratia.app.ifinance.HWallet.queryHWalletHome")
  @SignCheck
  HWalletResp queryHWalletHome();
}
