package unnamed;

/**
 * Two-method interface that acquires a lock and releases it, with no return values.
 */
public interface Lockable {
    void lock();
    void unlock();
}
