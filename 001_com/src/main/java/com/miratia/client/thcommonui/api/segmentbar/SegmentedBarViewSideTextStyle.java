package com.miratia.client.thcommonui.api.segmentbar;

/**
 * description：segment bar view侧面内容样式
 */

public class SegmentedBarViewSideTextStyle {
    /**
     * 默认单侧插值
     */
    public static final int ONE_SIDED = 0;
    /**
     * 双侧立体插值
     */
    public static final int TWO_SIDED = 1;

}
