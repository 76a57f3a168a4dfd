/*
 * Forwards calls to whatever ActivityLauncher the shared AtomicReference holds. onNext needs one
 * to be set, while onComplete forwards once and then clears the reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableObserver extends ActivityLauncher {
    public final AtomicReference reference;

    public SwitchableObserver(AtomicReference atomicReference) {
        this.reference = atomicReference;
    }

    @Override
    public final void onNext(Object item) {
        ActivityLauncher launcher = (ActivityLauncher) this.reference.get();
        if (launcher != null) {
            launcher.onNext(item);
        } else {
            // With no launcher set, the item is not dropped silently; an illegal-state message is
            // raised instead.
            CompatHelpers.throwIllegalStateMessage("Operation cannot be started before fragment is in created state");
        }
    }

    @Override
    public final void onComplete() {
        // getAndSet(null) forwards completion at most once, even under concurrent calls. Any later
        // onNext then takes the error path.
        ActivityLauncher launcher = (ActivityLauncher) this.reference.getAndSet(null);
        if (launcher != null) {
            launcher.onComplete();
        }
    }
}
