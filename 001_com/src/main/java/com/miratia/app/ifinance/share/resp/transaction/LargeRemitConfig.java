/*
 * Serializable holder for a single boolean flag, largeRemitSts, false until set.
 */
package com.miratia.app.ifinance.share.resp.transaction;

import java.io.Serializable;

/**
 * 大额转账配置信息
 */
public class LargeRemitConfig implements Serializable{
    public boolean largeRemitSts;
}
