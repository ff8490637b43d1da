package com.miratia.client.bonus.app.answer.interfaces;

/**
 * Told when the question at a page position has been answered correctly. The answer text is
 * null when it is implied by the chosen option.
 */
public interface SelectListener {
    void onSelectCorrect(int position, String answer);
}
