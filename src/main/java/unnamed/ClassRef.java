/*
 * Pairs a Java Class with the member context passed on to NamedItem.
 */
package unnamed;

public final class ClassRef extends NamedItem {
    public final Class clazz;

    public ClassRef(JavaMemberContext javaMemberContext, Class cls) {
        super(javaMemberContext);
        this.clazz = cls;
    }
}
