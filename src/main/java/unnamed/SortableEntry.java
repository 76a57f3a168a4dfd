/*
 * A name and value pair ordered by group, then by index; name and value are ignored when
 * comparing. A null name or value throws NullPointerException at construction.
 */
package unnamed;

public final class SortableEntry implements Comparable {
    public final int group;
    public final int index;
    public final String name;
    public final String value;

    public SortableEntry(String name, int group, int index, String value) {
        name.getClass();
        value.getClass();
        this.group = group;
        this.index = index;
        this.name = name;
        this.value = value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SortableEntry other = (SortableEntry) obj;
        other.getClass();
        int i = this.group - other.group;
        // For example, groups 2 and 1 give 1, and equal groups with indexes 3 and 5 give -2.
        return i == 0 ? this.index - other.index : i;
    }
}
