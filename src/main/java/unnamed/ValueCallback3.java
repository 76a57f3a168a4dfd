/*
 * Receives a single value of any type, with no return value.
 */
package unnamed;

public interface ValueCallback3 {
   void accept(Object value);
}
