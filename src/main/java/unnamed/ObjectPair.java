/*
 * Holds two PairItem values, first and second, fixed at construction.
 */
package unnamed;

public final class ObjectPair {
   public final PairItem first;
   public final PairItem second;

   public ObjectPair(PairItem first, PairItem second) {
      this.first = first;
      this.second = second;
   }
}
