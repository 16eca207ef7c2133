#include <jni.h>
#include <string>

// The app's backend. The build passes it as SERVER_URL (CMake: -DSERVER_URL=..., Maven: server.url).
#ifndef SERVER_URL
#define SERVER_URL "http://localhost:8080/"
#endif

static jstring backendUrl(JNIEnv *env, const char *answer) {
    std::string url = std::string(SERVER_URL) + answer;
    return env->NewStringUTF(url.c_str());
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_ixsanix_SeerateMustafaHindi_Activity_MustafaSplashActivity_customurl(JNIEnv *env, jobject) {
    return backendUrl(env, "customads.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_ixsanix_SeerateMustafaHindi_Activity_MustafaSplashActivity_url(JNIEnv *env, jobject) {
    return backendUrl(env, "settings.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_ixsanix_SeerateMustafaHindi_Activity_MustafaUpdateActivity_updateurl(JNIEnv *env, jobject) {
    return backendUrl(env, "update.json");
}

extern "C" JNIEXPORT jstring JNICALL
Java_com_ixsanix_SeerateMustafaHindi_Activity_MustafaMoreActivity_moreurl(JNIEnv *env, jobject) {
    return backendUrl(env, "moreapps.json");
}
