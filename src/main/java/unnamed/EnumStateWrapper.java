/*
 * A NamedItem built from a member context that also keeps one enum value.
 */
package unnamed;

public final class EnumStateWrapper extends NamedItem {
    public EnumStateWrapper(JavaMemberContext javaMemberContext, Enum value) {
        super(javaMemberContext);
        this.value = value;
    }

    public final Enum value;
}
