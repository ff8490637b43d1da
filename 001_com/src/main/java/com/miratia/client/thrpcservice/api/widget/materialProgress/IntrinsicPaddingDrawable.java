package com.miratia.client.thrpcservice.api.widget.materialProgress;

/**
 * Optional capability of a drawable to switch its intrinsic padding on or off.
 */
public interface IntrinsicPaddingDrawable {
    void setUseIntrinsicPadding(boolean useIntrinsicPadding);

    boolean getUseIntrinsicPadding();
}
