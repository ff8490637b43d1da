/*
 * Gives callers access to a host's HoleLayout through a single getter.
 */
package com.miratia.client.thcommonui.api.bubble;

public interface HoleHostListener {
    HoleLayout getHoleLayout();
}
