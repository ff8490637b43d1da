/*
 * Runs a fragment's view setup lazily and makes sure it runs at most once per view. onLazyInitView
 * reads the arguments and builds the views right away, then runs initViewData once the main looper
 * is idle. The lazyViewInitialized flag is saved to the state bundle. When the fragment is
 * restored with the flag set, the whole setup runs again for the new view.
 */
package com.miratia.client.fund.api;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.view.View;

import com.miratia.client.thbase.api.ThBaseFragment;

public class BaseLazyFragment extends ThBaseFragment {

    protected boolean lazyViewInitialized;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //恢复时若之前已完成懒加载，则重新执行懒加载初始化
        if(savedInstanceState != null) {
            lazyViewInitialized = savedInstanceState.getBoolean("lazyViewInitialized", false);
            if (lazyViewInitialized) {
                // The flag is cleared first, because onLazyInitView returns without doing anything
                // while it is set.
                lazyViewInitialized = false;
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
        if (!lazyViewInitialized) {

    		super.onLazyInitView(savedInstanceState);

            initExtraData();
            initViews();
            // Returning false removes the idle handler after its first run. The flag below is set
            // before this runs, so isLazyViewInitialized can be true while initViewData is still
            // pending.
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
