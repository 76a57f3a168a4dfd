/*
 * Bridges the transition callback interface to a single Runnable; every callback except the end
 * callback is a no-op.
 */
package unnamed;

import androidx.transition.Transition;

/** A transition listener that runs the given runnable when the transition ends. */
public final class RunnableTransitionListener implements TransitionCallbacks {

  public final Runnable onTransitionEndRunnable;

  public RunnableTransitionListener(Runnable onTransitionEndRunnable) {
    this.onTransitionEndRunnable = onTransitionEndRunnable;
  }

  @Override
  public final void onTransitionStart(Transition transition) {}

  @Override
  public final void onTransitionEnd(Transition transition) {
    // A cancelled transition does not run the runnable here; it runs on each end callback, so a
    // listener reused across transitions fires once per end.
    onTransitionEndRunnable.run();
  }

  @Override
  public final void onTransitionCancel(Transition transition) {}

  @Override
  public final void onTransitionPause(Transition transition) {}

  @Override
  public final void onTransitionResume(Transition transition) {}
}
