/*
 * A flow that can merge a new context, buffer capacity and overflow policy into itself through
 * fuse.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface FusibleFlow extends Flow {
  public abstract Flow fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);
}
