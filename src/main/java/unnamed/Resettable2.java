/*
 * Declares access to a held value's class, size and object, plus release.
 */
package unnamed;

public interface Resettable2 {
    Class getType();
    int getSize();
    Object get();
    void release();
}
