/*
 * Holds an original note and a current note, with equality and hashing over both. The original may
 * be null and is handled as such, while current is dereferenced directly in equals and hashCode.
 */
package unnamed;

public final class NoteCreationState {
    public final NoteContent current;
    public final NoteContent original;

    /**
     * The first argument becomes original and the second becomes current, which is the reverse of
     * the field declaration order.
     */
    public NoteCreationState(NoteContent noteContent, NoteContent noteContent2) {
        this.original = noteContent;
        this.current = noteContent2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NoteCreationState) {
                NoteCreationState noteCreationState = (NoteCreationState) obj;
                // original is compared through ComposeHelpers.readMin, while current uses equals
                // directly, so current must not be null.
                if (ComposeHelpers.readMin(this.original, noteCreationState.original) && this.current.equals(noteCreationState.current)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        NoteContent noteContent = this.original;
        // Computes 31 times the hash of original (0 when original is null) plus the hash of
        // current; for example, hashes 2 and 5 give 2*31 + 5 = 67.
        return this.current.hashCode() + ((noteContent == null ? 0 : noteContent.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "NoteCreationState(original=" + this.original + ", current=" + this.current + ")";
    }
}
