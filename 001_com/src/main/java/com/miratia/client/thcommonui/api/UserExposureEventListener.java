package com.miratia.client.thcommonui.api;

import android.view.View;

/**
 * View 曝光、点击监听器
 */
public interface UserExposureEventListener {
    /**
     * view(Button/TextView)曝光回调接口，在View出现在屏幕上的时候回调
     * @param view
     * @param sectionIndex 该View所在Section（index从0开始）
     * @param rowIndex 该View所在Row（index从0开始）
     */
    void onViewCreated(View view, int sectionIndex, int rowIndex);

    /**
     * view(Button/TextView)点击回调接口
     * @param view
     * @param sectionIndex 该View所在Section（index从0开始）
     * @param rowIndex 该View所在Row（index从0开始）
     */
    void onViewClicked(View view, int sectionIndex, int rowIndex);
}
