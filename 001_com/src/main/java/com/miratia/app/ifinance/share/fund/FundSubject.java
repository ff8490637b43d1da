package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

/**
 * 基金专题
 */
public class FundSubject implements Serializable {
}
