package com.miratia.client.bundleskip.throuter.facade.template;

import android.os.Bundle;

/**
 * Callback definition for all fragment parent in Route.
 * In order to communicate with child fragment.
 */
public interface IRouteParent {
    /**
     * Switch fragment in parent's activity.
     * <p><b> You should get parent's intent, and invoked get childRouteKey,
     * and judge switch which fragment. </b></p>
     *
     * @param toRouteKey child fragment route key.
     * @param bundle     extras. just like intent's extras. {@link android.content.Intent#getExtras()}
     */
    void routeToChild(String toRouteKey, Bundle bundle);
}
