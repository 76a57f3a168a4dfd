/*
 * Pairs an annotation with the member context handed to the NamedItem superclass.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationHolder2 extends NamedItem {
    public final Annotation annotation;

    public AnnotationHolder2(JavaMemberContext javaMemberContext, Annotation annotation) {
        super(javaMemberContext);
        this.annotation = annotation;
    }
}
