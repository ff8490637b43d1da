package com.miratia.client.thcommonui.api.progressview.progresshud;

/**
 * Interface for a Indeterminate progress
 */
public interface Indeterminate {

    void setAnimationSpeed(float scale);
}
