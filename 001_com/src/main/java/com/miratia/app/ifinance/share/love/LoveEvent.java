package com.miratia.app.ifinance.share.love;

import java.io.Serializable;

/**
 * 亲情基金纪念事件
 */
public class LoveEvent implements Serializable {
}
