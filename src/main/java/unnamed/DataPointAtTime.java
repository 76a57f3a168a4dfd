/*
 * Mutable pair of a timestamp and a float sample with value equality. Changing either field while
 * the object sits in a hash set or map breaks lookups.
 */
package unnamed;

public final class DataPointAtTime {
    public long time;
    public float dataPoint;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataPointAtTime)) return false;

        DataPointAtTime that = (DataPointAtTime) other;
        if (time != that.time) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, which matches
        // Float.hashCode.
        return Float.compare(dataPoint, that.dataPoint) == 0;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(time);
        result = 31 * result + Float.hashCode(dataPoint);
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("DataPointAtTime(time=").append(time).append(", dataPoint="), dataPoint, ')');
    }
}
