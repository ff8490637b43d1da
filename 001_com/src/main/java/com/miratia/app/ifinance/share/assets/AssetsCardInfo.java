/*
 * Pairs a hint text with a ForwardInfo button. It offers getters only, so values are set through
 * the public fields, and both start null.
 */
package com.miratia.app.ifinance.share.assets;

import com.miratia.app.ifinance.share.common.ForwardInfo;

import java.io.Serializable;

/**
 * @title: 资产证
 */
public class AssetsCardInfo implements Serializable {
    /**
     * 提示语
     */
    public String hintTxt;
    /**
     * 按钮信息
     */
    public ForwardInfo forwardInfo;

    public String getHintTxt() {
        return hintTxt;
    }
    public ForwardInfo getForwardInfo() {
        return forwardInfo;
    }
}
