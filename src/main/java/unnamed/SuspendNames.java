/*
 * Holds the fully qualified name kotlin.suspend as a constant, built once when the class loads.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.CallableId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class SuspendNames {

   public static final FqName SUSPEND_FQ_NAME;

   static {
      SUSPEND_FQ_NAME = new FqName("kotlin.suspend");
      new CallableId(RootNames.ROOT, JavaMemberContext.identifier("suspend"));
   }
}
