/*
 * Titled entry identified by a book name: the title is a fixed prefix followed by the name, and
 * equality, hashing and the text form all depend on that name alone.
 */
package unnamed;

import java.util.Objects;

public final class BookBillsException extends TitledEntry {
    public final String bookName;

    public BookBillsException(String bookName) {
        super("\u06af\u0632\u0627\u0631\u0634 \u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627\u06cc ".concat(bookName));
        this.bookName = bookName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the name is compared, so two entries with the same name are equal even though they
        // are separate objects.
        if (obj instanceof BookBillsException) {
            return Objects.equals(this.bookName, ((BookBillsException) obj).bookName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.bookName;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter2.join("BookBills(bookName=", this.bookName, ")");
    }
}
