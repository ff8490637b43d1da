package com.miratia.client.thcommonui.api.guide;

import android.app.Activity;

/**
 * Entry point of the newbie guide: a dimmed layer over the activity with holes over the views to
 * point out and a hint layout on top, shown page by page.
 */
public class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
