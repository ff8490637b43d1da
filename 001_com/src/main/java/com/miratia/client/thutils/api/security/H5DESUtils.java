/*
 * DES-encrypts strings with a key derived from a native-supplied string, and turns user and
 * session fields into a JSON string that is encrypted and hex-encoded. The static helpers create a
 * fresh instance per call, encrypt with Encrytor, then hex-encode the bytes with bytesToHexString.
 * The static keystr is rewritten on every construction, while Encrytor and Decryptor share the
 * instance's cipher and cipherByte fields.
 */
package com.miratia.client.thutils.api.security;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.sun.crypto.provider.SunJCE;
import com.miratia.app.ifinance.share.user.UserInfo;
import com.miratia.client.thfundndk.NdkLibs;
import com.miratia.client.thutils.api.ConfigUtils;
import com.miratia.client.thutils.api.StringUtils;
import com.miratia.client.thutils.api.netenv.MiratiaUrl;
import com.miratia.client.thutils.api.user.UserManager;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class H5DESUtils {
	private static String keystr;
	private KeyGenerator keygen;
	private Key key;
	private Cipher cipher;
	private byte[] cipherByte;
	private void init() {
		String sign = ConfigUtils.getInstance().getSign(LauncherApplicationAgent.getInstance().getApplicationContext());
		// A server id of 0 passes "1" to the native call and any other id passes an empty
		// argument, so the key depends on the server id at construction time.
		if (MiratiaUrl.serverID == 0) {
			keystr = new NdkLibs().getTargetEncryptionString(sign, "1");
		} else {
			keystr = new NdkLibs().getTargetEncryptionString(sign, "");
		}
	}
	/**
	 * Adding SunJCE again is harmless, because addProvider does nothing and returns -1 when a
	 * provider with that name is already installed.
	 */
	public H5DESUtils() {
		// 添加新安全算法,如果用JCE就要把它添加进去
		Security.addProvider(new SunJCE());
		try {
			// 生成KEY
			keygen = KeyGenerator.getInstance("DES");
			// With no mode given, the default provider transformation applies, which for the
			// standard JCE provider is ECB with PKCS5 padding.
			cipher = Cipher.getInstance("DES");
			// On a fresh instance key is still null, so init runs on every construction and
			// refreshes keystr before the key is built.
			if(key == null)
				init();
			key = getKey(keystr.getBytes());
		} catch (Exception exception) {
			throw sneakyThrow(exception);
		}
	}

	// 加密
	public byte[] Encrytor(String str) {
		if(key == null)
			init();
		byte[] strBytes;
		try {
			cipher.init(Cipher.ENCRYPT_MODE, key);
			// Uses the default charset, and a null str throws NullPointerException, which is
			// rethrown unchanged.
			strBytes = str.getBytes();
			cipherByte = cipher.doFinal(strBytes);
		} catch (Exception exception) {
			throw sneakyThrow(exception);
		}
		// Returns the array held in cipherByte, which the next Encrytor or Decryptor call on this
		// instance replaces.
		return cipherByte;
	}

	// 解密
	public byte[] Decryptor(byte[] str) {
		if(key == null)
			init();
		try {
			cipher.init(Cipher.DECRYPT_MODE, key);
			cipherByte = cipher.doFinal(str);
		} catch (Exception exception) {
			throw sneakyThrow(exception);
		}
		return cipherByte;
	}
	
	/**
	 * Copies at most the first 8 bytes and zero-fills the rest, so the bytes 61 62 63 give the key
	 * 61 62 63 00 00 00 00 00.
	 */
	private Key getKey(byte[] arrBTmp) {
		// 创建一个空的8位字节数组（默认值为0）
		byte[] arrB = new byte[8];

		// 将原始字节数组转换为8位
		for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
			arrB[i] = arrBTmp[i];
		}

		// 生成密钥
		Key key = new javax.crypto.spec.SecretKeySpec(arrB, "DES");
		return key;
	}





	/**
	 * 将指定byte数组转换成16进制的字符串
	 */
	public static String bytesToHexString(byte[] b) {
		StringBuilder stringBuilder = new StringBuilder("");
		// Null or empty input gives null rather than an empty string.
		if (b == null || b.length <= 0) {
			return null;
		}
		for (int i = 0; i < b.length; i++) {
			// Masking maps a signed byte into 0..255, so -1 becomes 255 and prints as "ff"; 10
			// prints as "a" and gets a leading 0, giving "0a", and all output is lowercase.
			int v = b[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * 将16进制的字符串转换成与之对应的byte数组
	 */
	public static byte[] hexStringToBytes(String hexString){
		if (hexString == null || hexString.equals("")) {
			return null;
		}
		// Uppercasing lets lowercase output from bytesToHexString parse, and the integer division
		// drops an odd trailing character, so "0a1" yields one byte, 0x0A.
		hexString = hexString.toUpperCase();
		int length = hexString.length() / 2;
		char[] hexChars = hexString.toCharArray();
		byte[] d = new byte[length];
		for (int i = 0; i < length; i++) {
			int pos = i * 2;
			// The high digit is shifted into the top four bits; for "3F", 3 << 4 is 48, OR 15
			// gives 63.
			d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
		}
		return d;
	}

	private static byte charToByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	public static String encrytorStirng(String string) {
		String encrytorString = "";
		try {
			// Any failure, including a null string, is printed and returns the empty string rather
			// than throwing.
			encrytorString = bytesToHexString(new H5DESUtils().Encrytor(string));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encrytorString;
	}

	/**
	 * The security SDK's token and simulator check as one JSON object, {"jaqToken": ...,
	 * "simulatorResult": "true"|"false"}, encrypted like encrytorStirng.
	 */
	public static String encrytorJaqData(String jaqToken, boolean simulatorResult) {
		Map<String, String> prams = new HashMap<>();
		// A null token is sent as an empty string, so the key is always present in the JSON.
		prams.put("jaqToken", jaqToken == null ? "" : jaqToken);
		prams.put("simulatorResult", String.valueOf(simulatorResult));
		return encrytorStirng(StringUtils.hashMap2JsonString(prams));
	}

	public static final String DEFAULT_FUNDCODE = "000961";

	public static String getSecretStr(String fundCode, boolean share, boolean channelNotRight) {
		// An empty userName makes the private overload use the current user's nickname.
		return getSecretStr(fundCode, "", share, channelNotRight);
	}


	/**	*  帮助获取特定的参数字符串
	 *  			*
	 * */
	private static String getSecretStr(String fundCode, String userName, boolean share, boolean channelNotRight) {
		// userInfo is dereferenced without a null check below, so the user manager must return a
		// non-null UserInfo.
		UserInfo userInfo = UserManager.getInstance().getUserInfo();
		Map<String, String> prams = new HashMap<>();
		// fundCode is left out of the JSON when empty, whereas userName, userId, timestamp and
		// custToken are always present.
		if(!StringUtils.isEmpty(fundCode)) {
			prams.put("fundCode", fundCode);
		}
		if(!StringUtils.isEmpty(userName)) {
			prams.put("userName",  getName(userName));
		} else {
			prams.put("userName", getName(userInfo.getNickName()));
		}
		prams.put("userId", getUserAppId(userInfo));
		// The millisecond timestamp makes each result different even for identical inputs.
		prams.put("timestamp", String.valueOf(System.currentTimeMillis()));
		String custToken = userInfo.getCustToken();
		prams.put("custToken", custToken == null ? "" : custToken);
		if(share)
			prams.put("type", "share");
		if(channelNotRight) {
			String aliOpenId = userInfo.getAliOpenId();
			if(!StringUtils.isEmpty(aliOpenId)) {
				// Keeps only the last 16 characters, so a 20-character id keeps characters 4
				// through 19.
				if(aliOpenId.length() > 16) {
					aliOpenId = aliOpenId.substring(aliOpenId.length() - 16);
				}
			}
			// Added only when channelNotRight is set, with an empty string when the id is null.
			prams.put("aliOpenId", aliOpenId == null ? "" : aliOpenId);
		}
		return encrytorStirng(StringUtils.hashMap2JsonString(prams));
	}

	/**	*  用户封装亲子推广的分享URL
	 *  			*
	 * */
	public static String encrytorParentFundShareUrl() {
		// No fund code, a fixed user name and the share type.
		return getSecretStr("", "孩子", true, false);
	}

	public static String getUserAppId(UserInfo userInfo) {
		String userAppId = "";
		// Stays empty unless the user is logged in and the app user id is not -1.
		if(userInfo != null && userInfo.isHasLogin() && userInfo.getAppUserId() != -1) {
			userAppId = String.valueOf(userInfo.getAppUserId());
		}
		return userAppId;
	}

	public static String getName(String name) {
		if(name == null)
			name = "";
		// Encodes with the default charset and decodes as UTF-8; on a UTF-8 default charset the
		// result equals the input.
		return new String(name.getBytes(),
				Charset.forName("utf-8"));
	}

	// Rethrows any exception unchecked, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
