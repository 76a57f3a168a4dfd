/*
 * Cancellation handler that reports it fires while cancelling and runs its wrapped handler at most
 * once, however many times invoke is called.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel extends CancelHandlerNode {

  public static final AtomicIntegerFieldUpdater invokedUpdater;

  static {
    invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked$volatile");
  }

  public final Function1 handler;

  // Accessed by name through invokedUpdater.
  private volatile int _invoked$volatile;

  public InvokeOnCancel(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public final boolean getOnCancelling() {
    return true;
  }

  @Override
  public final void invoke(Throwable cause) {
    // Only the call that flips the flag from 0 to 1 runs the handler; concurrent or later calls do
    // nothing.
    if (invokedUpdater.compareAndSet(this, 0, 1)) {
      this.handler.invoke(cause);
    }
  }
}
