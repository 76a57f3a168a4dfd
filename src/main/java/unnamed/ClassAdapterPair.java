/*
 * Holds a class together with the RequestFactory used as its adapter, both fixed at construction.
 */
package unnamed;

public final class ClassAdapterPair {
    public final RequestFactory adapter;
    public final Class type;

    public ClassAdapterPair(Class type, RequestFactory adapter) {
        this.type = type;
        this.adapter = adapter;
    }
}
