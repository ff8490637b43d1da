/*
 * Runs a fragment's one-time lazy view setup and keeps track of whether it ran across saved state.
 * onLazyInitView builds views at once through initViews and puts initViewData off until the main
 * looper is idle. lazyViewInitialized guards against a second run and is written to the saved
 * Bundle. On restore, a saved true value forces the setup to run again for the new view.
 */
package com.belrofen;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.view.View;

import com.alipay.android.phone.client.launcher.LauncherBaseFragment;

public class BaseLazyFragment extends LauncherBaseFragment {

    protected boolean lazyViewInitialized;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            lazyViewInitialized = savedInstanceState.getBoolean("lazyViewInitialized", false);
            // A true value means the previous view had been set up. The view here is newly
            // created, so setup runs again at once instead of waiting for the lazy trigger.
            if (lazyViewInitialized) {
                lazyViewInitialized = false;//让下一次onLazyInitView()执行
                onLazyInitView(savedInstanceState);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("lazyViewInitialized", lazyViewInitialized);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // A repeated call while the flag is true does nothing, so initViews and the idle handler
        // run at most once per view.
        if (!lazyViewInitialized) {
            super.onLazyInitView(savedInstanceState);
            initViews();
            // Returning false from queueIdle removes the handler after one call, so initViewData
            // runs once, after the messages already in the queue are handled.
            Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                @Override
                public boolean queueIdle() {
                    initViewData();
                    return false;
                }
            });
            lazyViewInitialized = true;
        }
    }

    public boolean isLazyViewInitialized() {
        return lazyViewInitialized;
    }
}
