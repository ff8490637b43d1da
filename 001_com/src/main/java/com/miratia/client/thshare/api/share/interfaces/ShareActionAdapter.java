package com.miratia.client.thshare.api.share.interfaces;

/**
 * ShareActionListener whose callbacks do nothing, so callers override only those they need.
 */
public abstract class ShareActionAdapter implements ShareActionListener {

    @Override
    public void shareRequest() {
        // nothing to do unless overridden
    }

    @Override
    public void shareSuccess() {
        // nothing to do unless overridden
    }

    @Override
    public void shareCancel() {
        // nothing to do unless overridden
    }

    @Override
    public void shareFailure(Exception item) {
        // nothing to do unless overridden
    }
}
