/*
 * Turns a Kotlin reflection class descriptor into a no-argument function. The function calls one
 * of two static lambda accessors of LazyJavaClassDescriptor on that descriptor and returns the
 * result.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor;

public final class LazyDescriptorAccessor implements Function0 {

   public final LazyJavaClassDescriptor descriptor;

   public LazyDescriptorAccessor(LazyJavaClassDescriptor descriptor, int kind) {

      this.kind = kind;
      this.descriptor = descriptor;

   }

   public final Object invoke() {

      switch(kind){
         case 0 :{
            return LazyJavaClassDescriptor.accessor$LazyJavaClassDescriptor$lambda0(this.descriptor);
         }
         default: {
            return LazyJavaClassDescriptor.accessor$LazyJavaClassDescriptor$lambda2(this.descriptor);
         }
      }

   }

   /**
    * Kind 0 selects the lambda0 accessor. Every other value selects lambda2.
    */
   public final int kind;
}
