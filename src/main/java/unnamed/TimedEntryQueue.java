/*
 * Replay buffer of timestamped entries, bounded by count and by age. wrapValue stamps each value
 * with the scheduler's current time. truncate trims by size and age, truncateFinal trims by age
 * while keeping at least one entry, and getHead finds the node just before the first entry that is
 * live or terminal. All three use now minus ttl as the cutoff.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimedEntryQueue extends EntryQueue {
  public final int maxCount;
  public final long ttl;
  public final TimeUnit unit;
  public final Scheduler ticker;

  public TimedEntryQueue(int maxCount, long ttl, TimeUnit unit, Scheduler scheduler) {
    this.ticker = scheduler;
    this.maxCount = maxCount;
    this.ttl = ttl;
    this.unit = unit;
  }

  // Skips expired entries, stopping before a terminal signal.
  @Override
  public final EntryNode getHead() {
    // An entry is expired when its time is at most now minus ttl; for example, now 100 and ttl 10
    // give a limit of 90, so time 90 is expired and 91 is not.
    long limit = this.ticker.now(this.unit) - this.ttl;
    EntryNode node = (EntryNode) get();
    Object next = node.get();
    EntryNode previous;
    while (true) {
      previous = node;
      node = (EntryNode) next;
      if (node == null) {
        // Reaching the end means every entry was expired, so the last node serves as the head.
        return previous;
      }
      TimedValue timed = (TimedValue) node.value;
      Object value = timed.value;
      if (CompletionSignal.isComplete(value) ||
              CompletionSignal.isError(value) || timed.time > limit) {
        break;
      }
      next = node.get();
    }
    return previous;
  }

  // Drops entries above the size limit or older than the time-to-live.
  @Override
  public final void truncate() {
    long limit = this.ticker.now(this.unit) - this.ttl;
    EntryNode node = (EntryNode) get();
    Object next = node.get();
    int removed = 0;
    while (true) {
      EntryNode previous = node;
      node = (EntryNode) next;
      if (node == null) {
        if (removed != 0) {
          set(previous);
        }
        return;
      }
      int max = this.maxCount;
      int currentSize = this.size;
      // Entries beyond maxCount are removed whatever their age; a fresh entry stops the loop only
      // once size is within maxCount. For example, with maxCount 2, size 3 and all entries fresh,
      // one node is dropped and the resulting size of 2 stops the loop.
      if (currentSize <= max) {
        if (((TimedValue) node.value).time > limit) {
          if (removed != 0) {
            set(previous);
          }
          return;
        }
      }
      removed++;
      this.size = currentSize - 1;
      next = node.get();
    }
  }

  // Drops expired entries but always keeps the last one.
  @Override
  public final void truncateFinal() {
    long limit = this.ticker.now(this.unit) - this.ttl;
    EntryNode node = (EntryNode) get();
    Object next = node.get();
    int removed = 0;
    while (true) {
      EntryNode previous = node;
      node = (EntryNode) next;
      if (node == null) {
        if (removed != 0) {
          set(previous);
        }
        return;
      }
      if (this.size <= 1 || ((TimedValue) node.value).time > limit) {
        if (removed != 0) {
          set(previous);
        }
        return;
      }
      int newRemoved = 1 + removed;
      this.size--;
      next = node.get();
      removed = newRemoved;
    }
  }

  @Override
  public final Object wrapValue(final Object value) {
    final TimeUnit timeUnit;
    return new TimedValue(value, this.ticker.now(timeUnit = this.unit), timeUnit);
  }

  @Override
  public final Object unwrapValue(Object entry) {
    return ((TimedValue) entry).value;
  }
}
