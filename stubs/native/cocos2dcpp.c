/* Stand-in for the native Cocos2d-x game: it implements BricksBallActivity's three native methods
 * by printing each call and its value through Java's System.out. */
#include <jni.h>
#include <stdio.h>

static void report(JNIEnv *env, const char *text) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID field = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, field);
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_elrabex_bricksbreakerball_BricksBallActivity_doneVideoCallback(JNIEnv *env, jclass cls, jint state) {
    char text[48];
    snprintf(text, sizeof text, "doneVideoCallback %d", (int) state);
    report(env, text);
}

JNIEXPORT void JNICALL Java_com_elrabex_bricksbreakerball_BricksBallActivity_doneShareCallback(JNIEnv *env, jclass cls, jboolean state) {
    report(env, state ? "doneShareCallback true" : "doneShareCallback false");
}

JNIEXPORT void JNICALL Java_com_elrabex_bricksbreakerball_BricksBallActivity_shareTryPlay(JNIEnv *env, jclass cls, jstring levelId) {
    const char *level = (*env)->GetStringUTFChars(env, levelId, NULL);
    char text[128];
    snprintf(text, sizeof text, "shareTryPlay %s", level);
    (*env)->ReleaseStringUTFChars(env, levelId, level);
    report(env, text);
}
