/*
 * Finishes one half of a change animation: mode 0 for the old holder's view, which fades out, and
 * any other mode for the new holder's view, which fades in. On end, it clears itself from the
 * animator and puts alpha and translation back to resting values. It then reports that holder
 * finished, removes it from changeAnimations, and asks the owner to check whether everything is
 * done.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ChangeAnimationListener extends AnimatorListenerAdapter {
    // 0: old holder's view, otherwise new holder's view
    public final int mode;
    public final ItemAnimatorImpl owner;
    public final ChangeInfo changeInfo;
    public final ViewPropertyAnimator propertyAnimator;
    public final View view;

    /**
     * PendingAnimationRunner passes 0 for the old view and 1 for the new view.
     */
    public ChangeAnimationListener(ItemAnimatorImpl owner, ChangeInfo changeInfo, ViewPropertyAnimator propertyAnimator, View view, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (mode) {
            case 0:
                propertyAnimator.setListener(null);
                // The old view ended faded out and shifted by the change delta, and these resets
                // undo both.
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                owner.dispatchAnimationFinished(changeInfo.oldHolder);
                owner.changeAnimations.remove(changeInfo.oldHolder);
                owner.dispatchFinishedWhenDone();
                break;
            default:
                propertyAnimator.setListener(null);
                view.setAlpha(1.0F);
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                // Each ChangeInfo can produce two listeners, and each one removes only its own
                // holder.
                owner.dispatchAnimationFinished(changeInfo.newHolder);
                owner.changeAnimations.remove(changeInfo.newHolder);
                owner.dispatchFinishedWhenDone();
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Nothing to do when the animation starts
    }
}
