package com.miratia.app.ifinance.share.homepage;

import java.io.Serializable;

/**
 * 首页中部区域
 */
public class Middle implements Serializable {
}
