/*
 * Service contract that accepts the native library name and exposes the engine class to
 * instantiate.
 */
package com.alipay.mobile.cardscanengine;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class CardScanEngineService extends ExternalService {
	public abstract void setNativeLibName(String nativeLibName);
	public abstract Class getEngineClazz();
}
