package com.miratia.client.thcommonui.api.overscroll.adapters;

import android.view.View;

/**
 * Tells the over-scroll decorator which view to move and whether that view's content is at its
 * start or end edge, where over-scrolling may begin.
 */
public interface IOverScrollDecoratorAdapter {

    View getView();

    /**
     * True when the content cannot move further towards its start (top or left).
     */
    boolean isInAbsoluteStart();

    /**
     * True when the content cannot move further towards its end (bottom or right).
     */
    boolean isInAbsoluteEnd();
}
