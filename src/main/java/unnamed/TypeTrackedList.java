/*
 * Holder of a mutable ArrayList that starts empty. getType returns one static TypeRef shared by
 * all instances.
 */
package unnamed;

import java.util.ArrayList;

public final class TypeTrackedList implements ResultSource2 {
   public static final TypeRef TYPE;
   public final ArrayList items = new ArrayList(0);

   @Override
   public final TypeRef getType() {
      return TYPE;
   }

   static {
      TypeRef type = new TypeRef(Reflection.a.b(TypeTrackedList.class));
      TYPE = type;
   }
}
