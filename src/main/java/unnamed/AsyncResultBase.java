package unnamed;

import java.util.concurrent.CountDownLatch;

/** Holds two listener lists, a readiness flag and a one-shot latch. */
public abstract class AsyncResultBase implements Disposable {
  public final ListenerList listeners = new ListenerList();
  public final ListenerList callbacks = new ListenerList();
  public boolean ready;
  /**
   * Created with a count of 1, so a single countDown releases every waiter for good.
   */
  public final CountDownLatch readyLatch = new CountDownLatch(1);
}
