// Stand-in for the mPaaS commonui class com.alipay.mobile.commonui.iconfont.manager.IconfontManager:
// gives icon-font views their typeface, loaded once per font from the app's assets at
// "iconfont/<bundle>/<family>.ttf" (or "iconfont/<family>.ttf" without a bundle), and keeps the
// registered views.
package com.alipay.mobile.commonui.iconfont.manager;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.commonui.iconfont.IconfontInterface;
import com.alipay.mobile.commonui.iconfont.util.IconfontConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps one shared instance (the first context wins and is also handed to IconfontConfig), a
 * weakly held set of registered views, and a cache of typefaces keyed by asset path; a font that
 * failed to load is cached as null, so it is not tried again.
 */
public class IconfontManager {

    private static final String TAG = "IconfontManager";
    private static IconfontManager sInstance;

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Set<IconfontInterface> views =
            Collections.newSetFromMap(new WeakHashMap<IconfontInterface, Boolean>());

    private IconfontManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized IconfontManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new IconfontManager(context);
            IconfontConfig.setContext(context);
        }
        return sInstance;
    }

    public synchronized void registerIconfontView(IconfontInterface view) {
        if (view != null) {
            views.add(view);
        }
    }

    public synchronized void unRegisterIconfontView(IconfontInterface view) {
        if (view != null) {
            views.remove(view);
        }
    }

    /** Gives the view the typeface of its bundle and family, when the font file exists. */
    public void setupTypeface(IconfontInterface view) {
        if (view == null || TextUtils.isEmpty(view.getIconfontFamily())) {
            return;
        }
        Typeface typeface = loadTypeface(view.getIconfontBundle(), view.getIconfontFamily());
        if (typeface != null) {
            view.setIconfontTypeface(typeface);
        }
    }

    private synchronized Typeface loadTypeface(String bundle, String family) {
        String path = TextUtils.isEmpty(bundle)
                ? "iconfont/" + family + ".ttf"
                : "iconfont/" + bundle + "/" + family + ".ttf";
        if (typefaces.containsKey(path)) {
            return typefaces.get(path);
        }
        Typeface typeface = null;
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            Log.w(TAG, "no icon font at assets/" + path);
        }
        typefaces.put(path, typeface);
        return typeface;
    }
}
