package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

/**
 * 智投宝历史资产
 */
public class ZtbHistAsset implements Serializable {
}
