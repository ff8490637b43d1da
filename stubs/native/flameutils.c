/*
 * Stand-in JNI glue for com.pocketdigi.utils.FLameUtils: reads a raw file of big-endian 16-bit
 * samples and encodes it to MP3 through Debian's libmp3lame (package libmp3lame-dev).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <lame/lame.h>

#define FRAMES 4096

static jboolean encode(const char *in_path, const char *out_path, int channels, int rate, int kbps) {
    FILE *in = fopen(in_path, "rb");
    if (in == NULL) return JNI_FALSE;
    FILE *out = fopen(out_path, "wb");
    if (out == NULL) { fclose(in); return JNI_FALSE; }

    jboolean ok = JNI_FALSE;
    int stereo = channels == 2;
    lame_t gf = lame_init();
    unsigned char raw[FRAMES * 2 * 2];
    short pcm[FRAMES * 2];
    int mp3_size = (int) (1.25 * FRAMES + 7200);
    unsigned char *mp3 = malloc(mp3_size);
    if (gf == NULL || mp3 == NULL) goto done;

    lame_set_num_channels(gf, stereo ? 2 : 1);
    lame_set_in_samplerate(gf, rate);
    lame_set_out_samplerate(gf, rate);
    lame_set_brate(gf, kbps);
    lame_set_mode(gf, stereo ? JOINT_STEREO : MONO);
    if (lame_init_params(gf) < 0) goto done;

    size_t frame_bytes = (size_t) (stereo ? 4 : 2);
    size_t n;
    while ((n = fread(raw, frame_bytes, FRAMES, in)) > 0) {
        size_t samples = n * (stereo ? 2 : 1);
        for (size_t i = 0; i < samples; i++) {
            pcm[i] = (short) ((raw[2 * i] << 8) | raw[2 * i + 1]);
        }
        int written = stereo
                ? lame_encode_buffer_interleaved(gf, pcm, (int) n, mp3, mp3_size)
                : lame_encode_buffer(gf, pcm, pcm, (int) n, mp3, mp3_size);
        if (written < 0 || fwrite(mp3, 1, (size_t) written, out) != (size_t) written) goto done;
    }
    if (ferror(in)) goto done;
    int written = lame_encode_flush(gf, mp3, mp3_size);
    if (written < 0 || fwrite(mp3, 1, (size_t) written, out) != (size_t) written) goto done;
    ok = JNI_TRUE;

done:
    if (gf != NULL) lame_close(gf);
    free(mp3);
    fclose(in);
    if (fclose(out) != 0) ok = JNI_FALSE;
    return ok;
}

JNIEXPORT jboolean JNICALL
Java_com_pocketdigi_utils_FLameUtils_nativeRaw2mp3(JNIEnv *env, jclass cls, jstring raw_path, jstring mp3_path,
                                                  jint channels, jint rate, jint kbps) {
    if (raw_path == NULL || mp3_path == NULL) return JNI_FALSE;
    const char *in = (*env)->GetStringUTFChars(env, raw_path, NULL);
    const char *out = (*env)->GetStringUTFChars(env, mp3_path, NULL);
    jboolean ok = JNI_FALSE;
    if (in != NULL && out != NULL) ok = encode(in, out, channels, rate, kbps);
    if (in != NULL) (*env)->ReleaseStringUTFChars(env, raw_path, in);
    if (out != NULL) (*env)->ReleaseStringUTFChars(env, mp3_path, out);
    return ok;
}
