/*
 * Float-image values that processFloatImage in HomePagePresenter fills from the main_home_float
 * card item.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;

public class FloatImageData {

    public String adsIcon;
    public String iconAnimationType;
    public ForwardInfo forwardInfo;

}
