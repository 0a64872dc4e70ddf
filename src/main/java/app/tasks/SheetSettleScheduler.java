/*
 * Merges repeated settle requests for a side or bottom sheet into one animation-frame callback.
 * scheduleSettle records the latest requested state and posts the shared runnable on the sheet's
 * view only when none is already pending. The scheduled flag is shared with that runnable: it is
 * set here after posting, and for the side-sheet mode TaskRunnable kind 0 clears it when it runs
 * and may call scheduleSettle again while settling continues.
 */
package app.tasks;

import app.layout.BehaviorType;
import app.views.SettleRunnable;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleScheduler {

    public final BehaviorType behavior;
    /**
     * Overwritten on every accepted call, even while a post is pending, so the runnable sees the
     * most recent request; calls with 3 and then 4 before the frame leave 4.
     */
    public int pendingState;
    public final Runnable settleRunnable;
    public boolean scheduled;
    /**
     * Set to 0 by the side-sheet constructor and 1 by the bottom-sheet one; scheduleSettle treats
     * any value other than 0 the same way as 1.
     */
    public final int mode;

    public SheetSettleScheduler(SideSheetBehavior behavior) {
        this.mode = 0;
        this.behavior = behavior;
        // The TaskRunnable is built with kind 0 and this scheduler as its target, and the same
        // instance is posted on every schedule.
        this.settleRunnable = new TaskRunnable(0, this);
    }

    public SheetSettleScheduler(BottomSheetBehavior behavior) {
        this.mode = 1;
        this.behavior = behavior;
        this.settleRunnable = new SettleRunnable(7, this);
    }

    public final void scheduleSettle(int state) {
        switch (this.mode) {
            case 0:
                SideSheetBehavior behavior = (SideSheetBehavior) this.behavior;
                Reference viewRef = behavior.p;
                // When p is null or its referent is gone, the request is dropped and pendingState
                // keeps its earlier value.
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                this.pendingState = state;
                // A callback is already queued, so only the state changes and no second post is
                // made for the same frame.
                if (this.scheduled) {
                    return;
                }
                ((View) behavior.p.get()).postOnAnimation((TaskRunnable) this.settleRunnable);
                this.scheduled = true;
                return;
            default:
                BottomSheetBehavior behavior2 = (BottomSheetBehavior) this.behavior;
                Reference reference = behavior2.W;
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.pendingState = state;
                if (this.scheduled) {
                    return;
                }
                ((View) behavior2.W.get()).postOnAnimation((SettleRunnable) this.settleRunnable);
                this.scheduled = true;
                return;
        }
    }
}
