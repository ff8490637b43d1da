package com.miratia.client.trade.app;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

/**
 * 钱包交易系列的activity
 */
public class BaseTradeActivity extends ThBaseSupportActivity {
}
