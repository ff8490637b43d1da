/*
 * Callback contract for asking a view to scroll back to its top.
 */
package com.miratia.client.thlaunchercomui.api;

/**
 * 滑动回顶接口
 */

public interface OnScrollToTopListener {
    void scrollToTop();
}
