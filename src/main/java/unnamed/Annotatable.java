/*
 * Contract for types that expose an AnnotationsSource through getAnnotations.
 */
package unnamed;

public interface Annotatable {
   AnnotationsSource getAnnotations();
}
