/*
 * Abstract listener for sheet slide and state changes, with an optional empty hook for when the
 * sheet is shown.
 */
package app.sheet;

import android.view.View;

public abstract class SheetCallback {

    public abstract void onSheetSlide(View sheet);

    /**
     * Called when sheet state changes
     */
    public abstract void onSheetStateChanged(View sheet, int newState);

    public void onSheetShown(View sheet) {}
}
