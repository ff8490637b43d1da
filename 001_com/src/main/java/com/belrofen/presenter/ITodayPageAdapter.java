/*
 * Declares four boolean checks: one takes a list position, one takes a view.
 */
package com.belrofen.presenter;

import android.view.View;

public interface ITodayPageAdapter {
    boolean morePopSkip(int position);

    boolean checkYuEBaoStateSkip();

    boolean showMore(View v);

    boolean checkUserLoginSkip();
}
