/*
 * Callbacks for the soft keyboard being shown, with its height, or hidden.
 */
package com.miratia.client.thbase.api;

public interface SoftKeyboardObserver {

  void onSoftKeyBordShow(int height);

  void onSoftKeyBordHide();

}
