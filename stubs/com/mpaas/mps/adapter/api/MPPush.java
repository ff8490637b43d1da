// Stand-in for the mPaaS push adapter com.mpaas.mps.adapter.api.MPPush: starts the push channel and
// binds the user to it or unbinds him. Plain no-effect stand-in (there is no push server).
package com.mpaas.mps.adapter.api;

import android.content.Context;

public class MPPush {

    public static void init(Context context) {
    }

    public static void bind(Context context, String userId, String token) {
    }

    public static void unbind(Context context, String userId, String token) {
    }
}
