/*
 * Abstract node over a shared char buffer, marking an inclusive [start, end] index range in it.
 * end stays at Long.MAX_VALUE until setEnd closes the range; that first call also tells the owning
 * container through onChildEnd. getContent and toString slice the buffer by the range, and while
 * the range is open they fall back to the one char at start. The numeric accessors delegate to
 * NumberNode and otherwise return NaN or 0. Equality covers the range, tag, buffer contents and
 * container.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public abstract class CharRangeNode implements Cloneable {
    public final char[] content;
    /**
     * -1 and Long.MAX_VALUE mark unset bounds. start must be set before getContent is called on a
     * non-empty buffer, because substring rejects a negative index.
     */
    public long start = -1;
    public long end = Long.MAX_VALUE;
    public int tag;
    public NodeContainer container;

    public abstract String getKind();

    public CharRangeNode(char[] pattern) {
        this.content = pattern;
    }

    public final String getContent() {
        String pattern = new String(this.content);
        // An empty buffer returns "" before any index is used, so unset bounds cannot fail here.
        if (pattern.length() < 1) {
            return "";
        }
        else if (this.end != Long.MAX_VALUE && this.end >= this.start) {
            return pattern.substring((int) this.start, (int) this.end + 1);
        }
        else{
            long j = this.start;
            return pattern.substring((int) j, (int) j + 1);
        }
    }

    public float getFloatValue() {
        if (this instanceof NumberNode) {
            return ((NumberNode) this).getFloatValue();
        }
        return Float.NaN;
    }

    /**
     * super.clone makes a shallow copy, so the clone shares the content array and the container
     * with the original.
     */
    public CharRangeNode clone() {
        try {
            return (CharRangeNode) super.clone();
        } catch (CloneNotSupportedException e) {
            ExceptionUtils.throwAssertion();
            return null;
        }
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CharRangeNode)) {
            return false;
        }
        CharRangeNode other = (CharRangeNode) o;
        if (this.start != other.start) {
            return false;
        }
        if (this.end != other.end) {
            return false;
        }
        if (this.tag != other.tag) {
            return false;
        }
        if (!Arrays.equals(this.content, other.content)) {
            return false;
        }
        return Objects.equals(this.container, other.container);
    }

    public int getIntValue() {
        if (this instanceof NumberNode) {
            return ((NumberNode) this).getIntValue();
        }
        return 0;
    }

    /**
     * getClass().toString() gives "class pkg.Name", so cutting after the last '.' leaves only the
     * class's own name.
     */
    public final String getTypeName() {
        String className = getClass().toString();
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * Only the first call has an effect. Later calls neither move end nor notify the container
     * again.
     */
    public final void setEnd(long end) {
        if (this.end == Long.MAX_VALUE) {
            this.end = end;
            NodeContainer nodeContainer = this.container;
            if (nodeContainer != null) {
                nodeContainer.onChildEnd(this);
            }
        }
    }

    public int hashCode() {
        // Uses the same fields as equals, with each long folded to an int by XOR of its high and
        // low 32 bits.
        return (((((((Arrays.hashCode(this.content) * 31) + ((int) (this.start ^ (this.start >>> 32)))) * 31) + ((int) (this.end ^ (this.end >>> 32)))) * 31) + (this.container != null ? this.container.hashCode() : 0)) * 31) + this.tag;
    }

    public String toString() {
        String content;
        // A closed, ordered range prints as, for example, "Name (2 : 4) <<cde>>". An open range,
        // or one with end below start, prints the class and both raw bounds marked INVALID.
        if (this.start <= this.end && this.end != Long.MAX_VALUE) {
            StringBuilder sb = new StringBuilder();
            content = new String(this.content).substring((int) this.start, (int) this.end + 1);
            sb.append(getTypeName());
            sb.append(" (");
            sb.append(this.start);
            sb.append(" : ");
            sb.append(this.end);
            sb.append(") <<");
            sb.append(content);
            sb.append(">>");
            return sb.toString();
        }
        StringBuilder dd = new StringBuilder();
        dd.append(getClass());
        dd.append(" (INVALID, ");
        dd.append(this.start);
        dd.append("-");
        return StringBuilderHelper.finishWith(this.end, ")", dd);
    }
}
