/*
 * Holds two edges, an input format and a list of output formats in final fields, and compares,
 * hashes and prints them as a value.
 */
package unnamed;

import java.util.ArrayList;

public final class InputConfig {
    public final Edge edge;
    public final Edge postviewEdge;
    public final int inputFormat;
    /**
     * Stored as given, so later changes to the list change the results of equals and hashCode.
     */
    public final ArrayList outputFormats;

    public InputConfig(final Edge edge, final Edge postviewEdge, final int inputFormat, final ArrayList outputFormats) {
        this.edge = edge;
        this.postviewEdge = postviewEdge;
        this.inputFormat = inputFormat;
        this.outputFormats = outputFormats;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InputConfig) {
            final InputConfig inputConfig = (InputConfig)o;
            // Edges compare by identity while the list compares by content, so two configs with
            // equal but distinct Edge objects are unequal.
            return this.edge == inputConfig.edge && this.postviewEdge == inputConfig.postviewEdge && this.inputFormat == inputConfig.inputFormat && this.outputFormats.equals(inputConfig.outputFormats);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 equals 1000003, the same multiplier used between fields: each step XORs in the
        // next field's hash and multiplies. Identical edges hash the same, so this agrees with
        // equals; a null edge or list throws NullPointerException here.
        return ((((this.edge.hashCode() ^ 0xF4243) * 1000003 ^ this.postviewEdge.hashCode()) * 1000003 ^ this.inputFormat) * 1000003 ^ this.outputFormats.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("In{edge=");
        sb.append(this.edge);
        sb.append(", postviewEdge=");
        sb.append(this.postviewEdge);
        sb.append(", inputFormat=");
        sb.append(this.inputFormat);
        sb.append(", outputFormats=");
        sb.append(this.outputFormats);
        sb.append("}");
        return sb.toString();
    }
}
