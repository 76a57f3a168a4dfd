/*
 * Annotation view over a Java element. Each Java annotation on the owner is turned into an
 * AnnotationInfo through a function created by the storage manager, and a deprecation annotation
 * derived by JavaAnnotationMapper is added alongside them. findAnnotation, isEmpty and iterator
 * all read the same owner and context.
 */
package unnamed;

import java.util.Iterator;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames$FqNames;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations$DefaultImpls;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.sequences.Sequence;

public final class LazyAnnotations implements AnnotationsSource {
    public final JavaPackageContext context;
    public final MemoizedFunction lazyAnnotations;
    public final JavaAnnotationOwner annotationsOwner;
    public final boolean fromJava;

    public LazyAnnotations(final JavaPackageContext context, final JavaAnnotationOwner annotationsOwner, final boolean fromJava) {
        // Both calls throw NullPointerException on a null argument before anything is stored.
        context.getClass();
        annotationsOwner.getClass();
        this.context = context;
        this.annotationsOwner = annotationsOwner;
        this.fromJava = fromJava;
        final StorageProvider storageProvider = (StorageProvider) context.components.storageManager;
        // The storage manager must be both a StorageProvider and a LockingStorage, or these casts
        // fail.
        this.lazyAnnotations = ((LockingStorage) storageProvider).createMemoizedFunction(new SwitchingFunction1(this, 17));
    }

    @Override
    public final AnnotationInfo findAnnotation(FqName findAnnotation) {
        findAnnotation.getClass();
        final JavaAnnotationOwner annotationsOwner = this.annotationsOwner;
        final JavaAnnotation annotation = annotationsOwner.findAnnotation(findAnnotation);
        // A direct match is converted first. When the owner lacks the annotation or the conversion
        // yields null, the result comes from JavaAnnotationMapper.mapAnnotation for the same name.
        if (annotation != null) {
            final AnnotationInfo annotationInfo = (AnnotationInfo) this.lazyAnnotations.invoke(annotation);
            if (annotationInfo != null) {
                return annotationInfo;
            }
        }
        final JavaMemberContext messageName = JavaAnnotationMapper.MESSAGE_NAME;
        return JavaAnnotationMapper.mapAnnotation(findAnnotation, annotationsOwner, this.context);
    }

    @Override
    public final boolean hasAnnotation(FqName hasAnnotation) {
        return Annotations$DefaultImpls.hasAnnotation(this, hasAnnotation);
    }

    @Override
    public final boolean isEmpty() {
        final JavaAnnotationOwner annotationsOwner = this.annotationsOwner;
        // A Javadoc deprecation counts as content because iterator appends the mapper's deprecated
        // result, so an owner with no annotations but such a deprecation is not empty.
        return annotationsOwner.getAnnotations().isEmpty() && !annotationsOwner.isDeprecatedInJavaDoc();
    }

    @Override
    public final Iterator iterator() {
        final JavaAnnotationOwner annotationsOwner = this.annotationsOwner;
        // Each owner annotation is mapped through lazyAnnotations, and any null result is dropped
        // by filterNotNull below.
        Sequence map = kotlin.sequences.a_2.map(kotlin.collections.f.asSequence((Iterable) annotationsOwner.getAnnotations()), this.lazyAnnotations);
        final JavaMemberContext messageName = JavaAnnotationMapper.MESSAGE_NAME;
        // The mapped deprecated annotation is appended last and is also dropped when null, so an
        // owner with no annotations whose mapping gives null iterates as empty.
        return kotlin.sequences.a_2.filterNotNull(kotlin.sequences.a_2.plus(map,
                JavaAnnotationMapper.mapAnnotation(StandardNames$FqNames.deprecated, annotationsOwner, this.context))).iterator();
    }
}
