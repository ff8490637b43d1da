/*
 * Lifecycle owner that also takes observers through its own add and remove methods, as
 * ThBaseDialogFragment does.
 */
package com.miratia.client.thbase.api;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

public interface ThLifecycleOwner extends LifecycleOwner {

  void addLifecycleObserver(LifecycleObserver observer);

  /**
   * remove an observer.
   *
   * @param observer the LifecycleObserver
   */
  void removeLifecycleObserver(LifecycleObserver observer);

}
