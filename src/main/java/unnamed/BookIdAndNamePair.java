/*
 * Immutable pair of a MongoDB ObjectId and a name with value semantics: equals, hashCode and
 * toString all derive from the two fields, so two pairs with equal ids and equal names are
 * interchangeable as map keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.bson.types.ObjectId;

public final class BookIdAndNamePair {
    public final ObjectId bookId;
    public final String bookName;

    public BookIdAndNamePair(ObjectId bookId, String bookName) {
        this.bookId = bookId;
        this.bookName = bookName;
    }

    @Override
    public String toString() {
        return "BookIdAndNamePair(bookId=" + this.bookId + ", bookName=" + this.bookName + ")";
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) return true;
        if (!(another instanceof BookIdAndNamePair)) return false;

        BookIdAndNamePair other = (BookIdAndNamePair) another;

        // Intrinsics.areEqual counts two nulls as equal, so pairs whose ids are both null still go
        // on to compare by name.
        if (!Intrinsics.areEqual(this.bookId, other.bookId)) return false;
        return Intrinsics.areEqual(this.bookName, other.bookName);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, so a pair with both fields null hashes to 0 * 31 + 0 = 0.
        int result = this.bookId == null ? 0 : this.bookId.hashCode();
        result = result * 31 + (this.bookName == null ? 0 : this.bookName.hashCode());
        return result;
    }
}
