/*
 * Stand-in for the app's native library (loaded as "wanxiang"): the JNI side of
 * com.misalia.wanxiangapp.constant.UrlConstant (getBaseHost, getADIncentivesUrl) and
 * com.misalia.wanxiangapp.constant.ConstantHelper (init, getClientId, getClientSecret).
 * Each value comes from a setting: the Java system property, else the environment variable of the
 * same name in capitals with "_" for "." (wanxiang.base_host / WANXIANG_BASE_HOST). An unset
 * setting gives null, or 0 for the client id.
 */
#include <ctype.h>
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL) return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) return NULL;
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                             (*env)->NewStringUTF(env, name));
    if (value != NULL || (*env)->ExceptionCheck(env)) return value;

    char variable[64];
    size_t i = 0;
    for (; name[i] != '\0' && i < sizeof variable - 1; i++)
        variable[i] = name[i] == '.' ? '_' : (char) toupper((unsigned char) name[i]);
    variable[i] = '\0';
    const char *text = getenv(variable);
    return text == NULL ? NULL : (*env)->NewStringUTF(env, text);
}

JNIEXPORT jstring JNICALL
Java_com_misalia_wanxiangapp_constant_UrlConstant_getBaseHost(JNIEnv *env, jobject self) {
    return setting(env, "wanxiang.base_host");
}

JNIEXPORT jstring JNICALL
Java_com_misalia_wanxiangapp_constant_UrlConstant_getADIncentivesUrl(JNIEnv *env, jobject self) {
    return setting(env, "wanxiang.ad_incentives_url");
}

/* The settings are read on each call, so there is nothing to prepare from the context. */
JNIEXPORT void JNICALL
Java_com_misalia_wanxiangapp_constant_ConstantHelper_init(JNIEnv *env, jobject self, jobject context) {
}

JNIEXPORT jint JNICALL
Java_com_misalia_wanxiangapp_constant_ConstantHelper_getClientId(JNIEnv *env, jobject self) {
    jstring value = setting(env, "wanxiang.client_id");
    if (value == NULL) return 0;
    const char *text = (*env)->GetStringUTFChars(env, value, NULL);
    if (text == NULL) return 0;
    jint id = (jint) strtol(text, NULL, 10);
    (*env)->ReleaseStringUTFChars(env, value, text);
    return id;
}

JNIEXPORT jstring JNICALL
Java_com_misalia_wanxiangapp_constant_ConstantHelper_getClientSecret(JNIEnv *env, jobject self) {
    return setting(env, "wanxiang.client_secret");
}
