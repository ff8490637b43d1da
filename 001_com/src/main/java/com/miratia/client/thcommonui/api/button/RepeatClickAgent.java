package com.miratia.client.thcommonui.api.button;

/**
 * Marker for click listeners that the Miratia buttons must not store or hand to the click monitor
 * again.
 */
public interface RepeatClickAgent {
}
