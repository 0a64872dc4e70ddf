package H1;

/**
 * Stand-in for Material's package-private fade result of a container transform, which can't be
 * had from outside its package: the start alpha, whether the end view is drawn on top, and the end
 * alpha.
 */
public final class b_2 {
    public final int a;
    public final boolean b;
    public final int c;

    public b_2(int startAlpha, boolean endOnTop, int endAlpha) {
        this.a = startAlpha;
        this.b = endOnTop;
        this.c = endAlpha;
    }
}
