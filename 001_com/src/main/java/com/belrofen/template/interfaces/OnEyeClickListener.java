package com.belrofen.template.interfaces;

/**
 * Callback for an eye toggle, passing whether it is open.
 */
public interface OnEyeClickListener {
    void onEyeClick(boolean open);
}
