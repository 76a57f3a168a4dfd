/*
 * A named semantics key that carries a merge policy and a clear-and-set flag; toString prints the
 * name after a fixed prefix.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public boolean isClearAndSetSemantics = false;
    public final Function2 mergePolicy;
    public final String name;

    public AccessibilityKey(String str) {
        this(str, SemanticsMergeFunction.DEFAULT_MERGE);
    }

    /**
     * The int argument is never read; this overload uses DEFAULT_MERGE and turns
     * isClearAndSetSemantics on.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.isClearAndSetSemantics = true;
    }

    public AccessibilityKey(String str, Function2 function2) {
        this.name = str;
        this.mergePolicy = function2;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + this.name;
    }

    public AccessibilityKey(String str, boolean z, Function2 function2) {
        this(str, function2);
        this.isClearAndSetSemantics = z;
    }
}
