/*
 * Holds fade alphas and draw order, set once.
 */
package material.transition;

/**
 * Stand-in for Material's package-private fade result of a container transform, which can't be
 * had from outside its package: the start alpha, whether the end view is drawn on top, and the end
 * alpha.
 */
public final class FadeModeResult {
    public final int startAlpha;
    public final boolean endOnTop;
    public final int endAlpha;

    public FadeModeResult(int startAlpha, boolean endOnTop, int endAlpha) {
        this.startAlpha = startAlpha;
        this.endOnTop = endOnTop;
        this.endAlpha = endAlpha;
    }
}
