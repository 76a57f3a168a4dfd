/*
 * Write lock that reports each acquire and release of its LockNode to a CycleDetectingLockFactory.
 * Every acquire variant first calls aboutToAcquire and then hands off to the standard write lock.
 * Each one then calls lockStateChanged in a finally block, so the factory's record is refreshed
 * whether the lock was taken, refused, timed out or interrupted. unlock does the same after
 * releasing.
 */
package unnamed;

import com.google.common.util.concurrent.CycleDetectingLockFactory;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CycleDetectingWriteLock extends ReentrantReadWriteLock.WriteLock {

    public final LockNode lockNode;

    public final CycleDetectingLockFactory lockFactory;

    public CycleDetectingWriteLock(CycleDetectingLockFactory lockFactory, LockNode lockNode) {
        // super needs the ReentrantReadWriteLock this write lock belongs to, so the node itself is
        // that lock.
        super(lockNode);
        this.lockFactory = lockFactory;
        this.lockNode = lockNode;
    }

    @Override
    public void lock() {
        // Runs before any wait, so if the factory's check throws, the call ends without touching
        // the lock.
        this.lockFactory.aboutToAcquire(this.lockNode);
        try {
            super.lock();
        } finally {
            CycleDetectingLockFactory.lockStateChanged(this.lockNode);
        }
    }

    @Override
    public void lockInterruptibly() throws InterruptedException {
        this.lockFactory.aboutToAcquire(this.lockNode);
        try {
            super.lockInterruptibly();
        } finally {
            CycleDetectingLockFactory.lockStateChanged(this.lockNode);
        }
    }

    @Override
    public boolean tryLock() {
        this.lockFactory.aboutToAcquire(this.lockNode);
        try {
            return super.tryLock();
        } finally {
            CycleDetectingLockFactory.lockStateChanged(this.lockNode);
        }
    }

    @Override
    public boolean tryLock(long timeout, TimeUnit unit) throws InterruptedException {
        this.lockFactory.aboutToAcquire(this.lockNode);
        try {
            return super.tryLock(timeout, unit);
        } finally {
            CycleDetectingLockFactory.lockStateChanged(this.lockNode);
        }
    }

    @Override
    public void unlock() {
        try {
            super.unlock();
        } finally {
            CycleDetectingLockFactory.lockStateChanged(this.lockNode);
        }
    }
}
