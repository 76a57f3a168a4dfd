/*
 * Wraps a KotlinType2 and forwards its arguments, classifier, nullability and annotations to the
 * delegate. equals adds a rule of its own, while hashCode and toString reuse the delegate.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.reflect.KClass;

public final class KTypeWrapper implements KotlinType2 {

    public final KotlinType2 delegate;

    public KTypeWrapper(KotlinType2 type) {
        // Rejects a null type at construction, so every forwarding call below can rely on delegate
        // being set.
        Objects.requireNonNull(type);
        this.delegate = type;
    }

    @Override
    public List getArguments() {
        return delegate.getArguments();
    }

    @Override
    public ClassifierRef getClassifier() {
        return delegate.getClassifier();
    }

    @Override
    public boolean isMarkedNullable() {
        return delegate.isMarkedNullable();
    }

    @Override
    public List getAnnotations() {
        return delegate.getAnnotations();
    }

    /**
     * Returns true only when obj is a KTypeWrapper whose delegate equals this one's and both
     * classifiers are KClass instances that map to the same Java class. Any other object,
     * including a bare KotlinType2, fails the first check because otherDelegate is then null. A
     * type whose classifier is not a KClass is not equal even to itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        KTypeWrapper other = null;
        if (obj instanceof KTypeWrapper) {
            other = (KTypeWrapper) obj;
        }
        KotlinType2 otherDelegate = other != null ? other.delegate : null;
        if (!Objects.equals(delegate, otherDelegate)) {
            return false;
        }
        ClassifierRef classifier = delegate.getClassifier();
        if (classifier instanceof KClass) {
            KotlinType2 objType = null;
            if (obj instanceof KotlinType2) {
                objType = (KotlinType2) obj;
            }
            ClassifierRef objClassifier = null;
            if (objType != null) {
                objClassifier = objType.getClassifier();
            }
            if (objClassifier != null && objClassifier instanceof KClass) {
                return ComposeUtils.toJavaClass((KClass) classifier).equals(ComposeUtils.toJavaClass((KClass) objClassifier));
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public String toString() {
        return "KTypeWrapper: " + delegate;
    }
}
