/*
 * ConfigFlag whose isEnabled always reports true; both strings pass straight to the superclass.
 */
package unnamed;

public final class EnabledConfig extends ConfigFlag {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public EnabledConfig(String first, String second) {
        super(first, second);
    }
}
