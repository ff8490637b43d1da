/*
 * Hook called just before a newly created activity is recorded by the stay analysis.
 */
package com.miratia.client.thbase.api.stayanalysis;

import android.app.Activity;

public interface OnActivityLifestyleListener
{
    //新页面登记之前调用，传入上一个页面的埋点
    void onActivityCreatePre(Activity activity, String pageEventId);
}
