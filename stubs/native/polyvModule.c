/*
 * Stand-in for the video SDK's native library "polyvModule" (the native methods of
 * com.easefun.polyvsdk.PolyvSDKClient and com.easefun.polyvsdk.server.AndroidServer).
 * It keeps the settings it is given, hands back the video JSON body unchanged where the SDK
 * expects the decrypted text, signs with a plain FNV-1a hash (16 hex digits) and, for the local
 * HLS server, reads the requested .m3u8 or .key file below the download directory.
 * It decodes nothing. Plain C, built with gcc into target/ (see pom.xml).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static char local_path[4096];
static char abc_key[256];

static void copy_jstring(JNIEnv *env, jstring s, char *dest, size_t size) {
    const char *chars;
    dest[0] = '\0';
    if (s == NULL)
        return;
    chars = (*env)->GetStringUTFChars(env, s, NULL);
    snprintf(dest, size, "%s", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

static jbyteArray to_bytes(JNIEnv *env, const char *data, jsize length) {
    jbyteArray result = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, result, 0, length, (const jbyte *) data);
    return result;
}

/* FNV-1a 64 over the UTF-8 text of a, b and the stored key, as 16 lower-case hex digits */
static jbyteArray sign(JNIEnv *env, jstring a, jstring b) {
    jstring parts[2] = {a, b};
    unsigned long long hash = 14695981039346656037ULL;
    char hex[17];
    int i;
    const char *p;
    for (i = 0; i < 3; i++) {
        const char *chars = i < 2 ? (parts[i] ? (*env)->GetStringUTFChars(env, parts[i], NULL) : "") : abc_key;
        for (p = chars; *p; p++) {
            hash ^= (unsigned char) *p;
            hash *= 1099511628211ULL;
        }
        if (i < 2 && parts[i])
            (*env)->ReleaseStringUTFChars(env, parts[i], chars);
    }
    snprintf(hex, sizeof hex, "%016llx", hash);
    return to_bytes(env, hex, 16);
}

static void set_string_field(JNIEnv *env, jobject obj, const char *name, jstring value) {
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID field = (*env)->GetFieldID(env, cls, name, "Ljava/lang/String;");
    (*env)->SetObjectField(env, obj, field, value);
}

JNIEXPORT void JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_setConfig(JNIEnv *env, jobject obj,
        jstring userId, jstring readtoken, jstring writetoken) {
    set_string_field(env, obj, "userId", userId);
    set_string_field(env, obj, "readtoken", readtoken);
    set_string_field(env, obj, "writetoken", writetoken);
}

JNIEXPORT void JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_initVideoSettings(JNIEnv *env, jobject obj,
        jstring userId, jstring readtoken, jstring writetoken, jstring abcKey) {
    copy_jstring(env, abcKey, abc_key, sizeof abc_key);
}

JNIEXPORT void JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_setLocalPath(JNIEnv *env, jobject obj, jstring path) {
    copy_jstring(env, path, local_path, sizeof local_path);
}

/* the body of the video JSON, handed back as it came */
JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_getData(JNIEnv *env, jobject obj,
        jstring vid, jstring body) {
    const char *chars = (*env)->GetStringUTFChars(env, body, NULL);
    jbyteArray result = to_bytes(env, chars, (jsize) strlen(chars));
    (*env)->ReleaseStringUTFChars(env, body, chars);
    return result;
}

JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_getSign(JNIEnv *env, jobject obj,
        jstring vid, jstring abcKey) {
    return sign(env, vid, abcKey);
}

JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_getWebSign(JNIEnv *env, jobject obj,
        jstring vid, jstring abcKey) {
    return sign(env, vid, abcKey);
}

JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_getTokenSign(JNIEnv *env, jobject obj, jstring text) {
    return sign(env, text, NULL);
}

JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_PolyvSDKClient_getVideoPoolIdSign(JNIEnv *env, jobject obj,
        jstring poolId) {
    return sign(env, poolId, NULL);
}

/* "/name.m3u8?query" or "/name.key?query": the file local_path + "/name/name..." (the video's
 * folder, where the server finds its segments) or else local_path + "/name..."; null when missing */
JNIEXPORT jbyteArray JNICALL Java_com_easefun_polyvsdk_server_AndroidServer_getHlsData(JNIEnv *env, jobject obj, jstring in) {
    char uri[4096], path[8192];
    char *query, *data;
    FILE *file;
    long length;
    jbyteArray result = NULL;
    copy_jstring(env, in, uri, sizeof uri);
    query = strchr(uri, '?');
    if (query)
        *query = '\0';
    if (local_path[0] == '\0' || strstr(uri, ".."))
        return NULL;
    snprintf(path, sizeof path, "%s/%.*s%s", local_path, (int) (strrchr(uri, '.') - uri - 1), uri + 1, uri);
    file = fopen(path, "rb");
    if (file == NULL) {
        snprintf(path, sizeof path, "%s%s%s", local_path, uri[0] == '/' ? "" : "/", uri);
        file = fopen(path, "rb");
    }
    if (file == NULL)
        return NULL;
    fseek(file, 0, SEEK_END);
    length = ftell(file);
    fseek(file, 0, SEEK_SET);
    data = malloc(length > 0 ? length : 1);
    if (data != NULL && fread(data, 1, length, file) == (size_t) length)
        result = to_bytes(env, data, (jsize) length);
    free(data);
    fclose(file);
    return result;
}
