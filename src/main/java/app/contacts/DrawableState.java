/*
 * Holds the shared drawing parameters behind a Drawable's ConstantState: shape, colour lists, tint
 * mode, transform, alpha, insets, padding and paint style. The copy constructor gives a new state
 * the same values and object references, except for padding, which gets its own Rect. newDrawable
 * wraps this state object in a j_2 and sets two of that object's flags, so drawables built from
 * one state share it.
 */
package app.contacts;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableState extends Drawable.ConstantState {
    public o_2 owner;
    public G_2 shape;
    public n1.a_2 animator;
    public float elevation;
    public ColorStateList fillColors = null;
    public ColorStateList strokeColors = null;
    public ColorStateList textColors = null;
    public ColorStateList rippleColors = null;
    /**
     * Initial values give an identity transform, full alpha and no insets until they are set.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * Uses Drawable's alpha range of 0 to 255, where 255 is fully opaque.
     */
    public int alpha = 255;
    public float translateX = 0.0f;
    public float translateY = 0.0f;
    public float rotation = 0.0f;
    public int insetLeft = 0;
    public int insetTop = 0;
    public int insetRight = 0;
    public int insetBottom = 0;
    public boolean clipEnabled = false;
    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    /**
     * Only owner is set here, so shape stays null and every other field keeps its initial value.
     */
    public DrawableState(o_2 owner) {
        this.owner = owner;
        this.animator = null;
    }

    /**
     * Every field is copied, and colour lists, shape and animator are shared by reference with the
     * source.
     */
    public DrawableState(DrawableState drawableState) {
        this.owner = drawableState.owner;
        this.shape = drawableState.shape;
        this.animator = drawableState.animator;
        this.elevation = drawableState.elevation;
        this.fillColors = drawableState.fillColors;
        this.strokeColors = drawableState.strokeColors;
        this.tintMode = drawableState.tintMode;
        this.rippleColors = drawableState.rippleColors;
        this.alpha = drawableState.alpha;
        this.scaleX = drawableState.scaleX;
        this.insetRight = drawableState.insetRight;
        this.insetLeft = drawableState.insetLeft;
        this.clipEnabled = drawableState.clipEnabled;
        this.scaleY = drawableState.scaleY;
        this.translateX = drawableState.translateX;
        this.translateY = drawableState.translateY;
        this.rotation = drawableState.rotation;
        this.insetTop = drawableState.insetTop;
        this.insetBottom = drawableState.insetBottom;
        this.textColors = drawableState.textColors;
        this.paintStyle = drawableState.paintStyle;
        if (drawableState.padding != null) {
            // The Rect is copied so that changing one state's padding leaves the other unchanged;
            // a null padding stays null.
            this.padding = new Rect(drawableState.padding);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Reports no configuration changes that affect this state.
        return 0;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        // Each call makes a new drawable around this same state object.
        j_2 drawable = new j_2(this);
        drawable.i = true;
        drawable.j = true;
        return drawable;
    }
}
