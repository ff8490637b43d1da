/*
 * Callback fired when a header's invest-type item is clicked.
 */
package com.pelrolio.interfaces;

public interface OnHeaderItemClickListener {
    void onInvestTypeClick();
}
