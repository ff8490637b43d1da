/*
 * Holder for a titled news card: card code, forward info and its list of single news entries.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.util.List;

public class NewsData {

    public ForwardInfo forwardInfo;
    public String cardCode;

    public List<NewsSingleData> datas;
    public String primaryTitle;
    public String secondaryTitle;
}
