/*
 * Appends each insert, remove and change callback to one flat list in call order; nothing in this
 * class reads or clears the list.
 */
package unnamed;

import java.util.ArrayList;

// Stores each callback as three entries: an opcode (0 inserted, 1 removed, 2 changed) followed by both arguments.
public final class PathCommandRecorder extends ChangeCallback {
   /**
    * Entries are boxed Integers, so onRemoved(4, 2) appends 1, 4, 2.
    */
   public final ArrayList commands = new ArrayList();

   @Override
   public void onChanged(int position, int count) {
      ArrayList commands = this.commands;
      commands.add(2);
      commands.add(position);
      commands.add(count);
   }

   @Override
   public void onInserted(int position, int count) {
      ArrayList commands = this.commands;
      commands.add(0);
      commands.add(position);
      commands.add(count);
   }

   @Override
   public void onRemoved(int position, int count) {
      ArrayList commands = this.commands;
      commands.add(1);
      commands.add(position);
      commands.add(count);
   }
}
