/*
 * Immutable holder of a container transform's two scales and start and end sizes.
 */
package material.transition;

/**
 * Stand-in for Material's package-private fit result of a container transform, which can't be
 * had from outside its package: the start and end scales, then the start width and height and the
 * end width and height.
 */
public final class FitModeResult {
    public final float startScale;
    public final float endScale;
    public final float startWidth;
    public final float startHeight;
    public final float endWidth;
    public final float endHeight;

    public FitModeResult(float startScale, float endScale, float startWidth, float startHeight, float endWidth, float endHeight) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.startWidth = startWidth;
        this.startHeight = startHeight;
        this.endWidth = endWidth;
        this.endHeight = endHeight;
    }
}
