/*
 * Shared OrderedName constant named "invisible_fake", constructed with its flag set to false.
 */
package unnamed;

public final class FakeInvisibleMode extends OrderedName {
    public static final FakeInvisibleMode INSTANCE = new FakeInvisibleMode("invisible_fake", false);

    public FakeInvisibleMode(String name, boolean flag) {
        super(name, flag);
    }
}
