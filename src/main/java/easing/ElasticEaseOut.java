/*
 * Elastic ease-out: starts at b, ends at b plus c when t equals d, oscillating with amplitude that
 * decays over time.
 */
package easing;

public class ElasticEaseOut extends animation.EasingMethod {
    @Override
    public Float ease(float t, float b, float c, float d)
    {
        if (t==0) return b;  if ((t/=d)==1) return b+c;
        float p=d*.3f;
        float s=p/4;
        return (float) Math.pow(2,-10*t) * c * (float) Math.sin( (t*d-s)*6.2831855f/p ) + c + b;
    }
}
