/*
 * Immutable pair of a title and a Function0 action, with value equality over both fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BSAskOption {
    public final Function0 action;
    public final String title;

    public BSAskOption(String str, Function0 function0) {
        this.title = str;
        this.action = function0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Two options are equal only when both titles and both actions are equal; neither
            // field may be null, here or in hashCode, since methods are called on both.
            return (obj instanceof BSAskOption) && this.title.equals(((BSAskOption) obj).title) && this.action.equals(((BSAskOption) obj).action);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BSAskOption(title=" + this.title + ", action=" + this.action + ")";
    }
}
