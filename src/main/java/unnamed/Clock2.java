/*
 * Source of the current time in milliseconds, behind a replaceable interface.
 */
package unnamed;

public interface Clock2 {
    long currentTimeMillis();
}
