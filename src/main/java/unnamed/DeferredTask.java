/*
 * Runnable that detaches or attaches its owner's observer on the owner's registry. Kind 0 removes
 * the observer and any other kind adds it.
 */
package unnamed;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final CanvasWrapper owner;

    public DeferredTask(CanvasWrapper canvasWrapper, int i) {
        this.kind = i;
        this.owner = canvasWrapper;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Removal only happens if an observer was created earlier. The field itself is
                // kept, so a later add reuses the same adapter.
                ObserverAdapter observerAdapter = (ObserverAdapter) this.owner.observer;
                if (observerAdapter != null) {
                    ((ObserverRegistry) this.owner.registry).removeObserver(observerAdapter);
                    return;
                }
                return;
            default:
                // The adapter is created on the first add and stored on the owner, so repeated
                // adds register the same instance.
                if (((ObserverAdapter) this.owner.observer) == null) {
                    this.owner.observer = new ObserverAdapter(this.owner, 3);
                }
                ((ObserverRegistry) this.owner.registry).addObserver((ObserverAdapter) this.owner.observer);
                return;
        }
    }
}
