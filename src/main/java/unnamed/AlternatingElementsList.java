package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.Objects;

// Views every second element of the array, starting at offset.
public final class AlternatingElementsList extends ImmutableList {
   public final transient Object[] array;
   public final transient int offset;
   public final transient int length;

   public AlternatingElementsList(Object[] array, int offset, int length) {
      this.array = array;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final Object get(int index) {
      Preconditions.checkElementIndex(index, this.length);
      Object element = this.array[index * 2 + this.offset];
      Objects.requireNonNull(element);
      return element;
   }

   @Override
   public final int size() {
      return this.length;
   }

   @Override
   public final boolean isPartialView() {
      return true;
   }
}
