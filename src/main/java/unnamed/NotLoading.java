/*
 * Immutable paging load state meaning nothing is loading. It carries one flag for whether the end
 * of pagination was reached, and the two shared instances cover both values.
 */
package unnamed;

public final class NotLoading extends AbstractFlagHolder {
    public static final NotLoading endReached = new NotLoading(true);
    public static final NotLoading moreAvailable = new NotLoading(false);

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof NotLoading) {
            // Equality and hashing use only the enabled flag, so a newly built NotLoading(true)
            // equals endReached.
            return this.enabled == ((NotLoading) obj).enabled;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public String toString() {
        return BuilderUtils.appendClosing(new StringBuilder("NotLoading(endOfPaginationReached="), this.enabled, ')');
    }

    public NotLoading(boolean endOfPaginationReached) {
        super(endOfPaginationReached);
    }
}
