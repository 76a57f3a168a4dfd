/*
 * Runnable with two jobs, chosen by which constructor ran. In mode 0 the fields are reused for a
 * list diff: the difference between the old and new item lists is computed on the calling thread,
 * and the result is then posted to the diff context's executor. In mode 1 paired source and target
 * views receive transition names from parallel lists.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public final class SharedElementTransitionRunnable implements Runnable {
    public final List sourceViews;
    public final List sourceNames;
    public final int count;
    public final Object targetViews;
    public final Object targetNames;
    public final int mode;

    /**
     * In this mode targetNames holds the DiffContext, sourceViews and sourceNames hold the old and
     * new lists, count holds the generation and targetViews holds the callback.
     */
    public SharedElementTransitionRunnable(DiffContext diffContext, List oldItems,
                                    List newItems, int generation, Runnable callback) {
        this.mode = 0;
        this.targetNames = diffContext;
        this.sourceViews = oldItems;
        this.sourceNames = newItems;
        this.count = generation;
        this.targetViews = callback;
    }

    public SharedElementTransitionRunnable(int count, ArrayList sourceViews,
                                           ArrayList sourceNames, ArrayList targetViews, ArrayList targetNames) {
        this.mode = 1;
        this.count = count;
        this.sourceViews = sourceViews;
        this.sourceNames = sourceNames;
        this.targetViews = targetViews;
        this.targetNames = targetNames;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object targetNames = this.targetNames;
        int i = 0;
        switch (mode) {
            case 0:
                DiffResult result = BackpressureHelper.compute(new ItemDiffCallback(
                        this));
                DiffContext diffContext = (DiffContext) targetNames;
                // Only the finished result goes to the executor; the diff itself has already
                // completed on this thread.
                diffContext.executor.execute(new DispatchTask(7, this, false, result));
                return;
            default:
                // All four lists must hold at least count entries, or get throws
                // IndexOutOfBoundsException.
                while (i < this.count) {
                    View sourceView = (View) ((ArrayList) this.sourceViews).get(i);
                    String name = (String) ((ArrayList) this.sourceNames).get(i);
                    ViewCompat.setTransitionName(sourceView, name);

                    View targetView = (View) ((ArrayList) this.targetViews).get(i);
                    String targetName = (String) ((ArrayList) this.targetNames).get(i);
                    ViewCompat.setTransitionName(targetView, targetName);

                    i++;
                }
                return;
        }
    }
}
