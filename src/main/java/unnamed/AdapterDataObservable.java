/*
 * Broadcasts adapter data changes to every DataObserver held in the inherited
 * android.database.Observable list. Each notify method forwards its arguments unchanged to the
 * matching observer callback, and hasObservers reports whether that list is non-empty.
 */
package unnamed;

import android.database.Observable;

public final class AdapterDataObservable extends Observable {
    public final boolean hasObservers() {
        // Reads the inherited list directly; every element is cast to DataObserver by the notify
        // methods, so only DataObserver instances may be registered.
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        // Walks from the last observer to the first, so an observer that unregisters itself inside
        // its callback does not make the loop skip another one.
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            ((DataObserver) this.mObservers.get(i)).onChanged();
        }
    }

    public final void notifyItemRangeChanged(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((DataObserver) this.mObservers.get(i3)).onItemRangeChanged(i, i2);
        }
    }

    public final void notifyItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((DataObserver) this.mObservers.get(i3)).onItemRangeChangedWithPayload(i, i2, obj);
        }
    }

    public final void notifyItemRangeInserted(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((DataObserver) this.mObservers.get(i3)).onItemRangeInserted(i, i2);
        }
    }

    public final void notifyItemRangeRemoved(int i, int i2) {
        for (int i3 = this.mObservers.size() - 1; i3 >= 0; i3--) {
            ((DataObserver) this.mObservers.get(i3)).onItemRangeRemoved(i, i2);
        }
    }

    public final void notifyInvalidated() {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            ((DataObserver) this.mObservers.get(i)).onInvalidated();
        }
    }
}
