package com.miratia.client.thcommonui.api.refreshlayout.smartrefresh.constant;

/**
 * How a header or footer moves while the content is dragged.
 */
public enum SpinnerStyle {
    /** Moves along with the content. */
    Translate
}
