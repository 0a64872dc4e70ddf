/*
 * Sheet callback whose mode selects its reaction to state changes. Mode 0 cancels a
 * BottomSheetDialog target when the sheet becomes hidden, and any other mode forwards the new
 * state to a BottomSheetDragHandleView target.
 */
package app.sheet;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public final class SheetStateListener extends SheetCallback {
    public final int mode;
    /**
     * Must be a BottomSheetDialog when mode is 0 and a BottomSheetDragHandleView otherwise, or the
     * cast in onSheetStateChanged throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public SheetStateListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSheetSlide(View sheet) {
        switch (mode) {
        }
    }

    @Override
    public final void onSheetStateChanged(View sheet, int newState) {
        switch (this.mode) {
            case 0:
                if (newState == BottomSheetBehavior.STATE_HIDDEN)
                    ((BottomSheetDialog)this.target).cancel();
                break;
            default:
                ((BottomSheetDragHandleView)this.target).d(newState);
                break;
        }
    }

    private final void onCollapsed(View sheet) {
    }

    private final void onExpanded(View sheet) {
    }
}
