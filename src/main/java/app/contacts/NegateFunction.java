/*
 * Wraps non-k sizes in a b_2 with the inner drawable's negated k() value.
 */
package app.contacts;

public final class NegateFunction implements n_2 {
    public final j_2 inner;

    public NegateFunction(j_2 drawable) {
        this.inner = drawable;
    }

    @Override
    public d_2 d(d_2 size) {
        // k instances are returned unchanged.
        return size instanceof k ? size : new b_2(-this.inner.k(), size);
    }
}
