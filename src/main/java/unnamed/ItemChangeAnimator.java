/*
 * Queues and ends RecyclerView item animations using three kinds of list: pending lists hold
 * requests not yet started, batch lists hold inner lists of entries, and four running lists hold
 * holders. a queues a change between two holders, or a move when both are the same holder, and
 * animateMove queues a move. d ends everything recorded for one holder and e ends everything, each
 * restoring translation and alpha and calling c per holder. dispatchFinishedWhenDone acts only
 * once f reports all lists empty.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemChangeAnimator extends SimpleItemAnimator {

    /**
     * Shared by all instances and filled lazily in resetAnimation with the interpolator of a fresh
     * ValueAnimator.
     */
    public static TimeInterpolator defaultInterpolator;
    public boolean isDispatching;

    /**
     * Pending removals and additions store ViewHolders, pending moves store MoveInfo and pending
     * changes store ChangeInfo.
     */
    public ArrayList pendingRemovals;
    public ArrayList pendingAdditions;
    public ArrayList pendingMoves;
    public ArrayList pendingChanges;

    /**
     * Each element is itself an ArrayList, of ViewHolders, MoveInfo or ChangeInfo respectively; d
     * and e drop an inner list from its outer list once it empties.
     */
    public ArrayList additionsList;
    public ArrayList movesList;
    public ArrayList changesList;

    /**
     * These four store ViewHolders; cancelAll cancels each one's view animator and d removes a
     * given holder from all of them.
     */
    public ArrayList removeAnimations;
    public ArrayList moveAnimations;
    public ArrayList addAnimations;
    public ArrayList changeAnimations;

    /**
     * Cancels from the end backwards; every entry must be a RecyclerView.ViewHolder.
     */
    public static void cancelAll(ArrayList holders) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            ((RecyclerView.ViewHolder) holders.get(i)).itemView.animate().cancel();
        }
    }

    /**
     * Queues a change from oldHolder to newHolder. The target is postInfo's corner unless
     * newHolder should be ignored, in which case the target equals the start and the view does not
     * travel.
     */
    @Override
    public final boolean a(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, HolderBounds preInfo, HolderBounds postInfo) {
        int fromX = preInfo.left;
        int fromY = preInfo.top;
        int toY;
        int toX;
        if (newHolder.shouldIgnore()) {
            toX = preInfo.left;
            toY = preInfo.top;
        } else {
            toX = postInfo.left;
            toY = postInfo.top;
        }
        // the same holder changing in place is handled as a move
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // resetAnimation runs d, which may zero the old view's translation and set alpha to 1, so
        // current values are saved and written back to start from where the view is drawn.
        float prevTranslationX = oldHolder.itemView.getTranslationX();
        float prevTranslationY = oldHolder.itemView.getTranslationY();
        float prevAlpha = oldHolder.itemView.getAlpha();
        resetAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(prevTranslationX);
        oldHolder.itemView.setTranslationY(prevTranslationY);
        oldHolder.itemView.setAlpha(prevAlpha);
        resetAnimation(newHolder);
        // The new view is offset back over the old one: fromX 0, toX 100 and prevTranslationX 10
        // give translationX -(100 - 0 - 10) = -90, and it starts fully transparent.
        newHolder.itemView.setTranslationX(-(int) (toX - fromX - prevTranslationX));
        newHolder.itemView.setTranslationY(-(int) (toY - fromY - prevTranslationY));
        newHolder.itemView.setAlpha(0.0F);
        ArrayList pendingChanges = this.pendingChanges;
        ChangeInfo changeInfo = new ChangeInfo();
        changeInfo.oldHolder = oldHolder;
        changeInfo.newHolder = newHolder;
        changeInfo.fromX = fromX;
        changeInfo.fromY = fromY;
        changeInfo.toX = toX;
        changeInfo.toY = toY;
        pendingChanges.add(changeInfo);
        return true;
    }

    // Ends every pending or running animation of the given holder
    @Override
    public final void d(RecyclerView.ViewHolder holder) {
        ArrayList additionsList = this.additionsList;
        ArrayList movesList = this.movesList;
        ArrayList changesList = this.changesList;
        View itemView = holder.itemView;
        itemView.animate().cancel();
        ArrayList pendingMoves = this.pendingMoves;
        // Every list is walked from its end so that removing an element by index never skips the
        // one after it.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) pendingMoves.get(i)).holder == holder) {
                itemView.setTranslationY(0.0F);
                itemView.setTranslationX(0.0F);
                c(holder);
                pendingMoves.remove(i);
            }
        }
        // A holder may be the old or the new side of a change; removeChangeHolder clears only that
        // side and drops the entry once both sides are null.
        removeChangeHolder(pendingChanges, holder);
        if (pendingRemovals.remove(holder)) {
            itemView.setAlpha(1.0F);
            c(holder);
        }
        if (this.pendingAdditions.remove(holder)) {
            itemView.setAlpha(1.0F);
            c(holder);
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            removeChangeHolder(changes, holder);
            if (changes.isEmpty()) {
                changesList.remove(i);
            }
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            int index = moves.size() - 1;
            // The break ends at most one matching MoveInfo per inner list.
            while (index >= 0) {
                if (((MoveInfo) moves.get(index)).holder != holder) {
                    index--;
                    continue;
                }
                itemView.setTranslationY(0.0F);
                itemView.setTranslationX(0.0F);
                c(holder);
                moves.remove(index);
                if (moves.isEmpty()) {
                    movesList.remove(i);
                }
                break;
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            if (additions.remove(holder)) {
                itemView.setAlpha(1.0F);
                c(holder);
                if (additions.isEmpty()) {
                    additionsList.remove(i);
                }
            }
        }
        // Holders in the running lists are dropped without a call to c; dispatchFinishedWhenDone
        // then checks whether all work is gone.
        addAnimations.remove(holder);
        this.removeAnimations.remove(holder);
        changeAnimations.remove(holder);
        moveAnimations.remove(holder);
        dispatchFinishedWhenDone();
    }

    /**
     * Ends all work in two phases: pending entries are finished and their lists emptied, then,
     * only if f still reports work, the batch lists are finished, the running lists cancelled and
     * the listener step run.
     */
    @Override
    public final void e() {
        ArrayList pendingChanges = this.pendingChanges;
        ArrayList changesList = this.changesList;
        ArrayList additionsList = this.additionsList;
        ArrayList movesList = this.movesList;
        ArrayList pendingAdditions = this.pendingAdditions;
        ArrayList pendingRemovals = this.pendingRemovals;
        ArrayList pendingMoves = this.pendingMoves;
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo moveInfo = (MoveInfo) pendingMoves.get(i);
            View itemView = moveInfo.holder.itemView;
            itemView.setTranslationY(0.0F);
            itemView.setTranslationX(0.0F);
            c(moveInfo.holder);
            pendingMoves.remove(i);
        }
        for (int i = pendingRemovals.size() - 1; i >= 0; i--) {
            c((RecyclerView.ViewHolder) pendingRemovals.get(i));
            pendingRemovals.remove(i);
        }
        for (int i = pendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) pendingAdditions.get(i);
            holder.itemView.setAlpha(1.0F);
            c(holder);
            pendingAdditions.remove(i);
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) pendingChanges.get(i);
            RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
            if (oldHolder != null) {
                endChangeAnimation(changeInfo, oldHolder);
            }
            RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
            if (newHolder != null) {
                endChangeAnimation(changeInfo, newHolder);
            }
        }
        // endChangeAnimation only nulls the sides of each ChangeInfo, so the list is emptied here
        // in one step.
        pendingChanges.clear();
        if (!f()) {
            return;
        }
        for (int i = movesList.size() - 1; i >= 0; i--) {
            ArrayList moves = (ArrayList) movesList.get(i);
            for (int k = moves.size() - 1; k >= 0; k--) {
                MoveInfo moveInfo = (MoveInfo) moves.get(k);
                View itemView = moveInfo.holder.itemView;
                itemView.setTranslationY(0.0F);
                itemView.setTranslationX(0.0F);
                c(moveInfo.holder);
                moves.remove(k);
                if (moves.isEmpty()) {
                    movesList.remove(moves);
                }
            }
        }
        for (int i = additionsList.size() - 1; i >= 0; i--) {
            ArrayList additions = (ArrayList) additionsList.get(i);
            for (int k = additions.size() - 1; k >= 0; k--) {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) additions.get(k);
                holder.itemView.setAlpha(1.0F);
                c(holder);
                additions.remove(k);
                if (additions.isEmpty()) {
                    additionsList.remove(additions);
                }
            }
        }
        for (int i = changesList.size() - 1; i >= 0; i--) {
            ArrayList changes = (ArrayList) changesList.get(i);
            for (int k = changes.size() - 1; k >= 0; k--) {
                ChangeInfo changeInfo = (ChangeInfo) changes.get(k);
                RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
                if (oldHolder != null) {
                    endChangeAnimation(changeInfo, oldHolder);
                }
                RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
                if (newHolder != null) {
                    endChangeAnimation(changeInfo, newHolder);
                }
                if (changes.isEmpty()) {
                    changesList.remove(changes);
                }
            }
        }
        cancelAll(addAnimations);
        cancelAll(moveAnimations);
        cancelAll(this.removeAnimations);
        cancelAll(changeAnimations);
        // When b is empty it is cleared and the method returns; otherwise getClass throws
        // NullPointerException on a null first element before AnimatorListeners.notifyFinished
        // runs.
        ArrayList listeners = this.b;
        if (listeners.size() <= 0) {
            listeners.clear();
            return;
        }
        listeners.get(0).getClass();
        AnimatorListeners.notifyFinished();
    }

    @Override
    public final boolean f() {
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !addAnimations.isEmpty()
                || !removeAnimations.isEmpty() || !changeAnimations.isEmpty() || !movesList.isEmpty()
                || !additionsList.isEmpty() || !changesList.isEmpty();
    }

    /**
     * Queues a move starting from where the view is drawn, its layout position plus current
     * translation truncated to int.
     */
    public final boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View itemView = holder.itemView;
        int startX = fromX + (int) itemView.getTranslationX();
        int startY = fromY + (int) holder.itemView.getTranslationY();
        resetAnimation(holder);
        // Example: fromX 50, translationX 20 and toX 100 give startX 70 and deltaX 30; the view is
        // shifted by -30 so it stays in place, and MoveInfo records fromX 70.
        int deltaX = toX - startX;
        int deltaY = toY - startY;
        // With no distance nothing is queued: c is called and false returned.
        if (deltaX == 0 && deltaY == 0) {
            c(holder);
            return false;
        }
        if (deltaX != 0) {
            itemView.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            itemView.setTranslationY(-deltaY);
        }
        ArrayList pendingMoves = this.pendingMoves;
        MoveInfo moveInfo = new MoveInfo();
        moveInfo.holder = holder;
        moveInfo.fromX = startX;
        moveInfo.fromY = startY;
        moveInfo.toX = toX;
        moveInfo.toY = toY;
        pendingMoves.add(moveInfo);
        return true;
    }

    /**
     * Runs the same listener step as the end of e, but only when f reports that no work remains.
     */
    public final void dispatchFinishedWhenDone() {
        if (!f()) {
            ArrayList listeners = this.b;
            if (listeners.size() <= 0) {
                listeners.clear();
                return;
            }
            listeners.get(0).getClass();
            AnimatorListeners.notifyFinished();
        }
    }

    /**
     * An entry is removed only when this holder matched one of its sides and both sides are now
     * null; a half-filled entry stays.
     */
    public final void removeChangeHolder(ArrayList changes, RecyclerView.ViewHolder holder) {
        for (int i = changes.size() - 1; i >= 0; i--) {
            ChangeInfo changeInfo = (ChangeInfo) changes.get(i);
            if (endChangeAnimation(changeInfo, holder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                changes.remove(changeInfo);
            }
        }
    }

    /**
     * newHolder is checked first, so if both sides are this holder only newHolder clears per call.
     * A match restores alpha 1 and zero translation and calls c; otherwise false, nothing changed.
     */
    public final boolean endChangeAnimation(ChangeInfo info, RecyclerView.ViewHolder item) {
        if (info.newHolder == item) {
            info.newHolder = null;
        } else {
            if (info.oldHolder != item) {
                return false;
            }
            info.oldHolder = null;
        }
        item.itemView.setAlpha(1.0F);
        item.itemView.setTranslationX(0.0F);
        item.itemView.setTranslationY(0.0F);
        c(item);
        return true;
    }

    /**
     * The interpolator is set before d so the view's next animation uses the default one; d then
     * ends any queued or running entries for the holder.
     */
    public final void resetAnimation(RecyclerView.ViewHolder holder) {
        if (defaultInterpolator == null) {
            defaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(defaultInterpolator);
        d(holder);
    }
}
