/*
 * Base for a family of numbered class names within a package, where each name is a shared prefix
 * with an int appended.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class FunctionClassBase {
    public final String classPrefix;
    public final FqName packageName;

    public FunctionClassBase(FqName fqName, String str) {
        this.packageName = fqName;
        this.classPrefix = str;
    }

    /**
     * With prefix "F" and i = 3, the name is "F3".
     */
    public final JavaMemberContext classNameFor(int i) {
        return JavaMemberContext.of(this.classPrefix + i);
    }

    @Override
    public final String toString() {
        // Builds the text from the package, a dot, the prefix and the letter N.
        return StringBuilderHelper.appendStringAndChar(new StringBuilder().append(this.packageName).append('.'), this.classPrefix, 'N');
    }
}
