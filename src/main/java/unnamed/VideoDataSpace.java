/*
 * An immutable triple of standard, transfer and range values with value equality, plus four
 * predefined constants.
 */
package unnamed;

public final class VideoDataSpace {
    public static final VideoDataSpace BT601 = new VideoDataSpace(6, 6, 1);
    public static final VideoDataSpace BT709 = new VideoDataSpace(6, 7, 1);
    public static final VideoDataSpace SRGB = new VideoDataSpace(1, 3, 2);
    public static final VideoDataSpace UNSPECIFIED = new VideoDataSpace(0, 0, 0);
    public final int range;
    public final int standard;
    public final int transfer;

    /**
     * The parameter order is standard, transfer, range, while the fields declare range first.
     */
    public VideoDataSpace(int i, int i2, int i3) {
        this.standard = i;
        this.transfer = i2;
        this.range = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoDataSpace)) {
            return false;
        }
        VideoDataSpace videoDataSpace = (VideoDataSpace) obj;
        return this.standard == videoDataSpace.standard && this.transfer == videoDataSpace.transfer && this.range == videoDataSpace.range;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in the order standard, transfer, range. Each step XORs in a field and
        // multiplies by 1000003 in int arithmetic, so overflow wraps. Equal triples always give
        // equal hashes, as equals requires.
        return this.range ^ ((((this.standard ^ 1000003) * 1000003) ^ this.transfer) * 1000003);
    }

    @Override
    public final String toString() {
        // The text begins with VideoEncoderDataSpace rather than the class name.
        StringBuilder builder = new StringBuilder("VideoEncoderDataSpace{standard=");
        builder.append(this.standard);
        builder.append(", transfer=");
        builder.append(this.transfer);
        builder.append(", range=");
        return builder.append(this.range).append("}").toString();
    }
}
