/*
 * Runnable whose kind picks the controller action: 0 sets the state to true, 1 sets it to false,
 * and any other value calls update.
 */
package unnamed;

public final class StateChangeRunnable implements Runnable {
   public final int kind;
   public final StateController controller;

   public StateChangeRunnable(StateController controller, int kind) {
      this.kind = kind;
      this.controller = controller;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            this.controller.setState(true);
            break;
         case 1:
            this.controller.setState(false);
            break;
         default:
            this.controller.update();
      }

   }
}
