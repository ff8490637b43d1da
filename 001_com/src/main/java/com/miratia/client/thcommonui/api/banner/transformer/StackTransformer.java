package com.miratia.client.thcommonui.api.banner.transformer;

import android.view.View;

/**
 * function：堆叠动画效果
 */
public class StackTransformer extends ABaseTransformer {
    /**
     * 关键方法,根据位置确定具体的动画效果，这里通过水平平移实现。
     * @param view 视图
     * @param position 位置
     */
    @Override
    protected void onTransform(View view, float position) {
        // Subtracting width times position cancels the pager's offset, so right-hand pages stay
        // fixed while left pages slide.
        view.setTranslationX(position < 0 ? 0f : -view.getWidth() * position);
    }
}
