/*
 * Runnable whose kind picks one of two jobs: kind 0 writes through an AsyncSink via writeData, and
 * any other kind runs runTask with a ThreadScope attached. Subclasses supply both abstract
 * methods.
 */
package unnamed;

import java.io.IOException;

public abstract class SwitchableRunnable implements Runnable {
   public final int kind;
   public final Object target;

   public SwitchableRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         AsyncSink asyncSink = (AsyncSink)target;

         try {
            // A missing sink becomes an IOException so it reaches exceptionHandler the same way as
            // failures thrown by writeData.
            if (asyncSink.sink == null) {
               throw new IOException("Unable to perform write due to unavailable sink.");
            }

            this.writeData();
         } catch (Exception e) {
            ((Transport)asyncSink.exceptionHandler).onException(e);
            return;
         }
         break;
      default:
         // attach returns the previous scope, which detach restores in finally even if runTask
         // throws.
         ThreadScope previous = ((ThreadScope)target).attach();

         try {
            this.runTask();
         } finally {
            ((ThreadScope)target).detach(previous);
         }
      }

   }

   public abstract void runTask();

   public abstract void writeData() throws IOException;
}
