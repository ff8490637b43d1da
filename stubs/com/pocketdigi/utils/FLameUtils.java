// Stand-in for the LAME wrapper com.pocketdigi.utils.FLameUtils: encodes a raw PCM recording to
// MP3. The encoding is done by LAME (libmp3lame) through the small JNI library libflameutils.so
// (stubs/native/flameutils.c, built by stubs/native/build.sh).
package com.pocketdigi.utils;

public class FLameUtils {

    static {
        System.loadLibrary("flameutils");
    }

    private final int numChannels;
    private final int sampleRate;
    private final int bitRate;

    /**
     * @param numChannels 1 (mono) or 2 (stereo, samples interleaved)
     * @param sampleRate  samples per second of the recording
     * @param bitRate     MP3 bit rate in kbit/s
     */
    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /**
     * Encodes the raw file rawPath, signed 16-bit samples in Java's DataOutput order (high byte
     * first, as DataOutputStream.writeShort writes them), to the MP3 file mp3Path. Returns false if
     * a file cannot be read or written or LAME refuses the settings.
     */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        return nativeRaw2mp3(rawPath, mp3Path, numChannels, sampleRate, bitRate);
    }

    private static native boolean nativeRaw2mp3(String rawPath, String mp3Path, int numChannels,
                                                int sampleRate, int bitRate);
}
