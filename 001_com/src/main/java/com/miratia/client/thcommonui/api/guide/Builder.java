package com.miratia.client.thcommonui.api.guide;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the pages of a newbie guide. Highlights, layout and skip id go to the current page;
 * asPage closes it and starts the next one. show hands the pages to a Controller.
 */
public class Builder {

    final Activity activity;
    String label;
    /** When set, a guide is shown only once per label. */
    boolean needSetRule = true;
    OnGuideChangedListener onGuideChangedListener;
    final List<Page> pages = new ArrayList<>();
    private Page current = new Page();

    Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Names the guide; the label is what remembers that it has been shown.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /**
     * @param round corner radius in px, for HighLight.Type.ROUND_RECTANGLE
     */
    public Builder addHighLight(View view, HighLight.Type type, int round) {
        current.highLights.add(new HighLightItem(view, type, round));
        return this;
    }

    public Builder setLayoutRes(@LayoutRes int layoutRes) {
        current.layoutRes = layoutRes;
        return this;
    }

    /**
     * A tap on the view with this id in the page layout ends the whole guide.
     */
    public Builder setSkipId(@IdRes int skipId) {
        current.skipId = skipId;
        return this;
    }

    /**
     * False shows the guide every time show is called, whether or not its label was shown before.
     */
    public Builder needSetRule(boolean needSetRule) {
        this.needSetRule = needSetRule;
        return this;
    }

    public Builder asPage() {
        if (!current.isEmpty()) {
            pages.add(current);
            current = new Page();
        }
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller show() {
        asPage();
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }

    static class HighLightItem {
        final View view;
        final HighLight.Type type;
        final int round;

        HighLightItem(View view, HighLight.Type type, int round) {
            this.view = view;
            this.type = type;
            this.round = round;
        }
    }

    static class Page {
        final List<HighLightItem> highLights = new ArrayList<>();
        int layoutRes;
        int skipId;

        boolean isEmpty() {
            return highLights.isEmpty() && layoutRes == 0;
        }
    }
}
