/*
 * Base activity adding $, which returns findViewById's result cast to whatever view type the
 * caller assigns it to.
 */
package com.miratia.client.familyfund.app;

import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

/**
 * 家族基金基类Activity
 */

public class BaseFamilyFundActivity extends ThBaseSupportActivity {
    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) super.findViewById(id);
    }
}
