/*
 * An atomic integer that also carries a payload, a tag and a second, separate atomic reference
 * counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountingSlot extends AtomicInteger {
   public Object payload;
   public final AtomicInteger refCount = new AtomicInteger();
   public Object tag;
}
