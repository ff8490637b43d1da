package com.miratia.client.thbase.api;

import com.alipay.mobile.framework.app.ActivityApplication;

/**
 * Base of the bundles' micro applications (the *App classes registered in each MetaInfo). The
 * framework creates it by app id and calls onCreate(Bundle) on the first start, onRestart(Bundle)
 * on later ones; the subclass opens its screen from the bundle's "type".
 */
public abstract class MiratiaBaseActivityApplication extends ActivityApplication {
}
