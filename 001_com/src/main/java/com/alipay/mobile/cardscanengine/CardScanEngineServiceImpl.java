/*
 * Stores the library name in CardScanEngineImpl's static field, which every engine's init reads,
 * and returns that engine class. The lifecycle hooks do nothing.
 */
package com.alipay.mobile.cardscanengine;

import android.os.Bundle;

public class CardScanEngineServiceImpl extends CardScanEngineService {
	@Override
	public void setNativeLibName(String nativeLibName) {
		CardScanEngineImpl.nativeLibName = nativeLibName;
	}

	@Override
	public Class getEngineClazz() {
		return CardScanEngineImpl.class;
	}

	@Override
	protected void onCreate(Bundle bundle) {

	}

	@Override
	protected void onDestroy(Bundle bundle) {

	}
}
