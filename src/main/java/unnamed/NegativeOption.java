/*
 * Option value identified solely by its title; two instances with equal titles are equal and share
 * a hash code.
 */
package unnamed;

public final class NegativeOption extends OptionBase {
    public final String title;

    public NegativeOption(String title) {
        // The title is handed to the base class and also kept here for equality, hashing and text.
        super(title);
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NegativeOption) {
            return title.equals(((NegativeOption) other).title);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return title.hashCode();
    }

    public final String toString() {
        return StringFormatter2.concat("Negative(title=", title, ")");
    }

}
