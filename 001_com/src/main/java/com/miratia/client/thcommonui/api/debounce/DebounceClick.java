/*
 * Makes a view ignore repeat clicks for a set time by replacing its click listener with one that
 * disables the view, posts a task to re-enable it after the delay, and then calls the original
 * listener. The host must implement OnClickListenerRetrievableView so that its existing listener
 * can be read back.
 */
package com.miratia.client.thcommonui.api.debounce;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.ref.WeakReference;

public class DebounceClick {
    private static final String TAG = DebounceClick.class.getName();
    private static class ClickableAgainTask implements Runnable {
        /**
         * Weak, so a pending task does not keep a detached view in memory; if the view is gone
         * when the task runs, only a log line is written.
         */
        WeakReference<View> view;

        ClickableAgainTask(View view) {
            this.view = new WeakReference<>(view);
        }

        @Override
        public void run() {
            if (view == null || view.get() == null) {
                LoggerFactory.getTraceLogger().debug(TAG, "debounce host view is null.");
                return;
            }
            view.get().setEnabled(true);
            LoggerFactory.getTraceLogger().debug(TAG, "clickable again, time = " + System.currentTimeMillis());
        }
    }

    /**
     * Default delay in milliseconds, used by wrap(View).
     */
    private static final long DURATION = 1000L;

    /**
     * Override {@link View#setOnClickListener(View.OnClickListener)}, make a click just valid once in a short period.
     */
    public static void wrap(View host) {
        wrap(host, DURATION);
    }

    /**
     * Override {@link View#setOnClickListener(View.OnClickListener)}, make a click just valid once in a short period.
     */
    public static void wrap(final View host, final long duration) {
        // Hosts that do not implement this interface are rejected with IllegalArgumentException.
        if (!(host instanceof OnClickListenerRetrievableView)) {
            throw new IllegalArgumentException("DebounceClick wrapped host must implements "
                    + OnClickListenerRetrievableView.class.getName());
        }
        final View.OnClickListener listener = ((OnClickListenerRetrievableView)host).getOnClickListener();
        // With no listener set yet, nothing is wrapped, so setOnClickListener must be called
        // before wrap.
        if (listener != null) {
            host.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the view and posting the task come before the listener call, so
                    // the view is re-enabled after duration even if the listener throws; for
                    // example, with 1000 ms a click at time 0 blocks further clicks until about
                    // 1000 ms.
                    v.setEnabled(false);
                    v.postDelayed(new ClickableAgainTask(v), duration);   // duration内不可进行第二次点击
                    listener.onClick(v);
                    LoggerFactory.getTraceLogger().debug(TAG,
                            "click disable, time = " + System.currentTimeMillis());
                }
            });
        }

    }
}
