/*
 * Parcelable snapshot of five bottom-sheet behavior values, written and read back in one fixed
 * order so that the sheet's configuration can be restored.
 */
package app.sheet;

import app.tasks.SavedStateCreator;

import b0.b_2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetSavedState extends b_2 {

    public static final Parcelable.Creator<SheetSavedState> CREATOR = new SavedStateCreator(8);

    public final int peekHeight;
    public final int state;
    public final boolean hideable;
    public final boolean skipCollapsed;
    public final boolean fitToContents;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value.
     */
    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        peekHeight = source.readInt();
        state = source.readInt();
        // Booleans travel as ints: 1 reads as true, and any other value, including 0, reads as
        // false.
        hideable = source.readInt() == 1;
        skipCollapsed = source.readInt() == 1;
        fitToContents = source.readInt() == 1;
    }

    /**
     * Copies the current values straight from the behavior; the parent state is kept so it is
     * written first.
     */
    public SheetSavedState(AbsSavedState superState, BottomSheetBehavior<?> behavior) {
        super(superState);
        this.peekHeight = behavior.N;
        this.state = behavior.e;
        this.hideable = behavior.b;
        this.skipCollapsed = behavior.I;
        this.fitToContents = behavior.J;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.state);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
        out.writeInt(this.fitToContents ? 1 : 0);
    }
}
