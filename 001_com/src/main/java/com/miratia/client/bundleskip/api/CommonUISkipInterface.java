/*
 * Opens the common-UI bundle in one of two ways: as an update reminder (type 1, carrying the
 * caller's bundle id) or as an interceptor page (type 2, carrying a Postcard parcelled under
 * "data").
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;

import com.miratia.client.bundleskip.throuter.facade.Postcard;

/**
 * @ClassName:  CommonUISkipInterface   
 * @description 公共UI跳转和参数信息  
 *  
 */
public class CommonUISkipInterface extends BaseSkipInterface {
	/** 到更新提醒弹窗 */
	public static final int EXTRA_TYPE_UPDATE_REMIND = 1;
	/** 到拦截 */
	public static final int EXTRA_TYPE_INTERCEPTOR = 2;

	public static void toUpdateRemind(String bundleId) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_UPDATE_REMIND);
		data.putString(EXTRA_KEY_BUNDLEID, bundleId);
		BaseSkipInterface.startApp(bundleId, BundleID.COMMON_UI, data);
	}
	
	/**
	 * 拦截跳转
	 * @param bundleId
	 * @param postCard
	 */
    public static void toInterceptor(String bundleId,Postcard postCard) {
        Bundle data = new Bundle();
        data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_INTERCEPTOR);
        // putParcelable requires Postcard to be Parcelable, and the receiver must read it back
        // under the same EXTRA_DATA_KEY.
        data.putParcelable(EXTRA_DATA_KEY, postCard);

        BaseSkipInterface.startApp(bundleId, BundleID.COMMON_UI, data);
    }
    
    
    
    
}
