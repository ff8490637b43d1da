package com.miratia.client.thcommonui.api.guide;

/**
 * Shapes in which a newbie guide page cuts a highlighted view out of its dimmed background.
 */
public final class HighLight {

    private HighLight() {
    }

    public enum Type {
        /** The view's bounds. */
        RECTANGLE,
        /** The view's bounds with rounded corners of the radius given to addHighLight. */
        ROUND_RECTANGLE
    }
}
