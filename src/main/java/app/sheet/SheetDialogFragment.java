/*
 * Builds this fragment's dialog as a BottomSheetDialog. It picks a theme, sets flags on the
 * dialog, and attaches a mode-0 SheetStateListener so that hiding the sheet cancels the dialog. It
 * also reads one boolean theme attribute into the dialog.
 */
package app.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import j.E_2;

public class SheetDialogFragment extends E_2 {
    @Override
    public final Dialog h() {
        Context context = getContext();
        int theme = this.i;
        // A theme of 0 means none was given, so the attribute is resolved from the context's
        // theme; if that fails, a fixed style resource is used instead.
        if (theme == 0) {
            TypedValue value = new TypedValue();
            if (context.getTheme().resolveAttribute(
                    2130968713, value, true)) {
                theme = value.resourceId;
            } else {
                theme = 2132017800;
            }
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
        dialog.m = true;
        dialog.n = true;

        dialog.s = new SheetStateListener(dialog, 0);
        dialog.d().h(1);
        TypedArray arr = dialog.getContext().getTheme().obtainStyledAttributes(
                new int[]{2130969028});
        // The TypedArray is recycled as soon as its single value is read, because it is a pooled
        // object that must not be held.
        dialog.q = arr.getBoolean(0, false);
        arr.recycle();

        return dialog;
    }

    @Override
    public final void f() {
        if (this.o instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) this.o).h();
            boolean draggable = behavior.I;
        }
        g(false, false);
    }
}
