/*
 * Passes its owner and string straight to the TaggedFragmentBase constructor and adds no behavior.
 */
package unnamed;

public final class TabFragmentHolder extends TaggedFragmentBase {
    public TabFragmentHolder(androidx.fragment.app.r owner, String str) {
        super(owner, str);
    }
}
