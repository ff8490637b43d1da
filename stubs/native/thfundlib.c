/*
 * Stand-in for libthfundlib.so, the project's own native library behind
 * com.miratia.client.thfundndk.NdkLibs (not in the source tree). The original hides keys and the
 * expected app signature. This stand-in holds none of them: every method returns NULL - no key, no
 * signature, nothing decoded, no plain text in their place. So SystemUtils.checkAppSign refuses, as
 * it must, and the features keyed by these values fail where they fail.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getTargetEncryptionString(JNIEnv *env, jobject thiz,
                                                                     jstring path, jstring key)
{
    (void) env; (void) thiz; (void) path; (void) key;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getAESUtilIV(JNIEnv *env, jobject thiz, jstring aesIV)
{
    (void) env; (void) thiz; (void) aesIV;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getAlipayAuthPID(JNIEnv *env, jobject thiz, jstring pid)
{
    (void) env; (void) thiz; (void) pid;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getAlipayAuthRSA2(JNIEnv *env, jobject thiz, jstring rsa2)
{
    (void) env; (void) thiz; (void) rsa2;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getAlipayAuthAPPID(JNIEnv *env, jobject thiz, jstring appId)
{
    (void) env; (void) thiz; (void) appId;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getJsLoginAesKey(JNIEnv *env, jobject thiz, jstring aesiv)
{
    (void) env; (void) thiz; (void) aesiv;
    return NULL;
}

JNIEXPORT jstring JNICALL
Java_com_miratia_client_thfundndk_NdkLibs_getAppSign(JNIEnv *env, jobject thiz)
{
    (void) env; (void) thiz;
    return NULL;
}
