/*
 * Callback that tells a RecyclerView divider whether to draw a decoration for the item at a given
 * position.
 */
package com.miratia.client.thcommonui.api;

/**
 * recyclerView添加分割线条件
 */

public interface ItemDecoratorCondition {
    boolean showDecoration(int position);
}
