/*
 * Single-method contract for supplying a primitive long value on demand.
 */
package unnamed;

public interface LongProvider {
	    public abstract long getValue();
	}
