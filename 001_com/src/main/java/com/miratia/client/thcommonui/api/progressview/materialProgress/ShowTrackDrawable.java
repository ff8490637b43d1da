package com.miratia.client.thcommonui.api.progressview.materialProgress;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ShowTrackDrawable {

  /**
   * The condition is constant true, so this is always String.class.
   */
  Class sInjector = Boolean.TRUE.booleanValue() ? String.class : ClassVerifier.class;

  /**
   * @return whether the progress background is drawn
   */
  public boolean getShowTrack();

  /**
   * Set to false to hide the progress background track
   *
   * @param showTrack should the progress background track be drawn?
   */
  public void setShowTrack(boolean showTrack);
}
