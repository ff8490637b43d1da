/*
 * Gives activities in this module a shorthand $ that finds a view by id, either in the activity or
 * inside a given view, and casts it to the type the caller expects.
 */
package com.miratia.client.bonus.app;

import android.view.View;

import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

public class BaseBonusActivity extends ThBaseSupportActivity {

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T $(int resId) {
        return (T)findViewById(resId);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(View view, int resId) {
        return (T)view.findViewById(resId);
    }
}
