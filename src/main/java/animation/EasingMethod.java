/*
 * Subclasses supply ease, in which t runs from 0 to d, b is the start value and c is the total
 * change. evaluate fits this to ValueAnimator. For example, fraction 0.5 from 10 to 30 calls
 * ease(0.5, 10, 20, 1).
 */
package animation;

import android.animation.TypeEvaluator;

/**
 * An easing curve in the (time, begin, change, duration) form. As a TypeEvaluator it maps an
 * animation fraction to a value between the start and end values.
 */
public abstract class EasingMethod implements TypeEvaluator<Float> {
    public abstract Float ease(float t, float b, float c, float d);

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        // startValue and endValue are unboxed here, so a null end point throws
        // NullPointerException.
        return ease(fraction, startValue, endValue - startValue, 1f);
    }
}
