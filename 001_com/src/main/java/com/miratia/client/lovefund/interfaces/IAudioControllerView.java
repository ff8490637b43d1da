/*
 * Callbacks that push recording and playback progress to a view and signal when each stops, plus
 * player events.
 */
package com.miratia.client.lovefund.interfaces;

public interface IAudioControllerView extends IMediaPlayerListener {
	public void setRecarding(int progress);
	public void stopRecard(String fileName,int flag);
	public void setPlaying(int progress);
	public void stopPlay(boolean playComplete,boolean stopCurrent);
}
