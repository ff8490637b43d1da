// Stand-in for the mPaaS framework class com.alipay.mobile.framework.service.BaseService: an
// Android Service of a bundle.
package com.alipay.mobile.framework.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
