/*
 * Collects name and value pairs and renders them as ClassName{a=1, b=x}. Entries sit in a singly
 * linked chain: head is an empty sentinel and tail is the last node, so each add is constant time
 * and output keeps insertion order. The primitive adders store string text in ParameterizedHolder
 * nodes, while addObject stores the raw object in a plain node. Only plain nodes holding null can
 * be skipped, and only when omitNullValues is set.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Arrays;

public final class ObjectDescriptionBuilder {
    /**
     * Sentinel node: toString starts at head.next, so the sentinel's own name and value never
     * print.
     */
    public final CanvasWrapper head = new CanvasWrapper(16);
    public CanvasWrapper tail;
    public final String className;
    public boolean omitNullValues = false;

    public ObjectDescriptionBuilder(String str) {
        this.className = (String) Preconditions.checkNotNull(str);
        this.tail = this.head;
    }

    public final void addInt(int i, String str) {
        addValue(str, String.valueOf(i));
    }

    public final void addLong(long j, String str) {
        addValue(str, String.valueOf(j));
    }

    public final void addObject(Object obj, String str) {
        CanvasWrapper appendHolder = appendHolder();
        appendHolder.value = obj;
        // A null name makes Preconditions throw NullPointerException.
        appendHolder.name = (String) Preconditions.checkNotNull(str);
    }

    public final void addDouble(String str, double d) {
        addValue(str, String.valueOf(d));
    }

    public final void addBoolean(String str, boolean z) {
        addValue(str, String.valueOf(z));
    }

    public final CanvasWrapper appendHolder() {
        CanvasWrapper canvasWrapper = new CanvasWrapper(16);
        ((CanvasWrapper) this.tail).next = canvasWrapper;
        this.tail = canvasWrapper;
        return canvasWrapper;
    }

    public final void addValue(String str, String str2) {
        // The ParameterizedHolder type marks this entry as a converted value, which toString
        // prints even when omitNullValues is on.
        CanvasWrapper parameterizedHolder = new ParameterizedHolder(16);
        ((CanvasWrapper) this.tail).next = parameterizedHolder;
        this.tail = parameterizedHolder;
        parameterizedHolder.value = str2;
        parameterizedHolder.name = (String) Preconditions.checkNotNull(str);
    }

    @Override
    public final String toString() {
        boolean z = this.omitNullValues;
        StringBuilder sb = new StringBuilder(32);
        sb.append(this.className);
        sb.append('{');
        Object obj = this.head;
        // The separator is empty before the first printed entry and ", " after it, so skipped
        // entries leave no stray commas.
        String str = "";
        while (true) {
            obj = (CanvasWrapper) ((CanvasWrapper) obj).next;
            if (obj == null) {
                return sb.append('}').toString();
            }
            Object obj2 = ((CanvasWrapper) obj).value;
            // Null object entries are skipped when omitNullValues is set; plain values are always written
            if (obj instanceof ParameterizedHolder || obj2 != null || !z) {
                sb.append(str);
                String str2 = (String) ((CanvasWrapper) obj).name;
                // An entry with a null name prints its value alone, without "=".
                if (str2 != null) {
                    sb.append(str2);
                    sb.append('=');
                }
                if (obj2 != null && obj2.getClass().isArray()) {
                    // Wrapping the array in a one-element array lets deepToString handle primitive
                    // and nested arrays. For an int array holding 1 and 2, the text is "[[1, 2]]",
                    // and dropping the first and last characters leaves "[1, 2]".
                    String deepToString = Arrays.deepToString(new Object[]{obj2});
                    sb.append((CharSequence) deepToString, 1, deepToString.length() - 1);
                } else {
                    sb.append(obj2);
                }
                str = ", ";
            }
        }
    }
}
