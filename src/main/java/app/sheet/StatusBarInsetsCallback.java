/*
 * Keeps a bottom sheet's content below the inset height given by insets.d(). Whenever the sheet
 * slides, changes state or is shown, a sheet whose top is above that height is padded by the
 * difference, and a style flag derived from the sheet's color goes to the window's insets
 * controller. Otherwise the padding is removed and the window's default flag is restored. The
 * color-based flag is computed once in the constructor, while the default is captured in
 * setWindow, which must be called before any window styling happens.
 */
package app.sheet;

import A1.j_2;

import app.birday.util.ViewUtils;

import graphics.ImageConversions;

import R0.f_2;
import R0.l;

import T.E0_2;
import T.F0_2;
import T.G0_2;
import T.H0;
import T.M_2;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class StatusBarInsetsCallback extends SheetCallback {

    public final E0_2 insets;

    /**
     * Null when no color could be found for the sheet; adjustPadding then uses
     * lightStatusBarDefault instead.
     */
    public final Boolean lightStatusBar;

    public Window window;

    /**
     * Read from the window in setWindow; it is used when lightStatusBar is null and whenever the
     * sheet sits below the inset.
     */
    public boolean lightStatusBarDefault;

    public StatusBarInsetsCallback(View sheetView,
            E0_2 insets) {
        this.insets = insets;

        // Prefer the fill color of the sheet's shape drawable, then fall back
        // to the color of the view's own background.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.B(sheetView);
        j_2 sheetShapeDrawable = behavior.i;
        ColorStateList sheetBackgroundColor =
                sheetShapeDrawable != null ? sheetShapeDrawable.e.d
                        : M_2.g(sheetView);

        // If neither source gives a color, the background drawable's colors are tried; a null
        // result there leaves lightStatusBar null.
        if (sheetBackgroundColor != null) {
            this.lightStatusBar =
                    ViewUtils.isLightColor(sheetBackgroundColor.getDefaultColor());
        } else {
            ColorStateList background =
                    ImageConversions.colorsOf(sheetView.getBackground());
            Integer backgroundColor =
                    background != null ? background.getDefaultColor() : null;

            this.lightStatusBar =
                    backgroundColor != null ? ViewUtils.isLightColor(backgroundColor)
                            : null;
        }
    }

    @Override
    public final void onSheetStateChanged(View sheet,
            int newState) {
        adjustPadding(sheet);
    }

    @Override
    public final void onSheetSlide(View sheet) {
        adjustPadding(sheet);
    }

    @Override
    public final void onSheetShown(View sheet) {
        adjustPadding(sheet);
    }

    public final void adjustPadding(View sheet) {
        // Example: with insets.d() at 80 and the sheet's top at 30, the top padding becomes 50, so
        // the content starts at 80. Once the top is 80 or more and not 0, the padding goes back to
        // 0.
        if (sheet.getTop() < insets.d()) {
            if (window != null) {
                boolean isLightStatusBar =
                        lightStatusBar == null ? lightStatusBarDefault : lightStatusBar;

                View decor = window.getDecorView();
                l helper = new l(decor);
                f_2 controller;

                // API 30 and newer wrap the platform WindowInsetsController; older versions use
                // the window-based controller.
                if (Build.VERSION.SDK_INT >= 30) {
                    G0_2 c = new G0_2(window.getInsetsController(), helper);
                    c.c = window;
                    controller = c;
                } else {
                    controller = new F0_2(window, helper);
                }
                controller.S(isLightStatusBar);
            }

            sheet.setPadding(
                    sheet.getPaddingLeft(),
                    insets.d() - sheet.getTop(),
                    sheet.getPaddingRight(),
                    sheet.getPaddingBottom());
        } else if (sheet.getTop() != 0) {
            if (window != null) {
                boolean isLightStatusBar = lightStatusBarDefault;

                View decor = window.getDecorView();
                l helper = new l(decor);
                f_2 controller;

                if (Build.VERSION.SDK_INT >= 30) {
                    G0_2 c = new G0_2(window.getInsetsController(), helper);
                    c.c = window;
                    controller = c;
                } else {
                    controller = new F0_2(window, helper);
                }
                controller.S(isLightStatusBar);
            }

            sheet.setPadding(
                    sheet.getPaddingLeft(),
                    0,
                    sheet.getPaddingRight(),
                    sheet.getPaddingBottom());
        }
    }

    public final void setWindow(Window window) {
        // Returns early for the same window so the default is not re-read after this callback may
        // already have changed the window's style.
        if (this.window == window)
            return;

        this.window = window;

        if (window != null) {
            View decor = window.getDecorView();
            // Records the window's current setting as the default that adjustPadding restores when
            // the sheet moves below the inset.
            this.lightStatusBarDefault = new H0(window, decor).a.J();
        }
    }
}
