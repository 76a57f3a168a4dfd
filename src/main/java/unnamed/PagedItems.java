/*
 * A read view over a paged list that reports its loaded item count and its placeholder counts
 * before and after the items.
 */
package unnamed;

public interface PagedItems {
    int getDataCount();

    Object getItem(int index);

    int getPlaceholdersAfter();

    int getPlaceholdersBefore();

    int getSize();
}
