// Stand-in for MPAndroidChart 3.0.0-beta1 com.github.mikephil.charting.animation.Easing: the easing
// curves a chart animation can follow.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        Linear,
        EaseInOutQuad;

        /** The eased fraction for a linear input in 0..1. */
        public float getInterpolation(float input) {
            switch (this) {
                case EaseInOutQuad:
                    float t = input * 2f;
                    if (t < 1f) {
                        return 0.5f * t * t;
                    }
                    t -= 1f;
                    return -0.5f * (t * (t - 2f) - 1f);
                default:
                    return input;
            }
        }
    }
}
