/*
 * Callback for list diffing: it compares positions and reports inserts, removals and matches.
 */
package unnamed;

public interface ListChangeListener {
    boolean areItemsTheSame(int first, int second);

    void insert(int position);

    void remove(int first, int second);

    void same(int first, int second);
}
