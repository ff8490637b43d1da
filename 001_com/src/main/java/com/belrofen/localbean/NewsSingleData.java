/*
 * One news entry: id, forward info, article name and picture URL, edit day, tags, description and
 * card code values, all public and mutable.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;

public class NewsSingleData {
    public String id;
    public ForwardInfo forwardInfo;

    public String articleName;

    public String articlePicUrl;

    public String editDay;

    public String tags;
    public String articleDesc;
    public String cardCodeType;
    public String cardCode;
}
