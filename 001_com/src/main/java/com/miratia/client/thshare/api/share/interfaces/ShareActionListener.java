/*
 * Callbacks for one share's lifecycle: request, success, cancel, and failure with its exception.
 */
package com.miratia.client.thshare.api.share.interfaces;

public interface ShareActionListener {

    void shareRequest();

    void shareSuccess();

    void shareCancel();

    void shareFailure(Exception item);
}
