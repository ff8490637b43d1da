package com.miratia.client.thcommonui.api.progressview.progresshud;

/**
 * Interface for a Determinate progress
 */
public interface Determinate {
    void setProgress(int value);

    void setMax(int value);
}
