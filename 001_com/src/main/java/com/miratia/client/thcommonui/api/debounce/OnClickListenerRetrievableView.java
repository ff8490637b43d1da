package com.miratia.client.thcommonui.api.debounce;

import android.view.View;

/**
 * View implements this interface means the OnClickListener set to it is retrievable.
 * Such views can be wrapped into a wrapper of DebounceClick.
 * 实现此接口来允许View获取OnClickListener并通过{@link DebounceClick#wrap(View, long)}方法设置点击防抖动
 */
interface OnClickListenerRetrievableView {
    /**
     * Returns the listener last set, or null when none was set. DebounceClick.wrap skips a null
     * listener.
     */
    View.OnClickListener getOnClickListener();
}
