/*
 * Provides a static INSTANCE of this SharedInstanceBase subclass, which adds no members.
 */
package unnamed;

public final class SharedInstance2 extends SharedInstanceBase {
    public static final SharedInstance2 INSTANCE = new SharedInstance2();
}
