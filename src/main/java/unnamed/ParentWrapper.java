package unnamed;

public final class ParentWrapper {

    public final Object id;

    /**
     * The parent argument is not kept; only id is stored.
     */
    public ParentWrapper(Object id, Owner2 parent) {
        this.id = id;
        // The reference is created but not stored.
        new LayoutIdReferences("parent");
    }
}
