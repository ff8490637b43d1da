package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 智投宝持有基金信息
 */
public class ZtbHoldFundInfo implements Serializable {
}
