/*
 * Extends TypeDeclaration with a raw list of its type parameters.
 */
package unnamed;

import java.util.List;

public interface TypeParametersOwner extends TypeDeclaration {
   List getTypeParameters();
}
