/*
 * Shows a test screen with two buttons and a presenter hooked to lifecycle calls. onCreate
 * inflates the layout and wires one button to open DevModeActivity and the other to show an
 * ExplainFragment dialog. It then passes a new LifecycleTestPresenter to addLifecycleObserver, and
 * onDestroy hands that same instance to removeLifecycleObserver.
 */
package com.miratia.client.devmode.api;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.miratia.client.devmode.api.presenter.LifecycleTestPresenter;
import com.miratia.client.devmode.api.widget.ExplainFragment;
import com.miratia.client.thbase.api.fragmentation.ThBaseSupportActivity;

public class LifeCycleTestActivity extends ThBaseSupportActivity
{

    /**
     * Kept as a field so that onDestroy removes the very instance that onCreate added.
     */
    private LifecycleTestPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liftcycle_test);
        findViewById(R.id.devModelButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LifeCycleTestActivity.this, DevModeActivity.class));
            }
        });

        findViewById(R.id.dialogButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExplainDialogFragment();
            }
        });

        //论证Lifecycle组件是否有效
        presenter = new LifecycleTestPresenter();
        addLifecycleObserver(presenter);
    }

    private void showExplainDialogFragment() {
        // Each click shows a freshly built ExplainFragment under the tag explainFragment in the
        // support fragment manager.
        new ExplainFragment().show(getSupportFragmentManager(), "explainFragment");
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Non-null here because onCreate assigns the presenter before the activity can be
        // destroyed.
        removeLifecycleObserver(presenter);
    }
}
