package com.miratia.client.thcommonui.api.edittext.FloatLabelEditText;

/**
 * A view that reports its own validity and the message to show.
 */
public interface IVerifiableView {
    /**
     * if view is in a valid state
     * @return true if valid
     */
    boolean isValid();

    /**
     * message to show when error
     * @return message to show
     */
    String getErrorMsg();
}
