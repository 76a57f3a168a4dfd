/*
 * ComparisonChain whose outcome is already settled. Every compare overload ignores its arguments
 * and returns this same chain, so no later comparison in a chained call can change the outcome.
 * result returns the value given to the constructor.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;

import java.util.Comparator;

public final class FixedComparisonChain extends ComparisonChain {
   public final int resultValue;

   public FixedComparisonChain(int resultValue) {
      super(null);
      this.resultValue = resultValue;
   }

   @Override
   public final ComparisonChain compare(Comparable<?> left, Comparable<?> right) {
      return this;
   }

   @Override
   public final <T> ComparisonChain compare(T left, T right, Comparator<T> comparator) {
      return this;
   }

   @Override
   public final ComparisonChain compare(int left, int right) {
      return this;
   }

   @Override
   public final ComparisonChain compare(long left, long right) {
      return this;
   }

   @Override
   public final ComparisonChain compare(float left, float right) {
      return this;
   }

   @Override
   public final ComparisonChain compare(double left, double right) {
      return this;
   }

   @Override
   public final ComparisonChain compareFalseFirst(boolean left, boolean right) {
      return this;
   }

   @Override
   public final ComparisonChain compareTrueFirst(boolean left, boolean right) {
      return this;
   }

   @Override
   public final int result() {
      // E.g. built with -1, compare(3, 9).compare("a", "b").result() still yields -1.
      return this.resultValue;
   }
}
