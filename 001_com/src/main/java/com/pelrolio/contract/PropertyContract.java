package com.pelrolio.contract;

/**
 * Contract between the "Mine" page and its collapsing layout.
 */
public interface PropertyContract {
    interface View {
        /**
         * The header collapsed by offset pixels out of total; progress runs from 0 (expanded) to
         * 1 (collapsed).
         */
        void onScrolled(float offset, int total, float progress);
    }
}
