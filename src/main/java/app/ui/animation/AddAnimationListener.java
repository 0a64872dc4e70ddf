/*
 * Finishes one item fade animation for an ItemAnimatorImpl. When the animation ends, it detaches
 * itself from the ViewPropertyAnimator, reports the holder finished, removes the holder from the
 * owner's add or remove tracking list, and asks the owner to check whether all work is done. The
 * mode decides which list is used and when alpha is reset.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import u0.ViewHolder;

public final class AddAnimationListener extends AnimatorListenerAdapter {
    // 0: add animation, otherwise remove animation
    public final int mode;
    public final ItemAnimatorImpl owner;
    public final ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator propertyAnimator;

    /**
     * Passing the animator before the view selects mode 1, the remove path.
     */
    public AddAnimationListener(ItemAnimatorImpl owner, ViewHolder holder, ViewPropertyAnimator propertyAnimator, View view) {
        this.mode = 1;
        this.owner = owner;
        this.holder = holder;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    /**
     * Passing the view before the animator selects mode 0, the add path that
     * PendingAnimationRunner uses.
     */
    public AddAnimationListener(ItemAnimatorImpl owner, ViewHolder holder, View view, ViewPropertyAnimator propertyAnimator) {
        this.mode = 0;
        this.owner = owner;
        this.holder = holder;
        this.view = view;
        this.propertyAnimator = propertyAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled add forces the view to full opacity so the item is not left half faded; mode
        // 1 adds nothing on cancel.
        switch (mode) {
            case 0:
                view.setAlpha(1.0F);
                break;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                // The listener is cleared first because later animate() calls on this view reuse
                // the same animator and would otherwise call back here.
                propertyAnimator.setListener(null);
                owner.dispatchAnimationFinished(holder);
                // The holder leaves addAnimations before dispatchFinishedWhenDone runs, so that
                // call sees the updated list.
                owner.addAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
                break;
            default:
                propertyAnimator.setListener(null);
                view.setAlpha(1.0F);
                owner.dispatchAnimationFinished(holder);
                owner.removeAnimations.remove(holder);
                owner.dispatchFinishedWhenDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts
    }
}
