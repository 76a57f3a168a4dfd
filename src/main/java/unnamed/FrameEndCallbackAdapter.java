/*
 * Wraps a FrameClock as a scheduler whose identity is a function reference to the clock's
 * scheduleFrameEndCallback; equals and hashCode both go through that reference.
 */
package unnamed;

import java.util.Objects;

public final class FrameEndCallbackAdapter implements unnamed.FrameEndScheduler, unnamed.DelegateHolder {
    public final unnamed.FrameClock frameClock;

    public FrameEndCallbackAdapter(unnamed.FrameClock frameClock) {
        this.frameClock = frameClock;
    }

    @Override
    public final unnamed.ComposeStateHolder b() {
        // A new reference object is built on every call, so equality and hashing depend on that
        // object's own equals and hashCode, not on identity.
        return new unnamed.FunctionReferenceBase(1, this.frameClock, unnamed.FrameClock.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only objects implementing both interfaces can be equal, and then only when their
        // references match.
        return (obj instanceof unnamed.FrameEndScheduler) && (obj instanceof unnamed.DelegateHolder) && Objects.equals(b(), ((unnamed.DelegateHolder) obj).b());
    }

    @Override
    public final int hashCode() {
        return b().hashCode();
    }
}
