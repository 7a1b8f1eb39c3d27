/*
 * native-lib: the app's own JNI library, loaded by com.melvevia.arsen_franchisee.Utils.NetworkUtils.
 * It only hands the app its base URLs and app id. The values come from the build setting: pom.xml
 * compiles them in as -DSERVICE_URL="..." (from ${service.url}) and -DAPP_ID="..." (from ${app.id});
 * by default the server replacement in stubs/ on 127.0.0.1.
 */
#include <jni.h>

#if !defined(SERVICE_URL) || !defined(APP_ID)
#error "build with -DSERVICE_URL=\"http://...\" -DAPP_ID=\"...\" (pom.xml does)"
#endif

/* main web service; also the prefix of the slider image URLs */
JNIEXPORT jstring JNICALL
Java_com_melvevia_arsen_1franchisee_Utils_NetworkUtils_stringFromJNI(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SERVICE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_melvevia_arsen_1franchisee_Utils_NetworkUtils_ROfferURL(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SERVICE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_melvevia_arsen_1franchisee_Utils_NetworkUtils_rechargePlanBaseUrl(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SERVICE_URL);
}

JNIEXPORT jstring JNICALL
Java_com_melvevia_arsen_1franchisee_Utils_NetworkUtils_APP_1ID(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, APP_ID);
}
