/*
 * Section kinds, each tied to a fixed long code from 0 to 4, with fromValue mapping a code back to
 * its constant.
 */
package unnamed;

public enum FileSectionType {
    DEX_FILES(0L),
    EXTRA_DESCRIPTORS(1L),
    CLASSES(2L),
    METHODS(3L),
    AGGREGATION_COUNT(4L);

    private final long mValue;

    FileSectionType(long j) {
        this.mValue = j;
    }

    /**
     * Scans values() in order; an unknown code such as 7 goes to
     * TaskDispatcher.throwIllegalArgument with a message built from it, and null is returned only
     * if that call returns.
     */
    public static FileSectionType fromValue(long j) {
        for (FileSectionType fileSectionType : values()) {
            if (fileSectionType.getValue() == j) {
                return fileSectionType;
            }
        }
        TaskDispatcher.throwIllegalArgument(SqlTextJoiner.concatLong(j, "Unsupported FileSection Type "));
        return null;
    }

    public long getValue() {
        return this.mValue;
    }
}
