/*
 * Supplies a class descriptor's constructors, functions, function names and supertypes as
 * collections; only the function lookup also takes a Java member context.
 */
package unnamed;

import java.util.Collection;

public interface MemberProvider {
    Collection getConstructors(ClassDescriptor classDescriptor);

    Collection getFunctions(JavaMemberContext javaMemberContext, ClassDescriptor classDescriptor);

    Collection getFunctionsNames(ClassDescriptor classDescriptor);

    Collection getSupertypes(ClassDescriptor classDescriptor);
}
