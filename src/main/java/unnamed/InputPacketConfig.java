/*
 * Value object pairing a Packet with a JPEG quality, with equality, hashing and a text form over
 * both fields.
 */
package unnamed;

public final class InputPacketConfig {
    public final Packet packet;
    public final int jpegQuality;

    public InputPacketConfig(Packet packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances are equal only when other is an InputPacketConfig, its packet equals this
        // packet and the qualities match. A null packet in this instance throws
        // NullPointerException.
        return (other != this) ?
           (!(other instanceof InputPacketConfig) ? false :
           (!this.packet.equals(((InputPacketConfig) other).packet) ? false :
           (((InputPacketConfig) other).jpegQuality != this.jpegQuality ? false : true))) :
           true;
    }

    @Override
    public final int hashCode() {
        // The packet hash is mixed with 1000003 twice before the quality is XORed in, so two
        // configs that differ only in quality get different hashes.
        return this.jpegQuality ^ ((this.packet.hashCode() ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("In{packet=").append(this.packet).append(", jpegQuality=");
        return StringBuilderUtil.appendIntAndSuffix(this.jpegQuality, "}", builder);
    }
}
