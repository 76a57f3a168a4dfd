/*
 * Serves as a mutable lookup key that pairs an array class with a size and compares by both. offer
 * hands the key back to its owning TaskFactory, so the same object can be refilled and reused.
 */
package unnamed;

public final class ArrayKey implements Poolable {

    public Class arrayClass;
    public final TaskFactory pool;
    public int size;

    public ArrayKey(TaskFactory taskFactory) {
        this.pool = taskFactory;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ArrayKey) {
            ArrayKey other = (ArrayKey) object;
            if (this.size == other.size && this.arrayClass == other.arrayClass) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the class hash to size times 31, using 0 for a null class; for example, size 4 with no
     * class gives 124. Changing either field while the key sits in a hash map strands it there.
     */
    @Override
    public final int hashCode() {
        Class arrayClass = this.arrayClass;
        int classHash = arrayClass != null ? arrayClass.hashCode() : 0;
        return classHash + this.size * 0x1F;
    }

    @Override
    public final void offer() {
        this.pool.offer(this);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayClass + "}";
    }
}
