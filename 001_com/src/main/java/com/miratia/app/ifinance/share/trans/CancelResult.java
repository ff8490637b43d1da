/*
 * Serializable holder of a cancellation's operation date, time and payment date.
 */
package com.miratia.app.ifinance.share.trans;

import java.io.Serializable;

/**
 *
 *  撤单详情
 */
public class CancelResult implements Serializable{
    public String operDate;

    public  String paymentDate;

    public String operTime;
}
