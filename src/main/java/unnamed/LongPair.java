/*
 * Mutable pair of longs serialised through Externalizable. writeExternal writes first and then
 * second as two longs, and readExternal must read them back in that same order.
 */
package unnamed;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public final class LongPair implements Externalizable {
   public long first;
   public long second;

   public void readExternal(ObjectInput var1) throws IOException {
      // getClass() throws NullPointerException for a null stream before either field changes.
      var1.getClass();
      this.first = var1.readLong();
      this.second = var1.readLong();
   }

   public void writeExternal(ObjectOutput var1) throws IOException {
      var1.getClass();
      var1.writeLong(this.first);
      var1.writeLong(this.second);
   }
}
