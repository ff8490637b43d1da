package com.miratia.client.thrpcservice.api.widget.materialProgress;

/**
 * Optional capability of a drawable to show or hide its progress track.
 */
public interface ShowTrackDrawable {
    void setShowTrack(boolean showTrack);

    boolean getShowTrack();
}
