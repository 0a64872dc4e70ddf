/*
 * Starts one queued batch of animations for an ItemAnimatorImpl. Mode 0 starts moves from MoveInfo
 * entries, mode 1 starts changes from ChangeInfo entries, and any other mode starts fade-ins for
 * added holders. Each holder goes into the owner's matching tracking list before its animation
 * starts, and its listener removes it on end, which is how the owner tells when all animations are
 * finished. Once the whole batch is started, the list is emptied and removed from the owner's list
 * of pending batches.
 */
package app.ui.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.Iterator;

import u0.ViewHolder;

public final class PendingAnimationRunner implements Runnable {
    // 0: moves, 1: changes, otherwise additions
    public final int mode;
    /**
     * A raw list whose element type depends on the mode: MoveInfo, ViewHolder-based ChangeInfo, or
     * ViewHolder.
     */
    public final ArrayList list;
    public final ItemAnimatorImpl owner;

    public PendingAnimationRunner(int mode, ItemAnimatorImpl owner, ArrayList list) {
        this.mode = mode;
        this.list = list;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    MoveInfo moveInfo = (MoveInfo) iterator.next();
                    ViewHolder holder = moveInfo.holder;
                    View view = holder.itemView;
                    int dx = moveInfo.toX - moveInfo.fromX;
                    int dy = moveInfo.toY - moveInfo.fromY;
                    // Animating translation to zero brings the view back to its untranslated
                    // place, and only axes that moved are animated; for example, moving from
                    // (0,100) to (0,40) gives dx 0 and dy -60, so only Y is animated.
                    if (dx != 0) {
                        view.animate().translationX(0.0F);
                    }
                    if (dy != 0) {
                        view.animate().translationY(0.0F);
                    }
                    ViewPropertyAnimator propertyAnimator = view.animate();
                    // The holder is tracked before start so that moveAnimations already contains
                    // it when the listener removes it on end.
                    owner.moveAnimations.add(holder);
                    propertyAnimator.setDuration(owner.moveDuration)
                            .setListener(new MoveAnimationListener(owner, holder, dx, view, dy, propertyAnimator, 0))
                            .start();
                }
                // The batch is now consumed, so it is emptied and taken out of movesList.
                list.clear();
                owner.movesList.remove(list);
                break;
            }
            case 1: {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ChangeInfo changeInfo = (ChangeInfo) iterator.next();
                    ViewHolder oldHolder = changeInfo.oldHolder;
                    View oldView;
                    // Either holder may be null, and a missing side gets no animation.
                    if (oldHolder != null) {
                        oldView = oldHolder.itemView;
                    } else {
                        oldView = null;
                    }
                    ViewHolder newHolder = changeInfo.newHolder;
                    View newView;
                    if (newHolder != null) {
                        newView = newHolder.itemView;
                    } else {
                        newView = null;
                    }
                    ArrayList changeAnimations = owner.changeAnimations;
                    long duration = owner.changeDuration;
                    if (oldView != null) {
                        ViewPropertyAnimator propertyAnimator = oldView.animate().setDuration(duration);
                        changeAnimations.add(changeInfo.oldHolder);
                        // The old view slides by the move delta while fading to zero; for example,
                        // fromX 10 and toX 50 shifts it 40 pixels right.
                        propertyAnimator.translationX(changeInfo.toX - changeInfo.fromX);
                        propertyAnimator.translationY(changeInfo.toY - changeInfo.fromY);
                        propertyAnimator.alpha(0.0F)
                                .setListener(new ChangeAnimationListener(owner, changeInfo, propertyAnimator, oldView, 0))
                                .start();
                    }
                    if (newView != null) {
                        // The new view animates from its current translation and alpha to its
                        // resting place at full opacity.
                        ViewPropertyAnimator propertyAnimator = newView.animate();
                        changeAnimations.add(changeInfo.newHolder);
                        propertyAnimator.translationX(0.0F).translationY(0.0F).setDuration(duration).alpha(1.0F)
                                .setListener(new ChangeAnimationListener(owner, changeInfo, propertyAnimator, newView, 1))
                                .start();
                    }
                }
                list.clear();
                owner.changesList.remove(list);
                break;
            }
            default: {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ViewHolder holder = (ViewHolder) iterator.next();
                    View view = holder.itemView;
                    ViewPropertyAnimator propertyAnimator = view.animate();
                    // The view fades in to alpha 1, and the listener is built with the add-mode
                    // constructor.
                    owner.addAnimations.add(holder);
                    propertyAnimator.alpha(1.0F).setDuration(owner.addDuration)
                            .setListener(new AddAnimationListener(owner, holder, view, propertyAnimator))
                            .start();
                }
                // The batch is consumed, so it is emptied and removed from additionsList.
                list.clear();
                owner.additionsList.remove(list);
            }
        }
    }
}
