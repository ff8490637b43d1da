/*
 * Plain holder pairing an image URL with forward info for one bottom item.
 */
package com.belrofen.localbean;

import com.miratia.app.ifinance.share.common.ForwardInfo;

public class BottomImageItemData {

    public String iconUrl;
    public ForwardInfo forwardInfo;
}
