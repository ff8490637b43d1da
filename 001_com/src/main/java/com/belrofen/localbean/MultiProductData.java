/*
 * Mutable holder for a titled multi-product card: card code, two titles, forward info, and a
 * product list that the constructor creates empty rather than null.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;
import com.miratia.app.local.SingleProductData;

import java.util.ArrayList;
import java.util.List;

public class MultiProductData {
    public String cardCode;
    public String primaryTitle;
    public String secondaryTitle;
    public ForwardInfo forwardInfo;

    public List<SingleProductData> sDatas;

    public MultiProductData() {
        this.sDatas = new ArrayList<>();
    }
}
