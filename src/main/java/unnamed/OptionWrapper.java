/*
 * Wraps a ResendOption as an OptionBase value that compares by the identity of the wrapped option.
 */
package unnamed;

public final class OptionWrapper extends OptionBase {

    public final ResendOption option;

    public OptionWrapper(ResendOption resendOption) {
        super();
        this.option = resendOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionWrapper)) {
            return false;
        }
        // Two wrappers are equal only when they hold the same option instance, which also gives
        // them equal hash codes.
        return this.option == ((OptionWrapper) obj).option;
    }

    @Override
    public final int hashCode() {
        // A null option makes this throw NullPointerException.
        return this.option.hashCode();
    }

    @Override
    public final String toString() {
        return "Option(option=" + this.option + ")";
    }
}
