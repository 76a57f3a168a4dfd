/*
 * Maps Kotlin annotation names to descriptors built from the matching Java annotations.
 * mapAnnotation takes a Kotlin name, finds its Java counterpart on the annotated owner and, if
 * present, hands it to createAnnotationDescriptor, which picks a descriptor type by the
 * annotation's class id. Deprecation is handled apart, because it can come from an annotation or
 * from documentation.
 */
package unnamed;

import java.util.Objects;
import java.util.Map;

import kotlin.Pair;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames$FqNames;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class JavaAnnotationMapper {
    /**
     * Kotlin meta-annotation name to Java name, for target, retention and mustBeDocumented only;
     * built once in the static initializer.
     */
    public static final Map JAVA_META_ANNOTATIONS;
    /**
     * Argument names created once from fixed strings.
     */
    public static final JavaMemberContext MESSAGE_NAME = JavaMemberContext.of("message");
    public static final JavaMemberContext ALLOWED_TARGETS_NAME = JavaMemberContext.of("allowedTargets");
    public static final JavaMemberContext VALUE_NAME = JavaMemberContext.of("value");

    static {
        Pair[] pairArr = new Pair[3];
        FqName fqName = StandardNames$FqNames.target;
        FqName fqName2 = unnamed.JavaAnnotationNames.TARGET;
        pairArr[0] = new Pair(fqName, fqName2);
        FqName fqName3 = StandardNames$FqNames.retention;
        FqName fqName4 = unnamed.JavaAnnotationNames.RETENTION;
        pairArr[1] = new Pair(fqName3, fqName4);
        FqName fqName5 = StandardNames$FqNames.mustBeDocumented;
        FqName fqName6 = unnamed.JavaAnnotationNames.MUST_BE_DOCUMENTED;
        pairArr[2] = new Pair(fqName5, fqName6);
        JAVA_META_ANNOTATIONS = kotlin.collections.l.mapOf(pairArr);
    }

    public static unnamed.AnnotationDescriptor mapAnnotation(FqName fqName, HasDefaultFlag hasDefaultFlag, unnamed.JavaPackageContext c) {
        // These getClass calls throw NullPointerException on a null argument before any work is
        // done.
        fqName.getClass();
        hasDefaultFlag.getClass();
        c.getClass();
        FqName fqName2 = StandardNames$FqNames.deprecated;
        // Deprecation is checked first: a Java Deprecated annotation or a deprecated javadoc tag
        // both count, and in the javadoc-only case the null findAnnotation result is passed on as
        // is.
        if (fqName.equals(fqName2)) {
            FqName fqName3 = unnamed.JavaAnnotationNames.DEPRECATED;
            fqName3.getClass();
            unnamed.AnnotationRef findAnnotation = hasDefaultFlag.findAnnotation(fqName3);
            if (findAnnotation != null || hasDefaultFlag.isDeprecatedInJavaDoc()) {
                return new kotlin.reflect.jvm.internal.impl.load.java.components.a_2(findAnnotation, c);
            }
        }
        // Any other name, or deprecated with neither source, lands here; a name outside the three
        // meta-annotations gives null.
        FqName fqName4 = (FqName) JAVA_META_ANNOTATIONS.get(fqName);
        if (fqName4 == null) {
            return null;
        }
        // Example: the Kotlin target name maps to the Java Target name; if the owner carries that
        // annotation it becomes a JavaTargetAnnotationDescriptor through the first branch below,
        // otherwise the result is null.
        unnamed.AnnotationRef findAnnotation2 = hasDefaultFlag.findAnnotation(fqName4);
        if (findAnnotation2 != null) {
            return createAnnotationDescriptor(c, findAnnotation2, false);
        }
        return null;
    }

    /**
     * Compares the annotation's class id with each Java meta-annotation in turn; the flag z
     * reaches only the lazy descriptor built for every other annotation.
     */
    public static unnamed.AnnotationDescriptor createAnnotationDescriptor(unnamed.JavaPackageContext c, unnamed.AnnotationRef annotation, boolean z) {
        annotation.getClass();
        c.getClass();
        ClassId annotationClass = annotation.getClassId();
        unnamed.ClassIdParser classIdCompanion = ClassId.Companion;
        FqName fqName = unnamed.JavaAnnotationNames.TARGET;
        fqName.getClass();
        classIdCompanion.getClass();
        if (Objects.equals(annotationClass, unnamed.ClassIdParser.toClassId(fqName))) {
            return new JavaTargetAnnotationDescriptor(annotation, c);
        }
        FqName fqName2 = unnamed.JavaAnnotationNames.RETENTION;
        fqName2.getClass();
        if (Objects.equals(annotationClass, unnamed.ClassIdParser.toClassId(fqName2))) {
            return new JavaRetentionAnnotationDescriptor(annotation, c);
        }
        FqName fqName3 = unnamed.JavaAnnotationNames.MUST_BE_DOCUMENTED;
        fqName3.getClass();
        if (Objects.equals(annotationClass, unnamed.ClassIdParser.toClassId(fqName3))) {
            return new JavaAnnotationDescriptor(c, annotation, StandardNames$FqNames.mustBeDocumented);
        }
        FqName fqName4 = unnamed.JavaAnnotationNames.DEPRECATED;
        fqName4.getClass();
        // Java Deprecated gives null here, so it is described only through mapAnnotation's
        // deprecation path.
        if (Objects.equals(annotationClass, unnamed.ClassIdParser.toClassId(fqName4))) {
            return null;
        }
        return new LazyJavaAnnotationDescriptor(c, annotation, z);
    }
}
