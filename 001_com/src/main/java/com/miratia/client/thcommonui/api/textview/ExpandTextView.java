package com.miratia.client.thcommonui.api.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Text that shows at most the lines given by setMaxLines, ending in an ellipsis, and opens to its
 * full length when tapped; a second tap folds it again.
 */
public class ExpandTextView extends MiratiaTextView {

    /** Line limit of the folded state; 0 means no limit was set. */
    private int mCollapsedMaxLines;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
    }

    @Override
    public void setMaxLines(int maxLines) {
        mCollapsedMaxLines = maxLines;
        if (!mExpanded) {
            super.setMaxLines(maxLines);
        }
    }

    private void setExpanded(boolean expanded) {
        mExpanded = expanded;
        super.setMaxLines(expanded || mCollapsedMaxLines <= 0 ? Integer.MAX_VALUE : mCollapsedMaxLines);
    }
}
