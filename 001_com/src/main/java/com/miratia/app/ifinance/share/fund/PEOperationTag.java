/*
 * Holds one operations tag keyword in a single public string field.
 */
package com.miratia.app.ifinance.share.fund;

import java.io.Serializable;

public class PEOperationTag implements Serializable{
    /**
     * 运营标签达关键字
     */
    public String tagName;

}
