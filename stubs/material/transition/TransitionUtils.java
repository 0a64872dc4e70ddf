/*
 * Clamped linear interpolation over part of a transition; overshoot is ignored, unlike Material,
 * which then extrapolates.
 */
package material.transition;

/**
 * Stand-in for Material's package-private transition helpers, which can't be had from outside
 * their package: linear interpolation over a part [startFraction, endFraction] of a transition,
 * giving the start value before that part and the end value after it.
 */
public final class TransitionUtils {

    public static int lerp(float startFraction, float endFraction, float fraction, int startValue, int endValue) {
        return Math.round(lerp(startValue, endValue, startFraction, endFraction, fraction, false));
    }

    /**
     * overshoot is taken as the callers pass it; the values here stay between the two ends.
     */
    public static float lerp(float startValue, float endValue, float startFraction, float endFraction, float fraction, boolean overshoot) {
        if (fraction <= startFraction) {
            return startValue;
        }
        if (fraction >= endFraction) {
            return endValue;
        }
        return startValue + (endValue - startValue) * (fraction - startFraction) / (endFraction - startFraction);
    }
}
