package com.miratia.client.trade.redeem.widget;

import android.graphics.RectF;

import com.miratia.client.thcommonui.api.bubble.BubbleView;

/**
 * The shared bubble background (thcommonui BubbleDrawable) in the form the redeem widgets call it:
 * a filled bubble without stroke, with the arrow side given as BubbleDrawable.ArrowDirection.
 */
public class BubbleDrawable extends com.miratia.client.thcommonui.api.bubble.BubbleDrawable {

    public enum ArrowDirection {
        LEFT(BubbleView.ArrowDirection.LEFT),
        RIGHT(BubbleView.ArrowDirection.RIGHT),
        TOP(BubbleView.ArrowDirection.TOP),
        BOTTOM(BubbleView.ArrowDirection.BOTTOM);

        private final BubbleView.ArrowDirection viewDirection;

        ArrowDirection(BubbleView.ArrowDirection viewDirection) {
            this.viewDirection = viewDirection;
        }
    }

    public BubbleDrawable(RectF rect, float arrowWidth, float cornersRadius, float arrowHeight,
                          float arrowPosition, int bubbleColor, ArrowDirection arrowDirection) {
        super(rect, arrowWidth, cornersRadius, arrowHeight, arrowPosition, 0, bubbleColor, bubbleColor,
                arrowDirection == null ? null : arrowDirection.viewDirection);
    }
}
