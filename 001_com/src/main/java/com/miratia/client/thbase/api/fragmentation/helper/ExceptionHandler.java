/*
 * Callback that receives a caught exception; the parameter is declared non-null.
 */
package com.miratia.client.thbase.api.fragmentation.helper;

import android.support.annotation.NonNull;

public interface ExceptionHandler {
    void onException(@NonNull Exception e);
}
