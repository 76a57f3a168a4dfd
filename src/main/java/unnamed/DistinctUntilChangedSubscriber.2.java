/*
 * Emits a value only when the key computed from it differs from the previous value's key, compared
 * with ComposeUtils.objectsEqual. tryOnNext filters pushed values and reports whether one went
 * downstream; onNext requests one replacement upstream for each dropped value; poll applies the
 * same filtering to items taken from the fused queue.
 */
package unnamed;

public final class DistinctUntilChangedSubscriber extends BasicFuseableSubscriber implements ConditionalSubscriber {
  public final Mapper keySelector;
  public final KeyComparer comparer;
  public Object lastKey;
  public boolean hasValue;

  public DistinctUntilChangedSubscriber(ValueObserver actual, Mapper keySelector, KeyComparer comparer) {
    super(actual);
    this.keySelector = keySelector;
    this.comparer = comparer;
  }

  @Override
  public final boolean tryOnNext(Object value) {
    if (this.done) return false;
    if (
        this.sourceMode != 0) {
      this.downstream.onNext(value);
      return true;
    }
    try {
      Object key = this.keySelector.apply(value);
      if (this.hasValue) {
        // keys are compared with plain equality
        boolean equal = ComposeUtils.objectsEqual(this.lastKey, key);
        this.lastKey = key;
        // The new key is stored even when equal, so for keys A, A, B the B is compared with the
        // second A.
        if (equal) return false;
      } else {
        this.hasValue = true;
        this.lastKey = key;
      }
    } catch (Throwable e) {
      // After fail(e) terminates the stream, true is returned so onNext does not request another
      // item.
      fail(e);
      return true;
    }
    this.downstream.onNext(value);
    return true;
  }

  @Override 
  public final void onNext(Object value) {
    if (!tryOnNext(value)) {
      this.upstream.request(1L);
    }
  }

  @Override 
  public final Object poll() {
    while (true) {
      Object item = this.qs.poll();
      if (item == null) {
        return null;
      }
      // A keySelector exception is not caught here and propagates out of poll.
      Object key = this.keySelector.apply(item);
      if (!this.hasValue) {
        this.hasValue = true;
        this.lastKey = key;
        return item;
      }
      if (!ComposeUtils.objectsEqual(this.lastKey, key)) {
        this.lastKey = key;
        return item;
      }
      this.lastKey = key;
      // When sourceMode is 1 no request is made; in other modes each skipped item asks upstream
      // for one replacement.
      if (this.sourceMode != 1) {
        this.upstream.request(1L);
      }
    }
  }
}
