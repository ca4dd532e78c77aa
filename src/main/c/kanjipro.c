/*
 * kanjipro: the stroke engine behind Kanjiswitcher's See and Write.
 *
 * kanji.dic (little-endian):
 *   u16 count, then count index entries {u16 Shift-JIS code, u32 offset of its data};
 *   at each offset: u8 strokes, then per stroke u8 points and points x {u16 x, u16 y}
 *   on a 1024 grid, y pointing down.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define MAX_POINTS 1024
#define GRID 1024

static unsigned char *dic = NULL;
static jsize dic_len = 0;

static unsigned int u16(const unsigned char *p) {
	return p[0] | (p[1] << 8);
}

JNIEXPORT jint JNICALL
Java_com_smart_difference_kanjin5_Kanjiswitcher_init(JNIEnv *env, jobject thiz, jobject context, jbyteArray array) {
	jsize len = (*env)->GetArrayLength(env, array);
	unsigned char *copy = malloc(len);
	if (copy == NULL)
		return 0;
	(*env)->GetByteArrayRegion(env, array, 0, len, (jbyte *) copy);
	free(dic);
	dic = copy;
	dic_len = len;
	return 1;
}

JNIEXPORT jint JNICALL
Java_com_smart_difference_kanjin5_Kanjiswitcher_makepat(JNIEnv *env, jobject thiz, jchar code, jint ptsize, jbyteArray array) {
	if (dic == NULL || dic_len < 2)
		return 0;
	unsigned int count = u16(dic);
	const unsigned char *p = NULL;
	for (unsigned int i = 0; i < count && 2 + 6 * (i + 1) <= (unsigned int) dic_len; i++) {
		const unsigned char *e = dic + 2 + 6 * i;
		if (u16(e) == code) {
			unsigned int off = u16(e + 2) | (u16(e + 4) << 16);
			if (off < (unsigned int) dic_len)
				p = dic + off;
			break;
		}
	}
	if (p == NULL)
		return 0;

	jsize cap = (*env)->GetArrayLength(env, array) / 4;
	if (cap > MAX_POINTS)
		cap = MAX_POINTS;
	const unsigned char *end = dic + dic_len;
	jbyte out[MAX_POINTS * 4];
	jsize n = 0;
	int strokes = *p++;
	for (int s = 0; s < strokes && p < end; s++) {
		int points = *p++;
		for (int k = 0; k < points && p + 4 <= end && n < cap; k++, p += 4) {
			out[4 * n] = k == 0 ? 2 : 0;
			out[4 * n + 1] = 0;
			out[4 * n + 2] = (jbyte) (u16(p) * ptsize / GRID);
			out[4 * n + 3] = (jbyte) (u16(p + 2) * ptsize / GRID);
			n++;
		}
	}
	(*env)->SetByteArrayRegion(env, array, 0, 4 * n, out);
	return n;
}
