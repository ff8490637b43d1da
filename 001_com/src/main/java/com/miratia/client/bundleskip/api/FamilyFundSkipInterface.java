/*
 * Opens the family-fund bundle with type 11 for a plain entry, or with type 12 and a DiscoveryInfo
 * for the discovery page.
 */
package com.miratia.client.bundleskip.api;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.miratia.client.thbeans.api.DiscoveryInfo;

/**
 * 
 * @ClassName: FamilyFundSkipInterface
 * @description 家族基金跳转和参数信息跳转类
 * 
 */
public class FamilyFundSkipInterface extends BaseSkipInterface {
	/**
	 * @description 与其他bundle之间交互
	 */
	public static final int EXTRA_TYPE_FAMILY_FUND = 11;

	/**
	 * @Fields EXTRA_TYPE_DISCOVERY : 发现页跳转到家族基金
	 */
	public static final int EXTRA_TYPE_DISCOVERY = 12;

	/**
	 * @Fields EXTRA_KEY : 跳转时传的key-value
	 */
	public static final String EXTRA_KEY = "data";

	/**
	 * 跳转到家族基金
	 * 
	 * @param bundleId
	 */
	public static void toFamilyFund(@NonNull String bundleId) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_FAMILY_FUND);
		// No caller bundle id is written, so only the type code reaches the family-fund bundle.
		BaseSkipInterface.startApp(bundleId, BundleID.FAMILY_FUND, data);
	}
	/**
	 * 跳转发现页
	 */
	public static void toDiscoveryBundle(@NonNull String bundleId,@NonNull DiscoveryInfo discoveryInfo) {
		Bundle data = new Bundle();
		data.putInt(EXTRA_KEY_TYPE, EXTRA_TYPE_DISCOVERY);
		// EXTRA_KEY is "data", the same string as EXTRA_DATA_KEY. putSerializable needs
		// DiscoveryInfo to be Serializable, and the receiver must read it with getSerializable.
		data.putSerializable(EXTRA_KEY, discoveryInfo);
		BaseSkipInterface.startApp(bundleId, BundleID.FAMILY_FUND, data);
	}
}
