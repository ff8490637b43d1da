/*
 * Shows a percentile on a five-band bar. setProgress picks a highlight color from the band the
 * value falls in and applies it to the progress gradient and the description text. It then sets
 * the value and the fixed segments 0–5, 5–20, 20–80, 80–95 and 95–100. A null percent leaves the
 * bar untouched.
 */
package com.belrofen.widget.comprehenItem;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.miratia.client.launcher.ui.R;
import com.miratia.client.thcommonui.api.segmentbar.Segment;
import com.miratia.client.thcommonui.api.segmentbar.SegmentedBarView;

import java.util.ArrayList;
import java.util.List;

public class LowValueSegmentBar extends SegmentedBarView {

    public LowValueSegmentBar(Context context) {
        super(context);
    }

    public LowValueSegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(Float percent){
        if (percent != null){
            // This is the default color for values outside every band. Anything below 5, negatives
            // included, counts as very low, so only 100 or above, or NaN, keeps the divider color.
            int color = ContextCompat.getColor(getContext(), R.color.divider);
            //极低
            if (percent < 5.0f){
                color = ContextCompat.getColor(getContext(), R.color.segment_bar_very_low);
            }
            //低估
            else if (percent < 20.0f){
                color = ContextCompat.getColor(getContext(),R.color.segment_bar_low);
            }
            //适中
            else if (percent < 80.0f){
                color = ContextCompat.getColor(getContext(),R.color.segment_bar_middle);
            }
            //高估
            else if (percent< 95.0f){
                color = ContextCompat.getColor(getContext(),R.color.segment_bar_high);
            }
            //极高
            else if (percent < 100.0f){
                color = ContextCompat.getColor(getContext(),R.color.segment_bar_very_high);
            }
            // The gradient gets the same start and end color, so the filled part shows one solid
            // band color.
            setGradientProgressSegmentColor(color, color);
            setDescriptionHighlightTextColor(color);
            List<Segment> segmentValues = new ArrayList<>();
            segmentValues.add(new Segment(0, 5f,"极低", 0));
            segmentValues.add(new Segment(5f, 20f,"低估", 0));
            segmentValues.add(new Segment(20f, 80f,"适中", 0));
            segmentValues.add(new Segment(80f, 95f,"高估", 0));
            segmentValues.add(new Segment(95f, 100f,"极高", 0));
            setDescriptionTextSize(getResources().getDimensionPixelSize(R.dimen.unimportant_middle));
            setValue(percent);
            setSegments( segmentValues);
        }
    }
}
