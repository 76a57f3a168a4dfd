/*
 * Map entry that reads and writes one slot of two parallel key and value arrays, so a change made
 * through setValue lands directly in the shared values array.
 */
package unnamed;

import java.util.Map;

public final class ArrayMapEntry implements Map.Entry, MutableEntryMarker {
   public final Object[] keys;
   public final Object[] values;
   public final int index;

   public ArrayMapEntry(Object[] keys, Object[] values, final int index) {
      // getClass() forces an early NullPointerException for a null array.
      keys.getClass();
      values.getClass();
      this.keys = keys;
      this.values = values;
      this.index = index;
   }

   @Override
   public Object getKey() {
      return this.keys[this.index];
   }

   @Override
   public Object getValue() {
      return this.values[this.index];
   }

   @Override
   public Object setValue(final Object value) {
      Object o = this.values[this.index];
      this.values[this.index] = value;
      return o;
   }
}
