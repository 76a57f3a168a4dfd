/*
 * Immutable value pairing a decoded image source with the isSampled flag, with equality and
 * hashing over both fields.
 */
package unnamed;

public final class DecodeResult {
    public final ImageSource image;
    public final boolean isSampled;

    public DecodeResult(ImageSource imageSource, boolean z) {
        this.image = imageSource;
        this.isSampled = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) obj;
        if (!ObjectUtils.areEqual(this.image, decodeResult.image)) {
            return false;
        }
        return this.isSampled == decodeResult.isSampled;
    }

    /**
     * Image hash times 31 plus Boolean.hashCode, which is 1231 for true and 1237 for false; for
     * example, an image hash of 10 with isSampled true gives 310 + 1231 = 1541.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isSampled) + (this.image.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DecodeResult(image=");
        sb.append(this.image);
        sb.append(", isSampled=");
        return HashCombiner2.appendBooleanAndClose(sb, this.isSampled, ')');
    }
}
