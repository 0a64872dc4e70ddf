package H1;

/**
 * Stand-in for Material's package-private fit result of a container transform, which can't be
 * had from outside its package: the start and end scales, then the start width and height and the
 * end width and height.
 */
public final class c_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;

    public c_2(float startScale, float endScale, float startWidth, float startHeight, float endWidth, float endHeight) {
        this.a = startScale;
        this.b = endScale;
        this.c = startWidth;
        this.d = startHeight;
        this.e = endWidth;
        this.f = endHeight;
    }
}
