package unnamed;

import kotlin.coroutines.Continuation;

public interface FlingPerformer {
    Object performFling(Scrollable scope, float f, Continuation continuation);
}
