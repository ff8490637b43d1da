package com.miratia.app.ifinance.share.assets;

import java.io.Serializable;

/**
 * 资产页内容引导
 */
public class ContentGuidance implements Serializable {

    /**
     * 引导内容ID
     */
    public Integer contentId;
}
