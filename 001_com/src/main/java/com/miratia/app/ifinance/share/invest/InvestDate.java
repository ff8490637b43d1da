/*
 * Serializable option for an investment-day picker: display text, a value, and a nested list of
 * further options.
 */
package com.miratia.app.ifinance.share.invest;

import java.io.Serializable;
import java.util.List;

//固定投资日：（自动补齐下拉列表）
//例：3^1、5^2、7^3、8^4、12^5、15^6、20^7、25^8、28^9、30^10,1^11
public class InvestDate implements Serializable {
    public String text;
    public String value;
    public List<InvestDate> investDateList;
}
