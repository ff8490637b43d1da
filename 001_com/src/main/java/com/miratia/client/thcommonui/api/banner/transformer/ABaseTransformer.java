package com.miratia.client.thcommonui.api.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Base of the banner page animations. Before each frame it puts the page back to its plain state,
 * and while paging is off it cancels the pager's own slide, so that a subclass only sets the
 * properties of its effect in onTransform.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    /**
     * @param view     the page
     * @param position page offset: 0 centred, -1 one page to the left, 1 one page to the right
     */
    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onPreTransform(page, position);
        onTransform(page, position);
    }

    /**
     * False when the effect moves the pages itself; the pager's horizontal slide is then
     * cancelled before onTransform.
     */
    public boolean isPagingEnabled() {
        return false;
    }

    protected void onPreTransform(View page, float position) {
        float width = page.getWidth();
        page.setRotationX(0);
        page.setRotationY(0);
        page.setRotation(0);
        page.setScaleX(1);
        page.setScaleY(1);
        page.setPivotX(0);
        page.setPivotY(0);
        page.setTranslationY(0);
        page.setTranslationX(isPagingEnabled() ? 0f : -width * position);
        // Pages more than one place away are off screen; those in between are shown.
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
    }
}
