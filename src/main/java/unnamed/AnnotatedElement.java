/*
 * Contract for anything that can hand back its annotations as a raw List.
 */
package unnamed;

import java.util.List;

public interface AnnotatedElement {
   List getAnnotations();
}
