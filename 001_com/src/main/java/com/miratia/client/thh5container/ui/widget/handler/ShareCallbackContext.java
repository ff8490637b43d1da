/*
 * Receives the ShareConfig of each successful share that has callbacks enabled.
 */
package com.miratia.client.thh5container.ui.widget.handler;

import com.miratia.client.thh5container.ui.widget.handler.bean.ShareConfig;

public interface ShareCallbackContext {

    void onShareSuccess(ShareConfig shareConfig);
}
