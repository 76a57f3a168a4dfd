/*
 * Holds a major.minor.patch triple with field-by-field equality and a hash built from the same
 * three fields, so equal versions hash alike. toString joins the fields with dots, so 2, 10 and 0
 * give "2.10.0".
 */
package unnamed;

public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Version)) {
            return false;
        } else {
            Version version = (Version) other;
            if (this.major != version.major) {
                return false;
            } else if (this.minor != version.minor) {
                return false;
            } else {
                return this.patch == version.patch;
            }
        }
    }


    public int hashCode() {
        int result = Integer.hashCode(this.major);
        // The major hash times 31 goes into combine together with minor, and the hash of patch is
        // added to that result last.
        result = StringFormatter2.combine(this.minor, result * 31, 31);
        return Integer.hashCode(this.patch) + result;
    }


    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
