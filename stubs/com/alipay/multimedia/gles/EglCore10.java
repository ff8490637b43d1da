// Stand-in for the mPaaS multimedia class com.alipay.multimedia.gles.EglCore10: an EGL 1.0 context
// with offscreen surfaces. Device stand-in: it uses the platform's EGL10 where there is one; where
// there is none (a host without GPU) it logs that and gives no surface, so the caller's code runs
// without a GL context.
package com.alipay.multimedia.gles;

import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EglCore10 {
    private static final String TAG = "EglCore10";
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    private EGL10 egl;
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;

    public EglCore10() {
        try {
            egl = (EGL10) EGLContext.getEGL();
            display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            if (display == null || display == EGL10.EGL_NO_DISPLAY || !egl.eglInitialize(display, new int[2])) {
                throw new IllegalStateException("no EGL display");
            }
            int[] attribs = {EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                    EGL10.EGL_ALPHA_SIZE, 8, EGL10.EGL_RENDERABLE_TYPE, 4 /* EGL_OPENGL_ES2_BIT */,
                    EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!egl.eglChooseConfig(display, attribs, configs, 1, count) || count[0] == 0) {
                throw new IllegalStateException("no EGL config");
            }
            config = configs[0];
            context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT,
                    new int[]{EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        } catch (Throwable t) {
            Log.w(TAG, "EGL is not available: " + t);
            egl = null;
            context = null;
        }
    }

    public EGLSurface createOffscreenSurface(int width, int height) {
        if (egl == null || context == null) {
            return null;
        }
        return egl.eglCreatePbufferSurface(display, config,
                new int[]{EGL10.EGL_WIDTH, width, EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE});
    }

    public void makeCurrent(EGLSurface surface) {
        if (egl != null && context != null && surface != null) {
            egl.eglMakeCurrent(display, surface, surface, context);
        }
    }

    public void releaseSurface(EGLSurface surface) {
        if (egl != null && surface != null) {
            egl.eglDestroySurface(display, surface);
        }
    }

    public void release() {
        if (egl != null) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (context != null) {
                egl.eglDestroyContext(display, context);
            }
            egl.eglTerminate(display);
        }
        egl = null;
        context = null;
    }
}
