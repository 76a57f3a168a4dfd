/*
 * A Kotlin type that forwards nullability, constructor, arguments, member scope and attributes to
 * a delegate SimpleType supplied by the subclass. Both refine overloads go through refineDelegate,
 * which wraps the delegate again with the subclass's withDelegate, so each call returns a new
 * wrapper chosen by the subclass.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;

public abstract class DelegatingType extends SimpleType {
 public abstract SimpleType getDelegate();

 @Override
 public boolean isMarkedNullable() {
  return getDelegate().isMarkedNullable();
 }

 @Override
 public final TypeConstructor getConstructor() {
  return getDelegate().getConstructor();
 }

 @Override
 public final List getArguments() {
  return getDelegate().getArguments();
 }

 @Override
 public final MemberScope getMemberScope() {
  return getDelegate().getMemberScope();
 }

 @Override
 public TypeAttributes getAttributes() {
  return getDelegate().getAttributes();
 }

 /**
  * getClass throws NullPointerException if the refiner or the delegate is null, then the delegate
  * is passed unchanged to withDelegate.
  */
 public SimpleType refineDelegate(KotlinTypeRefiner kotlinTypeRefiner) {
  kotlinTypeRefiner.getClass();
  SimpleType delegate = this.getDelegate();
  delegate.getClass();
  return this.withDelegate(delegate);
 }

 public abstract DelegatingType withDelegate(SimpleType delegate);

 @Override
 public KotlinType refineKotlinType(KotlinTypeRefiner kotlinTypeRefiner) {
  return this.refineDelegate(kotlinTypeRefiner);
 }

 @Override
 public UnwrappedType refine(KotlinTypeRefiner kotlinTypeRefiner) {
  return this.refineDelegate(kotlinTypeRefiner);
 }
}
