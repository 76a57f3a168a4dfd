/*
 * Declaration node for a package, giving its container, fully qualified name and member scope.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackageDeclaration extends DeclarationNode {
    DeclarationContainer getContainer();

    FqName getFqName();

    MemberLookupScope getMemberScope();
}
