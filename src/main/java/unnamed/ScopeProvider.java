/*
 * Defers one of thirty computations until invoke is called, each keyed by classId and run against
 * the single target object the instance holds. Most ids pass the target to a static accessor on
 * the target's own class in the Kotlin reflection library. The rest build a value inline, such as
 * a type intersection scope, a built-in type, a member collection, a property accessor wrapper or
 * an app bar container color. invoke casts the target to the type each id expects, so id and
 * target must be paired at construction; a mismatch throws ClassCastException only when invoke
 * runs.
 */
package unnamed;

import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.graphics.Color;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;
import kotlin.reflect.jvm.internal.KTypeParameterImpl;
import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCallerKt;
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaRetentionAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.JvmPackageScope;
import kotlin.reflect.jvm.internal.impl.renderer.DescriptorRendererImpl;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.TypeIntersectionScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

/**
 * Lazily computed values; {@code classId} selects which computation runs on {@code target}.
 */
public final class ScopeProvider implements Function0 {
    /**
     * Chooses the branch in invoke; 0 to 28 have their own case and any other value takes the
     * ReflectionTypes default.
     */
    public final int classId;
    /**
     * The object every branch casts and reads; being final, one instance always computes against
     * the same target.
     */
    public final Object target;

    /**
     * Fixes the id at 26, so invoke will call the provider of the given holder.
     */
    public ScopeProvider(DescriptorSource source, LazyValueHolder holder) {
        classId = 26;
        this.target = holder;
    }

