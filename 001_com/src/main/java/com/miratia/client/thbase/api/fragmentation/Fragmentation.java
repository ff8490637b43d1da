package com.miratia.client.thbase.api.fragmentation;

import com.miratia.client.thbase.api.fragmentation.helper.ExceptionHandler;

/**
 * Process-wide settings of the fragment handling: debug flag, stack view mode and the handler that
 * receives fragment transaction errors instead of a crash. Set up once with builder()...install().
 */
public class Fragmentation {
    /** Stack view mode: no fragment stack view. */
    public static final int NONE = 0;
    /** Stack view mode: shown by shaking the device. */
    public static final int SHAKE = 1;
    /** Stack view mode: shown by a floating bubble. */
    public static final int BUBBLE = 2;

    private static volatile Fragmentation INSTANCE;

    private boolean debug;
    private int mode;
    private ExceptionHandler handler;

    private Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        mode = builder.mode;
        handler = builder.handler;
    }

    /** The installed settings; defaults (no debug, no stack view, no handler) before install. */
    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public ExceptionHandler getHandler() {
        return handler;
    }

    public void setHandler(ExceptionHandler handler) {
        this.handler = handler;
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private int mode;
        private ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** NONE, SHAKE or BUBBLE. */
        public FragmentationBuilder stackViewMode(int mode) {
            this.mode = mode;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
