/*
 * Rotates pages like the outside of a cube, hinging each on the edge it shares with its neighbour,
 * and reports paging as enabled.
 */
package com.miratia.client.thcommonui.api.banner.transformer;

import android.view.View;

/**
 * function：立方体旋转动画
 */
public class CubeOutTransformer extends ABaseTransformer {
    /**
     * 关键方法,根据位置确定具体的动画效果
     * @param view 视图
     * @param position 位置
     */
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0 ? view.getWidth() : 0);
        view.setPivotY(view.getHeight() * .5f);
        // Position 0.5 turns 45 degrees; position -1 turns -90, edge-on.
        view.setRotationY(90f * position);
    }

    /**
     * 关键方法,分页
     * @return 分页
     */
    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
