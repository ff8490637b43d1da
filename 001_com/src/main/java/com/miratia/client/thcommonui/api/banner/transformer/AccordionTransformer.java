/*
 * Squeezes each page horizontally as it moves off centre, keeping its outer edge fixed.
 */
package com.miratia.client.thcommonui.api.banner.transformer;

import android.view.View;

/**
 * function：手风琴动画效果
 */
public class AccordionTransformer extends ABaseTransformer {
    /**
     * 关键方法,根据位置确定具体的动画效果，这里通过水平缩放实现。
     * @param view 视图
     * @param position 位置
     */
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        // Position -0.25 gives scaleX 0.75; position 0.5 gives 0.5.
        view.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
