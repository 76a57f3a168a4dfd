/*
 * Version made of major, minor and patch numbers plus an optional pre-release label. Ordering
 * compares a BigInteger obtained through the LazyValue built in the constructor. Equality and
 * hashing use only the three numbers and ignore the label.
 */
package unnamed;

import java.math.BigInteger;

public final class SemVer implements Comparable {
    public static final SemVer MINOR_ONE;
    public final int major;
    public final int minor;
    public final String preRelease;
    public final int patch;
    public final LazyValue numericValue;

    public SemVer(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.numericValue = new LazyValue(new SemVerSupplier(this, 2));
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SemVer other = (SemVer) obj;
        // Both sides' BigInteger values are fetched through getValue, and the argument must be a
        // SemVer or the cast fails.
        return ((BigInteger) this.numericValue.getValue()).compareTo((BigInteger) other.numericValue.getValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof SemVer)) {
            return false;
        }
        SemVer other = (SemVer) obj;
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch;
    }

    @Override
    public final int hashCode() {
        // Example: 1.2.3 hashes to ((1 + 527) * 31 + 2) * 31 + 3 = 507473.
        return (((this.major + 527) * 31) + this.minor) * 31 + this.patch;
    }

    @Override
    public final String toString() {
        String concat;
        String str = this.preRelease;
        // A blank label adds nothing. So 1.2.3 with the label beta prints as 1.2.3-beta, and with
        // a blank label as 1.2.3.
        if (kotlin.text.c.isBlank(str)) {
            concat = "";
        } else {
            concat = "-".concat(str);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.major);
        sb.append('.');
        sb.append(this.minor);
        sb.append('.');
        return sb.append(this.patch).append(concat).toString();
    }

    static {
        new SemVer(0, 0, 0, "");
        // MINOR_ONE is version 0.1.0 with no label.
        MINOR_ONE = new SemVer(0, 1, 0, "");
        new SemVer(1, 0, 0, "");
    }
}
