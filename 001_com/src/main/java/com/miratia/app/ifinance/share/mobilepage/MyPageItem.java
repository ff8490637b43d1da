package com.miratia.app.ifinance.share.mobilepage;

import java.io.Serializable;
import java.util.Map;

/**
 * 我的页面条目
 */
public class MyPageItem implements Serializable {

    /**
     * 子条目, keyed like MyPageDataResponse.itemMapping (e.g. "21" 扫一扫 under "19")
     */
    public Map<String, MyPageItem> subItemMapping;
}
