/*
 * Looks up views through a parent finder while it is ready, otherwise through the dialog fragment;
 * isReady reports true when either source can answer.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public final class ViewFinder extends ViewProvider2 {
    public final DialogFragment fragment;
    public final ViewProvider2 parentFinder;

    public ViewFinder(DialogFragment fragment, ViewProvider2 parentFinder) {
        this.fragment = fragment;
        this.parentFinder = parentFinder;
    }

    @Override
    public final View getView(int id) {
        // Readiness is checked on each call, so lookups switch to the parent as soon as it becomes
        // ready.
        if (this.parentFinder.isReady()) {
            return this.parentFinder.getView(id);
        }
        final var fragment = this.fragment;
        return fragment.onFindViewById(id);
    }

    @Override
    public final boolean isReady() {
        return this.parentFinder.isReady() || this.fragment.onHasView();
    }
}
