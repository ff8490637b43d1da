/*
 * Native part of the stand-in for com.pocketdigi.utils.FLameUtils (built as libflameutils.so,
 * linked with Debian's libmp3lame): encodes a raw 16-bit PCM file to MP3 through LAME. The samples
 * are read big-endian (high byte first), the order Java's DataOutputStream.writeShort writes them;
 * with two channels they are interleaved left/right.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <lame/lame.h>

#define PCM_SAMPLES 8192

static int encode(const char *in_path, const char *out_path, int channels, int sample_rate, int bitrate)
{
    FILE *in = NULL;
    FILE *out = NULL;
    lame_t lame = NULL;
    unsigned char *raw = NULL;
    short *pcm = NULL;
    unsigned char *mp3 = NULL;
    int mp3_size = (int) (1.25 * PCM_SAMPLES + 7200);
    int ok = 0;

    if (channels < 1 || channels > 2 || sample_rate <= 0 || bitrate <= 0) {
        return 0;
    }
    in = fopen(in_path, "rb");
    out = fopen(out_path, "wb");
    raw = malloc(PCM_SAMPLES * 2);
    pcm = malloc(PCM_SAMPLES * sizeof(short));
    mp3 = malloc(mp3_size);
    lame = lame_init();
    if (in == NULL || out == NULL || raw == NULL || pcm == NULL || mp3 == NULL || lame == NULL) {
        goto done;
    }
    lame_set_num_channels(lame, channels);
    lame_set_in_samplerate(lame, sample_rate);
    lame_set_out_samplerate(lame, sample_rate);
    lame_set_brate(lame, bitrate);
    lame_set_mode(lame, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_quality(lame, 5);
    if (lame_init_params(lame) < 0) {
        goto done;
    }

    for (;;) {
        size_t bytes = fread(raw, 1, PCM_SAMPLES * 2, in);
        int samples = (int) (bytes / 2);
        int written;
        int i;
        if (samples == 0) {
            break;
        }
        for (i = 0; i < samples; i++) {
            pcm[i] = (short) ((raw[2 * i] << 8) | raw[2 * i + 1]);
        }
        if (channels == 1) {
            written = lame_encode_buffer(lame, pcm, pcm, samples, mp3, mp3_size);
        } else {
            written = lame_encode_buffer_interleaved(lame, pcm, samples / 2, mp3, mp3_size);
        }
        if (written < 0 || fwrite(mp3, 1, (size_t) written, out) != (size_t) written) {
            goto done;
        }
    }
    if (ferror(in)) {
        goto done;
    }
    {
        int written = lame_encode_flush(lame, mp3, mp3_size);
        if (written < 0 || fwrite(mp3, 1, (size_t) written, out) != (size_t) written) {
            goto done;
        }
    }
    ok = 1;

done:
    if (lame != NULL) {
        lame_close(lame);
    }
    if (in != NULL) {
        fclose(in);
    }
    if (out != NULL && fclose(out) != 0) {
        ok = 0;
    }
    free(raw);
    free(pcm);
    free(mp3);
    return ok;
}

JNIEXPORT jboolean JNICALL
Java_com_pocketdigi_utils_FLameUtils_nativeRaw2mp3(JNIEnv *env, jclass clazz, jstring in, jstring out,
                                                   jint channels, jint sampleRate, jint bitrate)
{
    const char *in_path;
    const char *out_path;
    int ok;
    (void) clazz;

    if (in == NULL || out == NULL) {
        return JNI_FALSE;
    }
    in_path = (*env)->GetStringUTFChars(env, in, NULL);
    out_path = (*env)->GetStringUTFChars(env, out, NULL);
    ok = in_path != NULL && out_path != NULL && encode(in_path, out_path, channels, sampleRate, bitrate);
    if (in_path != NULL) {
        (*env)->ReleaseStringUTFChars(env, in, in_path);
    }
    if (out_path != NULL) {
        (*env)->ReleaseStringUTFChars(env, out, out_path);
    }
    return ok ? JNI_TRUE : JNI_FALSE;
}
