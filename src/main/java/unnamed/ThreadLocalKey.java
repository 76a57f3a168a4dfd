/*
 * Context key wrapping a ThreadLocal, equal to another key exactly when the two hold equal
 * ThreadLocal objects. Because ThreadLocal keeps Object identity equality, each ThreadLocal gives
 * one distinct key.
 */
package unnamed;

import java.util.Objects;

public final class ThreadLocalKey implements ContextKey {
   public final ThreadLocal threadLocal;

   public ThreadLocalKey(ThreadLocal threadLocal) {
      this.threadLocal = threadLocal;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThreadLocalKey)) {
         return false;
      } else {
         ThreadLocalKey key = (ThreadLocalKey)other;
         return Objects.equals(this.threadLocal, key.threadLocal);
      }
   }

   /**
    * Uses the ThreadLocal's own hash, so hashCode stays consistent with equals.
    */
   public int hashCode() {
      return this.threadLocal.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ThreadLocalKey(threadLocal=");
      builder.append(this.threadLocal);
      builder.append(')');
      return builder.toString();
   }
}
