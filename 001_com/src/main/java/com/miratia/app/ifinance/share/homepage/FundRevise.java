package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 基金修订公告
 */
public class FundRevise implements Serializable {
}
