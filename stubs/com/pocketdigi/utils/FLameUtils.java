// Stand-in for the LAME wrapper com.pocketdigi.utils.FLameUtils: encodes a raw 16-bit PCM file
// (samples high byte first, as DataOutputStream.writeShort writes them; two channels interleaved) to
// MP3 through Debian's libmp3lame, via the native library "flameutils" (stubs/native/flame.c, built
// by stubs/native/build.sh and found through java.library.path).
package com.pocketdigi.utils;

import android.util.Log;

public class FLameUtils {

    private static final String TAG = "FLameUtils";
    private static final boolean LOADED;

    static {
        boolean loaded;
        try {
            System.loadLibrary("flameutils");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "native library flameutils not found", e);
            loaded = false;
        }
        LOADED = loaded;
    }

    private final int channels;
    private final int sampleRate;
    private final int bitrate;

    /**
     * @param channels   1 (mono) or 2 (stereo)
     * @param sampleRate samples per second of the raw file (and the MP3)
     * @param bitrate    MP3 bit rate in kbit/s
     */
    public FLameUtils(int channels, int sampleRate, int bitrate) {
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
    }

    /** Encodes rawPath to mp3Path; false when the file cannot be read or written or encoding fails. */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        if (!LOADED) {
            return false;
        }
        return nativeRaw2mp3(rawPath, mp3Path, channels, sampleRate, bitrate);
    }

    private static native boolean nativeRaw2mp3(String rawPath, String mp3Path, int channels, int sampleRate,
                                                int bitrate);
}
