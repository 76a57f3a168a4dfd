/*
 * Immutable value that holds the active book id, a search text and a flag for showing archived
 * books. It supports copying through a bit mask, equality on all three fields, matching hashing
 * and a readable string. copy always keeps the active book id and lets the caller replace only the
 * other two fields.
 */
package unnamed;

public final class BooksBottomSheetState {
    public final String activeBookId;
    public final String searchInBookName;
    public final boolean showArchivedBooks;

    public BooksBottomSheetState(String activeBookId, String searchInBookName, boolean showArchivedBooks) {
        this.activeBookId = activeBookId;
        this.searchInBookName = searchInBookName;
        this.showArchivedBooks = showArchivedBooks;
    }

    // A set bit in mask keeps the state's own value for that field instead of the given one.
    public static BooksBottomSheetState copy(BooksBottomSheetState state, String searchInBookName, boolean showArchivedBooks, int mask) {
        // The active book id is carried over unchanged in every copy. Bit 1 of the mask is never
        // read.
        String activeBookId = state.activeBookId;
        // Bit 2 keeps the old search text and bit 4 keeps the old archived flag. For example, mask
        // 6 returns an equal copy, while mask 0 with "abc" and true takes both new values.
        String newSearchInBookName = (mask & 2) != 0 ? state.searchInBookName : searchInBookName;
        boolean newShowArchivedBooks = (mask & 4) != 0 ? state.showArchivedBooks : showArchivedBooks;
        return new BooksBottomSheetState(activeBookId, newSearchInBookName, newShowArchivedBooks);
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof BooksBottomSheetState)) {
                return false;
            }
            BooksBottomSheetState booksBottomSheetState = (BooksBottomSheetState)object;
            // activeBookId and searchInBookName are compared by calling equals on this instance's
            // values, so both must be non-null here.
            if (!this.activeBookId.equals(booksBottomSheetState.activeBookId) || !this.searchInBookName.equals(booksBottomSheetState.searchInBookName) || this.showArchivedBooks != booksBottomSheetState.showArchivedBooks) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 as ((h(activeBookId) * 31 + h(search)) * 31) +
        // h(flag). Objects.hashCode maps a null search text to 0, but activeBookId must be
        // non-null.
        int n = (this.activeBookId.hashCode() * 31 + java.util.Objects.hashCode(this.searchInBookName)) * 31;
        int n2 = Boolean.hashCode(this.showArchivedBooks);
        return n2 + n;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("BooksBottomSheetState(activeBookId=");
        stringBuilder.append(this.activeBookId);
        stringBuilder.append(", searchInBookName=");
        stringBuilder.append(this.searchInBookName);
        stringBuilder.append(", showArchivedBooks=");
        stringBuilder.append(this.showArchivedBooks);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
