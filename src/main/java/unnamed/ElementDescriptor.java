/*
 * Describes a serialized element: its name, kind and nullability, plus per-index access to child
 * names, annotations, descriptors and optionality.
 */
package unnamed;

import java.util.List;

public interface ElementDescriptor {
   List getElementAnnotations(int index);

   ElementDescriptor getElementDescriptor(int index);

   String getElementName(int index);

   int getElementsCount();

   FormatBase getKind();

   String getSerialName();

   boolean isElementOptional(int index);

   boolean isInline();

   boolean isNullable();
}
