/*
 * Single shared FormatBase subclass, reached through INSTANCE; it adds no members of its own.
 */
package unnamed;

public final class SharedInstance3 extends FormatBase {
    public static final SharedInstance3 INSTANCE = new SharedInstance3();
}
