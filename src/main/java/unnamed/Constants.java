/*
 * Holds a shared CompatHelper of kind 25, which takes the default branch of every kind switch.
 */
package unnamed;

public final class Constants {
    public static final CompatHelper helper = new CompatHelper(25);
}
