/*
 * Base class that stores a fixed JavaMemberContext at construction and returns it from getName.
 */
package unnamed;

public abstract class NamedItem implements NamedProvider {
    private final JavaMemberContext name;
    public static final NamedItemFactory Factory = new NamedItemFactory();

    public NamedItem(JavaMemberContext name) {
        this.name = name;
    }

    @Override
    public JavaMemberContext getName() {
        return this.name;
    }
}
