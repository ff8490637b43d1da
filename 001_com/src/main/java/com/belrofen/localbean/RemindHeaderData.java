/*
 * Smart-reminder header values, filled by processSmartRemind in HomePagePresenter from one card
 * item.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;

public class RemindHeaderData {
    public String content;
    public String iconAnimationType;
    public String adsIcon;
    public ForwardInfo forwardInfo;
    public long id;
}
