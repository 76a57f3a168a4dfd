package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class SharedReadWriteLock implements ReadWriteLock {
	public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();

	@Override
	public Lock readLock() {
		return new com.google.common.util.concurrent.l1(((ReadWriteLock) lock)
				.readLock(), this);
	}

	@Override
	public Lock writeLock() {
		return new com.google.common.util.concurrent.l1(((ReadWriteLock) lock)
				.writeLock(), this);
	}
}
