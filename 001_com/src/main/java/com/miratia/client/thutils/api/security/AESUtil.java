/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and accepting
 * Base64 text without line wraps. Key and IV come from native code using the app's signing value
 * and are cached in static fields that both methods share, so the first call of either one does
 * the lookup.
 */
package com.miratia.client.thutils.api.security;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.miratia.client.thfundndk.NdkLibs;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.StringUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
	private static String KEY_H5;
	private static String IV_H5;
	/**
	 * Fetches again whenever either cached value is empty, so an empty native result is retried on
	 * the next call; there is no locking, so concurrent first calls may each fetch.
	 */
	private static void init() {
		if(StringUtils.isEmpty(KEY_H5) || StringUtils.isEmpty(IV_H5)) {
			String sign = ConfigUtils.getInstance().getSign(LauncherApplicationAgent.getInstance().getApplicationContext());
			NdkLibs ndkLibs = new NdkLibs();
			KEY_H5 = ndkLibs.getJsLoginAesKey(sign);
			IV_H5 = ndkLibs.getAESUtilIV(sign);
		}
	}

	// 加密
	public static String encrypt(String sSrc) {
		if(sSrc == null)
			return null;
		init();
		try {
			  Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			  // Bytes come from the platform default charset, and their count picks the AES size:
			  // the key must be 16, 24 or 32 bytes and the IV 16, or cipher.init throws.
			  SecretKeySpec key = new SecretKeySpec(KEY_H5.getBytes(), "AES");
			  IvParameterSpec iv = new IvParameterSpec(IV_H5.getBytes());
			  cipher.init(Cipher.ENCRYPT_MODE, key, iv);
			  byte[] encrypted = cipher.doFinal(sSrc.getBytes("UTF-8"));
			  return new String(android.util.Base64.encode(encrypted, android.util.Base64.NO_WRAP));
      } catch (Exception ex) {
			// Checked failures such as bad padding or encoding errors reach the caller unchanged;
			// the throw only satisfies the compiler, since sneakyThrow never returns.
			throw sneakyThrow(ex);
      }
  }

	// 解密
	public static String decrypt(String sSrc) {
		if(sSrc == null)
			return null;	
		init();
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			SecretKeySpec key = new SecretKeySpec(KEY_H5.getBytes(), "AES");
			IvParameterSpec iv = new IvParameterSpec(IV_H5.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, key, iv);
			// Input must be NO_WRAP Base64 as encrypt produces, and malformed Base64 makes decode
			// throw IllegalArgumentException.
			byte[] encrypted1 = android.util.Base64.decode(sSrc, android.util.Base64.NO_WRAP);
			byte[] original = cipher.doFinal(encrypted1);
			String originalString = new String(original, "UTF-8");
			return originalString;
 		} catch (Exception ex) {
			throw sneakyThrow(ex);
		}
	}

	// Rethrows any exception unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
