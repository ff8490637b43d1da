/*
 * Shrinks each page uniformly as it moves off centre, anchored at its outer edge and vertical
 * midpoint.
 */
package com.miratia.client.thcommonui.api.banner.transformer;

import android.view.View;

/**
 * function：缩放动画效果
 */
public class ScaleInOutTransformer extends ABaseTransformer {
    /**
     * 关键方法,根据位置确定具体的动画效果，这里通过缩放实现。
     * @param view 视图
     * @param position 位置
     */
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2f);
        // Position 0.3 gives scale 0.7; position -0.6 gives 0.4.
        float scale = position < 0 ? 1f + position : 1f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
