/*
 * Annotations source that holds either a whole annotation list (kind 0) or one fully qualified
 * name (kind 1), depending on which constructor runs. Every override branches on kind. List mode
 * defers to the stored list or to Kotlin's Annotations default implementations. Name mode answers
 * lookups by comparing names, reports isEmpty as false, and iterates f.emptyList(), so the stored
 * name itself is never yielded.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations$DefaultImpls;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AnnotationHolder implements AnnotationsSource {
   public final Object value;
   public final int kind;

   public AnnotationHolder(FqName kClass) {
      this.kind = 1;
      this.value = kClass;
   }

   @Override
   public AnnotationDescriptor findAnnotation(final FqName fqName) {
      if (this.kind != 0) {
         // Name mode returns the shared AnnotationSingleton only on an exact FqName match,
         // otherwise null.
         return !fqName.equals((FqName) this.value) ? null : AnnotationSingleton.INSTANCE;
      }

      return Annotations$DefaultImpls.findAnnotation(this, fqName);
   }

   @Override
   public boolean hasAnnotation(FqName fqName) {
      return Annotations$DefaultImpls.hasAnnotation(this, fqName);
   }

   @Override
   public boolean isEmpty() {
      return this.kind != 0 ? false : ((List) this.value).isEmpty();
   }

   @Override
   public Iterator iterator() {
      return this.kind != 0 ? kotlin.collections.f.emptyList().iterator() : ((List) this.value).iterator();
   }

   @Override
   public String toString() {
      return this.kind != 0 ? super.toString() : ((List) this.value).toString();
   }

   public AnnotationHolder(List annotations) {
      this.kind = 0;
      this.value = annotations;
   }
}
