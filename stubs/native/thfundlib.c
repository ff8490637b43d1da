/*
 * Stand-in for libthfundlib.so, the project's native library behind
 * com.miratia.client.thfundndk.NdkLibs. The real library hides keys and the expected app
 * signature; this one has none of them: every method returns null. So SystemUtils.checkAppSign
 * refuses, and the code keyed by these values fails where it fails without a key.
 */
#include <jni.h>

#define NO_VALUE(name, ...) \
    JNIEXPORT jstring JNICALL Java_com_miratia_client_thfundndk_NdkLibs_##name(JNIEnv *env, jobject self, ##__VA_ARGS__) \
    { return NULL; }

NO_VALUE(getTargetEncryptionString, jstring path, jstring key)
NO_VALUE(getAESUtilIV, jstring aesIV)
NO_VALUE(getAlipayAuthPID, jstring alipayAuthPID)
NO_VALUE(getAlipayAuthRSA2, jstring alipayAuthRSA2)
NO_VALUE(getAlipayAuthAPPID, jstring alipayAuthAPPID)
NO_VALUE(getJsLoginAesKey, jstring aesiv)
NO_VALUE(getAppSign)
