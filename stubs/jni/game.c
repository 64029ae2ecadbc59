/* Stand-in for the game's native library (cocos2d-x and the game's C++ are not rebuilt):
 * each native method of AppActivity prints its event and values on one line to stderr. */
#include <jni.h>
#include <stdio.h>

#define EVENT(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_native##name(JNIEnv *env, jclass cls) { \
        fprintf(stderr, "game: " #name "\n"); \
    }

EVENT(OnAdClosed)
EVENT(OnAdOpened)
EVENT(OnRewardedAdCached)
EVENT(OnRewardedAdCompleted)
EVENT(OnRewardedAdFailed)

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_nativeOnPurchase(JNIEnv *env, jclass cls, jint itemID) {
    fprintf(stderr, "game: OnPurchase %d\n", (int) itemID);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_nativeOnProductPrice(JNIEnv *env, jclass cls,
                                                                            jstring productID, jstring price) {
    const char *id = (*env)->GetStringUTFChars(env, productID, NULL);
    const char *text = (*env)->GetStringUTFChars(env, price, NULL);
    fprintf(stderr, "game: OnProductPrice %s %s\n", id, text);
    (*env)->ReleaseStringUTFChars(env, price, text);
    (*env)->ReleaseStringUTFChars(env, productID, id);
}
