package unnamed;

import com.google.common.base.Objects;

import java.util.concurrent.atomic.AtomicInteger;

public final class TokenBucket {
    public final int capacity;
    public final int refillRate;
    public final int threshold;
    public final AtomicInteger tokens = new AtomicInteger();

    public TokenBucket(float maxTokens, float rate) {
        this.refillRate = (int) (rate * 1000.0f);
        int scaledCapacity = (int) (maxTokens * 1000.0f);
        this.capacity = scaledCapacity;
        this.threshold = scaledCapacity / 2;
        this.tokens.set(scaledCapacity);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenBucket)) {
            return false;
        }
        TokenBucket tokenBucket = (TokenBucket) obj;
        return this.capacity == tokenBucket.capacity && this.refillRate == tokenBucket.refillRate;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(Integer.valueOf(this.capacity), Integer.valueOf(this.refillRate));
    }

    public final boolean tryAcquire() {
        AtomicInteger atomicInteger;
        int current;
        int remaining;
        do {
            atomicInteger = this.tokens;
            current = atomicInteger.get();
            if (current == 0) {
                return false;
            }
            remaining = current - 1000;
        } while (!atomicInteger.compareAndSet(current, Math.max(remaining, 0)));
        return remaining > this.threshold;
    }
}
