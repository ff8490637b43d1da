/*
 * Scales each page about its centre by its distance from centre and hides pages more than one page
 * away.
 */
package com.miratia.client.thcommonui.api.banner.transformer;

import android.view.View;

/**
 * function：碎片放大效果
 */
public class ZoomInTransformer extends ABaseTransformer {
    /**
     * 关键方法,根据特定的透明度确定具体的动画效果，这里在setAlpha方法。
     * @param view 视图
     * @param position 位置
     */
    @Override
    protected void onTransform(View view, float position) {
        // Position 0.25 gives scale 0.75; position 1.5 gives 0.5 through the absolute value.
        float scale = position < 0 ? position + 1f : Math.abs(1f - position);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setPivotX(view.getWidth() * .5f);
        view.setPivotY(view.getHeight() * .5f);
        view.setAlpha(position < -1f || position > 1f ? 0f : 1f - (scale - 1f));
    }
}
