package com.miratia.client.thcommonui.api.segmentbar;

/**
 * description：segment bar view左右视图绘制的样式
 */

public class SegmentedBarViewSideStyle {

    /**
     * 直角
     */
    public static final int NORMAL = 0;
    /**
     * 圆角
     */
    public static final int ROUNDED = 1;
    /**
     * 尖角
     */
    public static final int ANGLE = 2;

}
