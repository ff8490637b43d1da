// Stand-in for mPaaS commonui's com.alipay.mobile.commonui.iconfont.manager.IconfontManager: keeps
// the registered icon-font views and gives them their typeface, loaded from the app's assets as
// "<bundle>/<family>.ttf" (or "<family>.ttf" when no bundle is named) and cached per path. A view
// whose font file is absent keeps the default typeface.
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

public class IconfontManager {
    private static final String TAG = "IconfontManager";
    private static IconfontManager instance;

    private final Context context;
    private final Map<String, Typeface> typefaces = new HashMap<>();
    private final Set<IconfontInterface> views =
            Collections.newSetFromMap(new WeakHashMap<IconfontInterface, Boolean>());

    private IconfontManager(Context context) {
        this.context = context;
    }

    public static synchronized IconfontManager getInstance(Context context) {
        if (instance == null) {
            IconfontConfig.setContext(context);
            instance = new IconfontManager(IconfontConfig.getContext());
        }
        return instance;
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
        String path = TextUtils.isEmpty(bundle) ? family + ".ttf" : bundle + "/" + family + ".ttf";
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
