package com.miratia.app.ifinance.share.mobilepage;

import java.io.Serializable;

/**
 * 我的页面条目
 */
public class MyPageItem implements Serializable {
}
