/*
 * Copies a string varargs array into a new array of the same length and returns nothing.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayCopier {

 public final void copyStrings(String... values) {
  Arrays.copyOf(values, values.length);
 }
}
