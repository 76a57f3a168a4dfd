/*
 * Declares an OrderedName subtype with one shared "inherited" instance whose flag is false.
 */
package unnamed;

public final class InheritedMode extends OrderedName {

    public static final InheritedMode INHERITED = new InheritedMode("inherited", false);

    public InheritedMode(String name, boolean flag) {
        super(name, flag);
    }
}
