package unnamed;

public final class MapKeyIterator extends TableIterator {
    public final KeyView map;
    public Object lastReturned;
    public int expectedModCount;
    public boolean canRemove;

    public MapKeyIterator(KeyView keyView) {
        super(keyView.backing, keyView.table, 1);
        this.map = keyView;
        this.expectedModCount = keyView.table.modCount;
    }

    public final Object next() {
        KeyView keyView = this.map;
        if (keyView.table.modCount == this.expectedModCount) {
            Object next = super.next();
            this.lastReturned = next;
            this.canRemove = true;
            return next;
        }
        TaskDispatcher.throwConcurrentModification();
        return null;
    }

    public final void remove() {
        boolean z = this.canRemove;
        KeyView keyView = this.map;
        if (z) {
            CoreUtils.asMutableCollection(keyView).remove(this.lastReturned);
            this.lastReturned = null;
            this.canRemove = false;
            this.expectedModCount = keyView.table.modCount;
            this.index--;
            return;
        }
        io.sentry.f.g();
    }
}
