/*
 * Type abstraction exposing its arguments, classifier reference and marked nullability.
 */
package unnamed;

import java.util.List;

public interface KotlinType2 extends AnnotatedElement {
    List getArguments();

    ClassifierRef getClassifier();

    boolean isMarkedNullable();
}
