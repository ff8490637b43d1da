// Stand-in for the mPaaS hot-patch adapter com.mpaas.hotpatch.adapter.api.MPHotpatch. Plain
// no-effect stand-in (no patches are fetched).
package com.mpaas.hotpatch.adapter.api;

public class MPHotpatch {

    public static void init() {
    }
}