    public ScopeProvider(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        Object target = this.target;
        switch (classId) {
            case 0:
                // Accessor cases like this one pass the target to a static helper on its class and
                // return whatever it yields.
                return AbstractTypeAliasDescriptor.accessor$AbstractTypeAliasDescriptor$lambda0((AbstractTypeAliasDescriptor) target);
            case 1:
                return AbstractTypeConstructor.accessor$AbstractTypeConstructor$lambda0((AbstractTypeConstructor) target);
            case 2:
                {
                    TypeParameterScopeData data = (TypeParameterScopeData) target;
                    // The scope is named from the fixed prefix plus the parameter's display name,
                    // so a parameter shown as T gives "Scope for type parameter T", and it is
                    // built from the descriptor's upper bounds.
                    return TypeIntersectionScope.create("Scope for type parameter " + data.parameter.displayName(), data.descriptor.getUpperBounds());
                }
            case 3:
                return AnnotationConstructorCallerKt.accessor$AnnotationConstructorCallerKt$lambda0((Map) target);
            case 4:
                {
                    BuiltInTypeRef ref = (BuiltInTypeRef) target;
                    // Resolves the built-in class by its fully qualified name on the target's
                    // built-ins and returns that class's default type.
                    return ref.builtIns.getBuiltInClassByFqName(ref.fqName).getDefaultType();
                }
            case 5:
                return CapturedTypeConstructorKt.accessor$CapturedTypeConstructorKt$lambda0((CapturedTypeOwner) target);
            case 6:
                {
                    // Container color switches once content scrolls under the app bar.
                    AppBarColorState colorState = (AppBarColorState) target;
                    AppBarScrollBehavior scrollBehavior = colorState.scrollBehavior;
                    float zero = 0.0F;
                    TopAppBarState state;
                    float overlappedFraction;
                    // A missing scroll behavior or a null state counts as no overlap.
                    if (scrollBehavior != null && (state = scrollBehavior.getState()) != null) {
                        overlappedFraction = state.getOverlappedFraction();
                    } else {
                        overlappedFraction = 0.0F;
                    }
                    // Overlap above 0.01 maps to 1 and anything else to 0, so 0.005 gives 0 and
                    // 0.3 gives 1; the color jumps between two values instead of blending, and the
                    // result is boxed into a Color.
                    return Color.box_impl(colorState.colors.containerColor_vNxB06k$material3(overlappedFraction > 0.01F ? 1.0F : zero));
                }
            case 7:
                return DescriptorRendererImpl.accessor$DescriptorRendererImpl$lambda0((DescriptorRendererImpl) target);
            case 8:
                return DeserializedMemberScope.accessor$DeserializedMemberScope$lambda1((DeserializedMemberScope) target);
            case 9:
                return DeserializedPackageFragmentImpl.accessor$DeserializedPackageFragmentImpl$lambda1((DeserializedPackageFragmentImpl) target);
            case 10:
                return DeserializedTypeParameterDescriptor.accessor$DeserializedTypeParameterDescriptor$lambda0((DeserializedTypeParameterDescriptor) target);
            case 11:
                {
                    DeclaredMemberScope scope = (DeclaredMemberScope) target;
                    // A HashSet merges duplicates, so a member returned under several names
                    // appears only once.
                    Collection collection = new HashSet<>();
                    // The declared names are read again on every invoke, and both functions and
                    // variables are requested with the non-tracked lookup mode for each name.
                    for (DeclarationName name : (Set<DeclarationName>) scope.owner.declaredNames.invoke()) {
                        LookupMode mode = LookupMode.FOR_NON_TRACKED_SCOPE;
                        collection.addAll(scope.getContributedFunctions(name, mode));
                        collection.addAll(scope.getContributedVariables(name, mode));
                    }
                    return collection;
                }
            case 12:
                return GivenFunctionsMemberScope.accessor$GivenFunctionsMemberScope$lambda0((GivenFunctionsMemberScope) target);
            case 13:
                return IntegerLiteralTypeConstructor.accessor$IntegerLiteralTypeConstructor$lambda0((IntegerLiteralTypeConstructor) target);
            case 14:
                return JavaRetentionAnnotationDescriptor.accessor$JavaRetentionAnnotationDescriptor$lambda0((JavaRetentionAnnotationDescriptor) target);
            case 15:
                return JavaTargetAnnotationDescriptor.accessor$JavaTargetAnnotationDescriptor$lambda0((JavaTargetAnnotationDescriptor) target);
            case 16:
                return Jsr305Settings.accessor$Jsr305Settings$lambda0((Jsr305Settings) target);
            case 17:
                return JvmBuiltIns.accessor$JvmBuiltIns$lambda2((JvmBuiltIns) target);
            case 18:
                return JvmPackageScope.accessor$JvmPackageScope$lambda0((JvmPackageScope) target);
            case 19:
                return KDeclarationContainerImpl.Data.accessor$KDeclarationContainerImpl$Data$lambda0((KDeclarationContainerImpl) target);
            case 20:
                {
                    // Cases 20 to 24 each wrap their node in a new accessor object on every call;
                    // nothing is cached here.
                    PropertyNode node = (PropertyNode) target;
                    return new PropertyNodeAccessor(node);
                }
            case 21:
                {
                    MemberPropertyNode node = (MemberPropertyNode) target;
                    return new MemberPropertyNodeAccessor(node);
                }
            case 22:
                {
                    ExtensionPropertyNode node = (ExtensionPropertyNode) target;
                    return new ExtensionPropertyNodeAccessor(node);
                }
            case 23:
                {
                    MutablePropertyNode node = (MutablePropertyNode) target;
                    return new MutablePropertyNodeAccessor(node);
                }
            case 24:
                {
                    MutableMemberPropertyNode node = (MutableMemberPropertyNode) target;
                    return new MutableMemberPropertyNodeAccessor(node);
                }
            case 25:
                return KTypeParameterImpl.accessor$KTypeParameterImpl$lambda0((KTypeParameterImpl) target);
            case 26:
                {
                    // Calls the holder's provider on every invoke and casts the value to
                    // ResolvedDescriptor; a value of another type throws ClassCastException here.
                    ResolvedValue value = (ResolvedValue) ((LazyValueHolder) target).provider.invoke();
                    return (ResolvedDescriptor) value;
                }
            case 27:
                return ModuleDescriptorImpl.accessor$ModuleDescriptorImpl$lambda1((ModuleDescriptorImpl) target);
            case 28:
                return NewCapturedTypeConstructor.accessor$NewCapturedTypeConstructor$lambda0((NewCapturedTypeConstructor) target);
            default:
                // Catches 29 and any other id, with the target expected to be a
                // DeclarationContainer.
                return ReflectionTypes.accessor$ReflectionTypes$lambda0((DeclarationContainer) target);
        }
    }
}
