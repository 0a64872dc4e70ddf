/*
 * Finishes a move animation for one holder. On cancel, it snaps each axis that was animated back
 * to zero translation and uses dx and dy only to tell which axes moved. On end, it clears itself
 * from the animator, reports the holder finished, removes it from moveAnimations, and asks the
 * owner to check whether everything is done. Both mode branches run the same steps.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import u0.ViewHolder;

public final class MoveAnimationListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ItemAnimatorImpl owner;
    public final ViewHolder holder;
    /**
     * Horizontal distance toX minus fromX from MoveInfo; only whether it is zero is read here.
     */
    public final int dx;
    public final View view;
    public final int dy;
    public final ViewPropertyAnimator propertyAnimator;

    public MoveAnimationListener(ItemAnimatorImpl owner, ViewHolder holder, int dx, View view, int dy, ViewPropertyAnimator propertyAnimator, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
        this.dx = dx;
        this.view = view;
        this.dy = dy;
        this.propertyAnimator = propertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (mode) {
            case 0:
                // A zero delta means that axis was never animated, so its translation is left
                // alone; for example, dx 0 and dy 40 resets only Y.
                if (dx != 0) {
                    view.setTranslationX(0.0F);
                }
                if (dy != 0) {
                    view.setTranslationY(0.0F);
                }
                break;
            default:
                if (dx != 0) {
                    view.setTranslationX(0.0F);
                }
                if (dy != 0) {
                    view.setTranslationY(0.0F);
                }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // Clearing the listener stops later animations on the same view's animator from
                // calling back into this one.
                propertyAnimator.setListener(null);
                owner.dispatchAnimationFinished(holder);
                owner.moveAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                break;
            default:
                propertyAnimator.setListener(null);
                owner.dispatchAnimationFinished(holder);
                owner.moveAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts
    }
}
