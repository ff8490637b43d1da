/*
 * A single-method callback that answers whether a check passed.
 */
package com.miratia.client.trade.trade.widget;

public interface OnValidateListener {
    boolean onValidate();
}
