/*
 * Stand-in for the native game library (libgame): only the continue call that TapJoyActivity
 * declares; it prints the flag and returns it.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_jp_co_velsavex_Simple13_TapJoyActivity_continueToGame(JNIEnv *env, jobject thiz, jboolean completed)
{
	printf("continueToGame(%s)\n", completed ? "true" : "false");
	fflush(stdout);
	return completed;
}
