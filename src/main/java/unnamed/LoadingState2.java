/*
 * A value object holding an endOfPaginationReached flag, with NOT_END_OF_PAGINATION as a shared
 * instance for false.
 */
package unnamed;

public final class LoadingState2 extends AbstractFlagHolder {
   public static final LoadingState2 NOT_END_OF_PAGINATION = new LoadingState2(false);

   public LoadingState2(boolean endOfPaginationReached) {
      super(endOfPaginationReached);
   }

   @Override
   public final boolean equals(Object other) {
      // Equality depends only on the flag, so new LoadingState2(false) equals
      // NOT_END_OF_PAGINATION.
      if (other instanceof LoadingState2) {
         boolean otherReached = ((LoadingState2)other).endOfPaginationReached;
         if (this.endOfPaginationReached == otherReached) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(endOfPaginationReached);
   }

   @Override
   public final String toString() {
      return HashCombiner2.appendClosing(new StringBuilder("Loading(endOfPaginationReached="), endOfPaginationReached, ')');
   }
}
