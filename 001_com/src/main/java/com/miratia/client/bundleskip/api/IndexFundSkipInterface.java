/*
 * Opens the index fund area by passing a one-entry Bundle with a type code to the inherited
 * startApp.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;
import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;

public class IndexFundSkipInterface extends BaseSkipInterface {

	/**
	 * Value put under the "type" key of the Bundle built in toIndexFundArea.
	 */
	public final static int EXTRA_TYPE_INDEX_FUND_AREA = 11;

	public IndexFundSkipInterface() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	public static void toIndexFundArea(String bundleId) {
		Bundle data = new Bundle();
		data.putInt("type", EXTRA_TYPE_INDEX_FUND_AREA);
		// Passes the caller's bundleId, a fixed id string and the Bundle on to startApp.
		startApp(bundleId, "18706033",data);
	}
}
