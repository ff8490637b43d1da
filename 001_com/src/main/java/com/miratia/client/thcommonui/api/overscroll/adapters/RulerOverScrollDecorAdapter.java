package com.miratia.client.thcommonui.api.overscroll.adapters;

import android.view.View;

import com.miratia.client.thcommonui.api.ruler.PercentRulerView;

/**
 * Over-scroll adapter for a PercentRulerView: the ruler inside it is what moves, and the ruler's
 * current value at its minimum or maximum marks the start or end edge.
 */
public class RulerOverScrollDecorAdapter implements IOverScrollDecoratorAdapter {

    private final PercentRulerView mRulerView;

    public RulerOverScrollDecorAdapter(PercentRulerView rulerView) {
        this.mRulerView = rulerView;
    }

    @Override
    public View getView() {
        return mRulerView.getView();
    }

    @Override
    public boolean isInAbsoluteStart() {
        return mRulerView.isInAbsoluteStart();
    }

    @Override
    public boolean isInAbsoluteEnd() {
        return mRulerView.isInAbsoluteEnd();
    }
}
