/*
 * Shows the error layout when a page load fails and hides it when a new page starts. Both calls go
 * to the WebParentLayout handed over through attachLayout.
 */
package com.valvoza.shop.webcore.uicontroller;

import android.app.Activity;

public class DefaultWebUiController extends WebUiController {

    private WebParentLayout webLayout2;

    public DefaultWebUiController(Activity activity) {
        super(activity);
    }

    @Override
    public void attachLayout(WebParentLayout webLayout) {
        this.webLayout2 = webLayout;
    }

    /**
     * Before a layout is attached, errors and page starts are ignored.
     */
    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        if (webLayout2 != null) {
            webLayout2.showErrorLayout();
        }
    }

    @Override
    public void onPageStart() {
        if (webLayout2 != null) {
            webLayout2.hideErrorLayout();
        }
    }


}
