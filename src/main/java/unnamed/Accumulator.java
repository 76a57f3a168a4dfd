/*
 * Callback contract that receives one float value together with a boolean flag per call.
 */
package unnamed;

public abstract interface Accumulator {
  public abstract void add(float value, boolean flag);
}
