/*
 * Stand-in for the game engine's native library (the host program, not rebuilt): it implements the
 * native callbacks of the Java bridges, prints what each receives and notes the same line in
 * com.cydevan.fusion.Globals.engineReceived so that a host (or a test) can read it.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void received(JNIEnv *env, const char *name, const char *args) {
	const char *prefix = "engine received ";
	size_t size = strlen(prefix) + strlen(name) + strlen(args) + 3;
	char *printed = malloc(size);
	snprintf(printed, size, "%s%s(%s)", prefix, name, args);
	/* printed through the JVM's System.out, so it keeps its place among the host's output */
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, printed));
	jclass globals = (*env)->FindClass(env, "com/cydevan/fusion/Globals");
	jmethodID note = (*env)->GetStaticMethodID(env, globals, "engineReceived", "(Ljava/lang/String;)V");
	(*env)->CallStaticVoidMethod(env, globals, note, (*env)->NewStringUTF(env, printed + strlen(prefix)));
	free(printed);
}

/* A Java string as modified UTF-8 in a new buffer, "null" for null; the caller frees it. */
static char *text(JNIEnv *env, jstring value) {
	const char *chars = value == NULL ? "null" : (*env)->GetStringUTFChars(env, value, NULL);
	char *copy = malloc(strlen(chars) + 1);
	strcpy(copy, chars);
	if (value != NULL) {
		(*env)->ReleaseStringUTFChars(env, value, chars);
	}
	return copy;
}

JNIEXPORT void JNICALL Java_com_cydevan_fusion_QualatecModule_QualaTec_onContentReceived(JNIEnv *env, jclass cls, jstring content) {
	char *args = text(env, content);
	received(env, "onContentReceived", args);
	free(args);
}

JNIEXPORT void JNICALL Java_com_cydevan_fusion_QualatecModule_QualaTec_onExitResult(JNIEnv *env, jclass cls, jboolean result) {
	received(env, "onExitResult", result ? "true" : "false");
}

JNIEXPORT void JNICALL Java_com_cydevan_rcs_payment_qualatec_QualatecPaymentProvider_purchaseResponse(JNIEnv *env, jclass cls, jlong handle, jint status, jstring orderId) {
	char *order = text(env, orderId);
	char *args = malloc(strlen(order) + 48);
	sprintf(args, orderId == NULL ? "%lld, %d, %s" : "%lld, %d, \"%s\"", (long long) handle, (int) status, order);
	received(env, "purchaseResponse", args);
	free(args);
	free(order);
}
