/*
 * Immutable pair of row and column counts with value equality: two instances are equal exactly
 * when both counts match. hashCode is rowCount * 31 + columnCount, so equal instances hash alike.
 * toString gives, for 3 rows and 2 columns, "CollectionInfo(rowCount=3, columnCount=2)".
 */
package unnamed;

public final class CollectionInfo {
    public final int rowCount;
    public final int columnCount;

    public CollectionInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        if (!(o instanceof CollectionInfo)) {
            return false;
        }
        CollectionInfo other = (CollectionInfo) o;
        if (this.rowCount != other.rowCount) {
            return false;
        }

        if (this.columnCount != other.columnCount) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        return (Integer.hashCode(this.rowCount) * 31) + Integer.hashCode(this.columnCount);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CollectionInfo(rowCount=");
        builder.append(this.rowCount);
        builder.append(", columnCount=");
        builder.append(this.columnCount);
        builder.append(')');
        return builder.toString();
    }
}
