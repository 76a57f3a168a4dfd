/*
 * Packs thirty one-argument functions into one Function1 implementation. The constructor's kind
 * picks a branch of invoke, which casts the argument to the type that branch expects. The branch
 * then forwards it to one imported accessor, builds a value itself, or returns a fixed result. The
 * companion object builds one shared instance for each kind from 0 to 29 when the class is first
 * initialized, so callers can pass these instances wherever a function value is wanted. Kind 29,
 * and any kind with no branch of its own, falls through to the ReflectJavaClass accessor with a
 * Class argument.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import kotlin.reflect.jvm.internal.JvmFunctionSignature.FakeJavaAnnotationConstructor
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderImpl
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.`accessor$ReflectClassUtilKt$lambda0`
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.`accessor$ReflectClassUtilKt$lambda1`
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.getDesc
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationTargetMapper
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawTypeImpl
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.IntersectionTypeConstructor
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks

// Several single-argument lambdas merged into one class; kind selects the lambda.
public class LambdaDispatcher(private val kind: Int) : Function1<Any?, Any?> {
  /**
   * Every branch casts value with as, so an argument of the wrong type, or a null where a non-null
   * type is expected, throws before the branch does anything else.
   */
  public override fun invoke(value: Any?): Any? {
    when(kind) {
      // Kinds 0 to 4, 6 and 7 each hand the cast argument to one accessor and return its result
      // unchanged.
      0 -> return IntegerLiteralTypeConstructor.`accessor$IntegerLiteralTypeConstructor$lambda1`(value as TypeNode)
      1 -> return IntersectionTypeConstructor.`accessor$IntersectionTypeConstructor$lambda1`(value as TypeNode)
      2 -> return JavaAnnotationTargetMapper.`accessor$JavaAnnotationTargetMapper$lambda0`(value as DescriptorNode)
      3 -> return JvmBuiltInClassDescriptorFactory.`accessor$JvmBuiltInClassDescriptorFactory$lambda1`(value as DescriptorNode)
      4 -> return FakeJavaAnnotationConstructor.`accessor$JvmFunctionSignature$FakeJavaAnnotationConstructor$lambda0`(value as Method)
      // Kind 5 calls the imported getDesc extension on the Class and returns its result.
      5 -> return (value as Class<*>).getDesc()
      6 -> return KDeclarationContainerImpl.`accessor$KDeclarationContainerImpl$lambda2`(value as DeclarationEntry)
      7 -> return KDeclarationContainerImpl.`accessor$KDeclarationContainerImpl$lambda3`(value as FunctionNode)
      // Joins the pair as first = second; for example, a pair of "size" and a value whose string
      // form is 3 yields "size = 3". A first element that is not a String throws.
      8 -> {
        val pair = value as Pair<*, *>
        return (pair.first as String) + " = " + (pair.second as PairValue)
      }
      // Kinds 9, 10, 16 and 17 return null once the cast succeeds. For 10, 16 and 17 any Number is
      // accepted, such as a Long or a Double, because toInt converts rather than checks.
      9 -> {
        value as TypeMarker
        return null
      }
      10 -> {
        (value as Number).toInt()
        return null
      }
      11 -> return LazyJavaClassMemberScope.`accessor$LazyJavaClassMemberScope$lambda5`(value as MemberNode)
      12 -> return LazyJavaScope.`accessor$LazyJavaScope$lambda9`(value as ScopeEntry)
      // Kinds 13 to 15 all go to LazyJavaStaticClassScope but take different argument types, so
      // the kind must match the value the caller supplies.
      13 -> return LazyJavaStaticClassScope.`accessor$LazyJavaStaticClassScope$lambda0`(value as MemberNode)
      14 -> return LazyJavaStaticClassScope.`accessor$LazyJavaStaticClassScope$lambda1`(value as StaticMemberNode)
      15 -> return LazyJavaStaticClassScope.`accessor$LazyJavaStaticClassScope$lambda4`(value as TypeNode)
      16 -> {
        (value as Number).toInt()
        return null
      }
      17 -> {
        (value as Number).toInt()
        return null
      }
      // Kind 18 answers true for every FlagCandidate and kind 19 returns Unit for every
      // UnitTarget, so both act as constant functions over their type.
      18 -> {
        value as FlagCandidate
        return true
      }
      19 -> {
        value as UnitTarget
        return Unit
      }
      // Kinds 20 to 22 take the same FunctionNode type but reach three different OperatorChecks
      // accessors, so swapping instances changes which check runs.
      20 -> return OperatorChecks.`accessor$OperatorChecks$lambda0`(value as FunctionNode)
      21 -> return OperatorChecks.`accessor$OperatorChecks$lambda1`(value as FunctionNode)
      22 -> return OperatorChecks.`accessor$OperatorChecks$lambda2`(value as FunctionNode)
      23 -> return PackageFragmentProviderImpl.`accessor$PackageFragmentProviderImpl$lambda0`(value as PackageFragmentNode)
      24 -> return RawTypeImpl.`accessor$RawTypeImpl$lambda0`(value as String)
      // Kinds 25 and 26 both pin a constrained child's top to the parent's top. Kind 25 then pins
      // its end to the parent's end and kind 26 its start to the parent's start, which places the
      // child in the top-end or the top-start corner.
      25 -> {
        val scope = value as ConstrainScope
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        return Unit
      }
      26 -> {
        val scope = value as ConstrainScope
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        return Unit
      }
      // Kinds 27 and 28 both take a ParameterizedType but call different top-level accessors.
      27 -> return `accessor$ReflectClassUtilKt$lambda0`(value as ParameterizedType)
      28 -> return `accessor$ReflectClassUtilKt$lambda1`(value as ParameterizedType)
      else -> return ReflectJavaClass.`accessor$ReflectJavaClass$lambda0`(value as Class<*>)
    }
  }

  /**
   * Each instance holds only its kind and no other state, so one instance per kind can be shared
   * across all calls.
   */
  public companion object {
    public val INSTANCE_0: LambdaDispatcher

    public val INSTANCE_1: LambdaDispatcher

    public val INSTANCE_2: LambdaDispatcher

    public val INSTANCE_3: LambdaDispatcher

    public val INSTANCE_4: LambdaDispatcher

    public val INSTANCE_5: LambdaDispatcher

    public val INSTANCE_6: LambdaDispatcher

    public val INSTANCE_7: LambdaDispatcher

    public val INSTANCE_8: LambdaDispatcher

    public val INSTANCE_9: LambdaDispatcher

    public val INSTANCE_10: LambdaDispatcher

    public val INSTANCE_11: LambdaDispatcher

    public val INSTANCE_12: LambdaDispatcher

    public val INSTANCE_13: LambdaDispatcher

    public val INSTANCE_14: LambdaDispatcher

    public val INSTANCE_15: LambdaDispatcher

    public val INSTANCE_16: LambdaDispatcher

    public val INSTANCE_17: LambdaDispatcher

    public val INSTANCE_18: LambdaDispatcher

    public val INSTANCE_19: LambdaDispatcher

    public val INSTANCE_20: LambdaDispatcher

    public val INSTANCE_21: LambdaDispatcher

    public val INSTANCE_22: LambdaDispatcher

    public val INSTANCE_23: LambdaDispatcher

    public val INSTANCE_24: LambdaDispatcher

    public val INSTANCE_25: LambdaDispatcher

    public val INSTANCE_26: LambdaDispatcher

    public val INSTANCE_27: LambdaDispatcher

    public val INSTANCE_28: LambdaDispatcher

    public val INSTANCE_29: LambdaDispatcher

    /**
     * INSTANCE_n is always built with kind n, so the field name tells which branch of invoke it
     * runs.
     */
    init {
      INSTANCE_0 = LambdaDispatcher(0)
      INSTANCE_1 = LambdaDispatcher(1)
      INSTANCE_2 = LambdaDispatcher(2)
      INSTANCE_3 = LambdaDispatcher(3)
      INSTANCE_4 = LambdaDispatcher(4)
      INSTANCE_5 = LambdaDispatcher(5)
      INSTANCE_6 = LambdaDispatcher(6)
      INSTANCE_7 = LambdaDispatcher(7)
      INSTANCE_8 = LambdaDispatcher(8)
      INSTANCE_9 = LambdaDispatcher(9)
      INSTANCE_10 = LambdaDispatcher(10)
      INSTANCE_11 = LambdaDispatcher(11)
      INSTANCE_12 = LambdaDispatcher(12)
      INSTANCE_13 = LambdaDispatcher(13)
      INSTANCE_14 = LambdaDispatcher(14)
      INSTANCE_15 = LambdaDispatcher(15)
      INSTANCE_16 = LambdaDispatcher(16)
      INSTANCE_17 = LambdaDispatcher(17)
      INSTANCE_18 = LambdaDispatcher(18)
      INSTANCE_19 = LambdaDispatcher(19)
      INSTANCE_20 = LambdaDispatcher(20)
      INSTANCE_21 = LambdaDispatcher(21)
      INSTANCE_22 = LambdaDispatcher(22)
      INSTANCE_23 = LambdaDispatcher(23)
      INSTANCE_24 = LambdaDispatcher(24)
      INSTANCE_25 = LambdaDispatcher(25)
      INSTANCE_26 = LambdaDispatcher(26)
      INSTANCE_27 = LambdaDispatcher(27)
      INSTANCE_28 = LambdaDispatcher(28)
      INSTANCE_29 = LambdaDispatcher(29)
    }
  }
}
