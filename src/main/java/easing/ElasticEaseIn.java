/*
 * Computes an elastic ease-in value: b at t 0, b plus c once t reaches d, with oscillation growing
 * toward the end.
 */
package easing;

public class ElasticEaseIn extends animation.EasingMethod {
    @Override
    public Float ease(float t, float b, float c, float d)
    {
        if (t == 0) return b;
        if ((t /= d) == 1) return b + c;
        float p = d * .3f;
        float s = p / 4;
        t -= 1;
        return - (c * (float) Math.pow(2, 10 * t) * (float) Math.sin( (t*d-s)*6.2831855f/p )) + b;
    }

}
