/*
 * Provides short generic view lookups that cast findViewById results, from the activity or a given
 * parent view, to the caller's expected type.
 */
package com.miratia.client.investportfolio.app;

import android.view.View;

import com.miratia.client.thbase.api.MiratiaBaseActivity;

public class BaseInvestPortfolioActivity extends MiratiaBaseActivity {

    @Override
    public <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }
}
