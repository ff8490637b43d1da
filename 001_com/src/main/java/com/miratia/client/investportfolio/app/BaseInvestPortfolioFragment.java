/*
 * Base fragment for the portfolio screens that adds a generic view lookup helper.
 */
package com.miratia.client.investportfolio.app;

import android.util.Log;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.miratia.client.thbase.api.ThBaseFragment;

public class BaseInvestPortfolioFragment extends ThBaseFragment {
    public BaseInvestPortfolioFragment() {
        if (Boolean.FALSE) {
            Log.v("hackbyte ", ClassVerifier.class.toString());
        }
    }

    /**
     * T is inferred at the call site. If the found view has a different type, the cast fails there
     * with ClassCastException.
     */
    public <T extends View> T $(View view,int id) {
        return view.findViewById(id);
    }
}
