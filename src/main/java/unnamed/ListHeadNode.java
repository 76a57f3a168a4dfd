/*
 * A sentinel head for a lock-free linked list. forEach visits each node after the head until the
 * walk returns to the head, and the head never reports itself removed.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ListHeadNode extends LockFreeLinkedListNode {
  public final void forEach(Function1<? super LockFreeLinkedListNode, ? extends Object> action) {
    // The walk stops when it reaches this node again, so an empty list calls action zero times.
    for (LockFreeLinkedListNode curr = (LockFreeLinkedListNode) getNext(); !Objects.equals(curr, this); curr = curr.getNextNode()) {
      action.invoke(curr);
    }
  }
  
  // The head node always stays in the list.
  @Override
  public boolean remove() {
    // removeHead always throws, so this cast is never reached.
    return (Boolean) (Object) removeHead();
  }
  
  public final Void removeHead() {
    throw new IllegalStateException("head cannot be removed");
  }
  
  @Override
  public boolean isRemoved() {
    return false;
  }
}
