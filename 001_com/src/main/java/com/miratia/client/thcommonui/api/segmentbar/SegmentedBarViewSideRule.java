package com.miratia.client.thcommonui.api.segmentbar;

/**
 * description：segmentbarview左右segment计算规则
 */

public class SegmentedBarViewSideRule {

    /**
     * 按比例确定左右值
     */
    public static final int SCALE = 0;
    /**
     * 平均左右值
     */
    public static final int AVERAGE = 1;
}
