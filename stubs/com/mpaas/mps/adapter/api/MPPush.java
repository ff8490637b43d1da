// Stand-in for the mPaaS push adapter com.mpaas.mps.adapter.api.MPPush: starts the push channel and
// binds the user to it. Plain no-effect stand-in (there is no push server).
package com.mpaas.mps.adapter.api;

import android.content.Context;

public class MPPush {

    public static void init(Context context) {
    }

    public static void bind(Context context, String userId, String token) {
    }
}
