/*
 * A coroutine context element carrying one value for a given ThreadLocal, keyed by a
 * ThreadLocalKey built from that ThreadLocal. Lookup and removal compare the requested key with
 * that key, while fold and plus defer to shared helpers.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalElement implements ThreadBoundElement {
   public final Object value;
   public final ThreadLocal threadLocal;
   public final ThreadLocalKey key;

   public ThreadLocalElement(ThreadLocal threadLocal, Object value) {
      this.value = value;
      this.threadLocal = threadLocal;
      this.key = new ThreadLocalKey(threadLocal);
   }

   public Object fold(Object initial, Function2 operation) {
      return CommonUtils2.foldContext(this, initial, operation);
   }

   public ContextElement get(ContextKey contextKey) {
      // As a one-element context it answers only its own key, returning itself, and null for any
      // other.
      return this.key.equals(contextKey)?this:null;
   }

   public ContextKey getKey() {
      return this.key;
   }

   public CoroutineContext minusKey(ContextKey contextKey) {
      // Removing its own key leaves the empty context; any other key leaves this element
      // unchanged.
      return this.key.equals(contextKey)?EmptyContext.instance:this;
   }

   public CoroutineContext plus(CoroutineContext context) {
      return CommonUtils2.addContext(context, this);
   }

   public String toString() {
      return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ")";
   }
}
