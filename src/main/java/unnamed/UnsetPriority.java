/*
 * A DataReadResult subclass with a shared UNSET instance built from -1.
 */
package unnamed;

public final class UnsetPriority extends DataReadResult {
    public static final UnsetPriority UNSET = new UnsetPriority(-1);

    public UnsetPriority(int i) {
        super(i);
    }
}
