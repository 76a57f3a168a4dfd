/*
 * Bundles many unrelated one-argument callbacks into one Function1 class. The constructor fixes a
 * target and a kind, and each call casts target and the argument to the types that kind expects
 * before running that branch. Most branches forward to a helper or accessor on the target's type.
 * Others cancel or resume work when handed a Throwable, collect annotations from a Java class by
 * reflection, or decide visibility and substitution for descriptors. No state is kept between
 * calls, and a target or argument of the wrong type fails at its cast with a ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.isCopyKeyEvent
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayList
import java.util.HashMap
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.KClass
import kotlin.reflect.full.KClasses
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.desc
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.java.getDefaultReportLevelForAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.a_2
import kotlin.reflect.jvm.internal.impl.load.kotlin.computeJvmSignature
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import kotlin.reflect.jvm.internal.impl.name.findValueForMostSpecificFqname
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValueFactory
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassDeserializer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializedPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import kotlinx.coroutines.CancellableContinuationImpl

// Runs one of several small function bodies, chosen by [kind], against [target].
class SwitchingFunction1(val target: Any?, val kind: Int): Function1<Any?, Any?> {
    /**
     * Any kind outside 0 to 28, negative values included, falls through to the copy-key branch at
     * the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0->  {
                    val refiner = p1 as KotlinTypeRefiner
                    val provider = target as SubstitutedTypeProvider
                    refiner as SharedInstance2
                    return provider.owner.defaultType() as SimpleType
                }
            1->  {
                // Walks the reflected class's declared methods, constructors and fields, feeding
                // each annotation to visitors built on a collector over three fresh maps, then
                // returns those maps as an AnnotationsResult.
                val loader = target as a_2
                val binaryClass = p1 as KotlinBinaryClass
                val methodAnnotations = HashMap<Any?, Any?>()
                val propertyConstants = HashMap<Any?, Any?>()
                val defaultValues = HashMap<Any?, Any?>()
                val collector = AnnotationCollector(loader, methodAnnotations, propertyConstants, defaultValues)
                loader.getCachedFileContent(binaryClass)
                val klass = (binaryClass as ReflectClassHolder).klass
                for (method in klass.declaredMethods) {
                    val name = JavaMemberContext.fromString(method.name)
                    // The signature key is the name followed by the JVM method descriptor; for
                    // example, int size(String) gives size(Ljava/lang/String;)I.
                    val descriptor = buildString {
                        append("(")
                        for (parameterType in method.parameterTypes) {
                            append(parameterType.desc)
                        }
                        append(")")
                        append(method.returnType.desc)
                    }
                    val signature = MemberSignature(name.asString() + descriptor)
                    val methodVisitor = MethodAnnotationVisitor(collector, signature)
                    for (annotation in method.declaredAnnotations) {
                        ChannelFactory.visitAnnotation(methodVisitor, annotation)
                    }
                    // Each parameter annotation is reported at its position i in the method's own
                    // parameter list.
                    for ((i, annotations) in method.parameterAnnotations.withIndex()) {
                        for (annotation in annotations) {
                            val annotationType = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                            val argumentVisitor = methodVisitor.visitParameterAnnotation(i, annotationType.classId, AnnotationHolder(annotation))
                            if (argumentVisitor != null) {
                                ChannelFactory.visitAnnotationArguments(argumentVisitor, annotation, annotationType)
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                for (constructor in klass.declaredConstructors) {
                    val name = SpecialNames.INIT
                    val descriptor = buildString {
                        append("(")
                        for (parameterType in constructor.parameterTypes) {
                            append(parameterType.desc)
                        }
                        // Constructors are keyed by the special init name, and their descriptor
                        // always ends with the void return V.
                        append(")V")
                    }
                    val signature = MemberSignature(name.asString() + descriptor)
                    val methodVisitor = MethodAnnotationVisitor(collector, signature)
                    for (annotation in constructor.declaredAnnotations) {
                        ChannelFactory.visitAnnotation(methodVisitor, annotation)
                    }
                    val parameterAnnotations = constructor.parameterAnnotations
                    if (parameterAnnotations.isNotEmpty()) {
                        // Annotations may cover only the trailing parameters (e.g. for inner-class constructors)
                        val j = constructor.parameterTypes.size - parameterAnnotations.size
                        // j shifts annotation positions to parameter positions: with 3 parameter
                        // types and 2 annotation arrays, j is 1, so array 0 goes to parameter 1
                        // and array 1 to parameter 2.
                        for ((i, annotations) in parameterAnnotations.withIndex()) {
                            for (annotation in annotations) {
                                val annotationType = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                                val argumentVisitor = methodVisitor.visitParameterAnnotation(i + j, annotationType.classId, AnnotationHolder(annotation))
                                if (argumentVisitor != null) {
                                    ChannelFactory.visitAnnotationArguments(argumentVisitor, annotation, annotationType)
                                }
                            }
                        }
                    }
                    methodVisitor.visitEnd()
                }
                for (field in klass.declaredFields) {
                    val name = JavaMemberContext.fromString(field.name)
                    val desc = field.type.desc
                    // Fields are keyed as name#descriptor, so a String field named count gives
                    // count#Ljava/lang/String;.
                    val signature = MemberSignature(name.asString() + "#" + desc)
                    val arrayList = ArrayList<Any?>()
                    for (annotation in field.declaredAnnotations) {
                        val annotationType2 = ClassMappings.javaClassOf(ClassMappings.annotationClassOf(annotation))
                        val classId2 = annotationType2.classId
                        val holder = AnnotationHolder(annotation)
                        // Each field gets its own list, which is passed to
                        // loadAnnotationIfNotSpecial; arguments are visited only when that call
                        // returns a visitor.
                        val visitAnnotation = (collector.loader as a_2).loadAnnotationIfNotSpecial(classId2, holder, arrayList)
                        if (visitAnnotation != null) {
                            ChannelFactory.visitAnnotationArguments(visitAnnotation, annotation, annotationType2)
                        }
                    }
                    // Only fields whose list ends up non-empty get an entry in memberAnnotations.
                    if (arrayList.isNotEmpty()) {
                        (collector.memberAnnotations as HashMap<Any?, Any?>)[signature] = arrayList
                    }
                }
                return AnnotationsResult(methodAnnotations, propertyConstants, defaultValues)
            }

            2 -> {
                val loader = target as ModuleLoader
                val fqName = p1 as FqName
                // Returns null when no fragment exists for fqName. A found fragment is initialized
                // with the loader's components first, and null components throw as an
                // uninitialized property.
                return loader.findPackageFragment(fqName)?.also {
                    it.initialize(loader.components ?: ComposeHelpers.throwUninitializedProperty("components"))
                }
            }

            3 -> {
                // Branches 3, 6, 7, 9, 11, 13, 14, 16, 18, 22, 26 and 28 only cast target and
                // argument, pass them to an accessor on the named type and return its value.
                val typeConstructor = target as AbstractTypeConstructor
                val supertypes = p1 as SupertypesSnapshot
                return AbstractTypeConstructor.`accessor$AbstractTypeConstructor$lambda2`(typeConstructor, supertypes)
            }

            4 -> {
                // Cancels the CancelTask for any argument, whether null or a Throwable.
                p1 as Throwable?
                (target as CancelTask).cancel()
                return Unit
            }

            5 -> {
                val helper = target as JavaClassScopeHelper
                p1 as CameraControlBase
                val jvmRep = p1.computeJvmSignature()
                // True only when the descriptor's computed JVM signature is a key of
                // SIGNATURE_TO_JVM_REPRESENTATION_NAME.
                return SpecialGenericSignatures.SIGNATURE_TO_JVM_REPRESENTATION_NAME.containsKey(jvmRep)
            }

            6 -> {
                val memberIndex = target as ClassDeclaredMemberIndex
                return ClassDeclaredMemberIndex.`accessor$ClassDeclaredMemberIndex$lambda0`(memberIndex, p1 as AnnotationMethodDescriptor)
            }

            7 -> {
                val deserializer = target as ClassDeserializer
                return ClassDeserializer.`accessor$ClassDeserializer$lambda0`(deserializer, p1 as TypeCallback)
            }

            8 -> {
                p1 as Throwable?
                val job: Job = target as CancellableJob
                // Cancels the job only while it is active; otherwise the branch returns Unit with
                // no effect.
                if (job.isActive) {
                    job.cancel(CancelFunction(job))
                }
                return Unit
            }

            9 -> {
                val primitiveType = target as PrimitiveType
                return ConstantValueFactory.`accessor$ConstantValueFactory$lambda0`(primitiveType, p1 as ModuleContext)
            }

            10 -> {
                // A null descriptor goes to throwIllegalArgument with the @NotNull message, and
                // the null after it is returned only if that call returns. A non-null descriptor
                // is resolved and Unit is returned.
                return when(val descriptor = p1 as CameraControlBase?) {
                    null -> {
                        TaskDispatcher.throwIllegalArgument("Argument for @NotNull parameter 'descriptor' of kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils\$1\$1.invoke must not be null")
                        null
                    }
                    else -> {
                        (target as ChipLoader).resolver.resolve(descriptor)
                        Unit
                    }
                }
            }

            11 -> {
                val fragment = target as DeserializedPackageFragmentImpl
                return DeserializedPackageFragmentImpl.`accessor$DeserializedPackageFragmentImpl$lambda0`(fragment, p1 as ClassId)
            }

            12 -> {
                // Clears the reference held by the callback in the ObjectRef; if element was never
                // set, throwUninitializedProperty runs with delegatingCallback instead.
                p1 as Throwable?
                val callback = (target as ObjectRef<*>).element ?: ComposeHelpers.throwUninitializedProperty("delegatingCallback")
                (callback as DelegatingCallback).reference.set(null)
                return Unit
            }

            13 -> {
                val transform = target as Function1<*, *>
                return IntersectionTypeConstructor.`accessor$IntersectionTypeConstructor$lambda0`(transform, p1 as KotlinType)
            }

            14 -> {
                val kotlinTypes = target as IntersectionTypeConstructor
                val refiner = p1 as KotlinTypeRefiner
                return IntersectionTypeConstructor.`accessor$IntersectionTypeConstructor$lambda2`(kotlinTypes, refiner)
            }

            15 -> {
                val mode = target as JavaNullabilityMode
                val fqName = p1 as FqName
                return getDefaultReportLevelForAnnotation(fqName, mode)
            }

            16 -> {
                return KClasses.`accessor$KClasses$lambda2`(target as KClass<*>, p1 as KClass<*>)
            }

            17 -> {
                val annotations = target as LazyAnnotations
                val javaAnnotationDescriptor = p1 as JavaAnnotationDescriptor
                return JavaAnnotationMapper.mapAnnotation(annotations.context, javaAnnotationDescriptor, annotations.mode)
            }

            18 -> {
                val classDescriptor = target as LazyJavaClassDescriptor
                val refiner = p1 as KotlinTypeRefiner
                return LazyJavaClassDescriptor.`accessor$LazyJavaClassDescriptor$lambda1`(classDescriptor, refiner)
            }

            19 -> {
                val paintHolder = target as PaintHolder
                val typeParameter = p1 as SwitchComparator
                val indices = paintHolder.typeParameterIndices as Map<*, *>
                val owner = paintHolder.owner as Marker
                // Returns null for a type parameter that has no entry in typeParameterIndices.
                // Otherwise the descriptor index is indexOffset plus the stored index, so offset 2
                // and index 1 give 3.
                val index = indices[typeParameter] as Int? ?: return null
                val context = paintHolder.context as JavaPackageContext
                // The child context wraps paintHolder with the parent's components and lazyValue,
                // then adds the owner's annotations.
                val childContext = ContextUtils.withAnnotations(
                    JavaPackageContext(context.components, paintHolder, context.lazyValue), owner.annotations)
                return LazyJavaTypeParameterDescriptor(childContext, typeParameter, paintHolder.indexOffset + index, owner)
            }

            20 -> {
                val type = p1 as SimpleType?
                val holder = target as ContextHolder
                // A null type comes back as null, and an empty substitution returns the type
                // unchanged without calling substitutor().
                return if (type != null && !holder.substitution.arguments.isEmpty()) {
                    holder.substitutor().substitute(type, Variance.INVARIANT) as SimpleType
                } else {
                    type
                }
            }

            21 -> {
                p1 as Throwable?
                (target as ListenableFuture<*>).cancel(false)
                return Unit
            }

            22 -> {
                val moduleDescriptor = target as ModuleDescriptorImpl
                val fqName = p1 as FqName
                return ModuleDescriptorImpl.`accessor$ModuleDescriptorImpl$lambda0`(moduleDescriptor, fqName)
            }

            23 -> {
                val counters = target as StreamCounters
                val fqName = p1 as FqName
                return fqName.findValueForMostSpecificFqname(counters.fqNameValues as Map<FqName, *>)
            }

            24 -> {
                val descriptor = p1 as CameraControlBase
                // This is a reference comparison: true only when the containing declaration is the
                // very target object, or when both are null.
                return descriptor.containingDeclaration === (target as ClassDescriptor?)
            }

            25 -> {
                val descriptor = p1 as CameraControlBase
                // Private members are rejected before the scope is read, so a null scope does not
                // throw for them.
                if (Visibility.isPrivate(descriptor.visibility)) {
                    return false
                }
                // For a non-private member, a null scope reports null with code 3 and then throws
                // NullPointerException.
                val scope = target as VisibilityScope? ?: run {
                    Visibility.reportNull(3)
                    throw NullPointerException()
                }
                // The member counts as visible when findInvisibleMember finds nothing from the
                // default receiver.
                return Visibility.findInvisibleMember(Visibility.defaultReceiver, descriptor, scope) == null
            }

            26 -> {
                val smartSet = target as SmartSet<*>
                return OverridingUtilsKt.`accessor$OverridingUtilsKt$lambda1`(smartSet, p1)
            }

            27 -> {
                p1 as Throwable?
                (target as CancellableContinuationImpl<Any?>).resumeWith(Result.success(Unit))
                return Unit
            }

            28 -> {
                val javaClass = target as ReflectJavaClass
                return ReflectJavaClass.`accessor$ReflectJavaClass$lambda2`(javaClass, p1 as java.lang.reflect.Method)
            }

            else -> {
                // Only a copy key event copies the selection and returns true; any other key
                // returns false without touching the selection.
                return if (isCopyKeyEvent((p1 as KeyEventHolder).keyEvent)) {
                    (target as SelectionManager).copy()
                    true
                } else {
                    false
                }
            }
        }
    }
}
