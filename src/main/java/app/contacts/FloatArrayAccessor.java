/*
 * Reads and writes one fixed index of the target's D array, returning 0 when the array is null.
 */
package app.contacts;

public final class FloatArrayAccessor extends a.a_2 {
    public final int index;

    public FloatArrayAccessor(int index) {
        this.index = index;
    }

    @Override
    public final float J(Object target) {
        // An index beyond the array throws ArrayIndexOutOfBoundsException.
        float[] values = ((j_2) target).D;
        return values != null ? values[this.index] : 0.0f;
    }

    @Override
    public final void Z(Object target, float value) {
        j_2 drawable = (j_2) target;
        float[] values = drawable.D;
        // A null array silently ignores the write; otherwise the drawable is redrawn.
        if (values != null) {
            values[this.index] = value;
            drawable.invalidateSelf();
        }
    }
}
