/*
 * Three callbacks, each given an Android MediaPlayer and a duration, for playback starting,
 * failing or completing.
 */
package com.miratia.client.lovefund.interfaces;

import android.media.MediaPlayer;

public interface IMediaPlayerListener {
	public void onPlayStart(MediaPlayer mp, int duration);
	public void onPlayError(MediaPlayer mp, int duration);
	public void onPlayCompletion(MediaPlayer mp, int duration);
}
