/*
 * Static factory for placeholder error types, scopes and classifiers. Each create method copies
 * its message arguments and wraps them with a category in a new error object. createErrorType
 * builds a classifier first, then a type whose member scope is an ERROR_TYPE_SCOPE scope labelled
 * with that classifier's toString. The static block builds the shared instances, and
 * isErrorDeclaration recognises declarations that are an ErrorClass, sit directly inside one, or
 * are the error module itself.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {
   public static final ErrorTypes instance = new ErrorTypes();
   public static final ErrorModule errorModule;
   public static final ErrorClass unknownClassType;
   public static final ErrorKotlinType cyclicSupertypesType;
   public static final ErrorKotlinType errorPropertyType;
   public static final Set errorSet;

   public static final ErrorMemberScope createScopedErrorType(ErrorScopeCategory kind, boolean isScope, String... formatParams) {
      kind.getClass();
      ErrorMemberScope scope;
      // isScope selects FailingErrorScope instead of the plain ErrorMemberScope; both receive the
      // same copied parameters.
      if (isScope) {
         String[] params = Arrays.copyOf(formatParams, formatParams.length);
         int count = params.length;
         scope = new FailingErrorScope(kind, Arrays.copyOf(params, count));
      } else {
         scope = new ErrorMemberScope(kind, Arrays.copyOf(formatParams, formatParams.length));
      }

      return scope;
   }

   public static final ErrorMemberScope createErrorScopeType(ErrorScopeCategory kind, String... message) {
      kind.getClass();
      return createScopedErrorType(kind, false, Arrays.copyOf(message, message.length));
   }

   public static final ErrorKotlinType createErrorType(ErrorTypeCategory kind, String... message) {
      kind.getClass();
      List arguments = kotlin.collections.f.emptyList();
      String[] params = Arrays.copyOf(message, message.length);
      arguments.getClass();
      KotlinTypeConstructor constructor = createErrorClassifier(kind, Arrays.copyOf(params, params.length));
      return createErrorTypeWithArguments(kind, arguments, constructor, Arrays.copyOf(params, params.length));
   }

   public static ErrorConstructor createErrorClassifier(ErrorTypeCategory kind, String... message) {
      kind.getClass();
      return new ErrorConstructor(kind, Arrays.copyOf(message, message.length));
   }

   public static ErrorKotlinType createErrorTypeWithArguments(ErrorTypeCategory kind, List arguments, KotlinTypeConstructor constructor, String... message) {
      kind.getClass();
      arguments.getClass();
      // The scope's only message is constructor.toString(), so the classifier's text becomes the
      // scope label.
      return new ErrorKotlinType(constructor, createErrorScopeType(ErrorScopeCategory.ERROR_TYPE_SCOPE, constructor.toString()), kind, arguments, false, Arrays.copyOf(message, message.length));
   }

   public static final boolean isErrorDeclaration(DescriptorOwner descriptor) {
      // null yields false. A descriptor whose containing descriptor is an ErrorClass counts as an
      // error even if it is not one itself.
      return descriptor != null
            && (descriptor instanceof ErrorClass
                  || descriptor.getContainingDescriptor() instanceof ErrorClass
                  || descriptor == errorModule);
   }

   static {
      errorModule = ErrorModule.INSTANCE;
      unknownClassType = new ErrorClass(SymbolName.special(String.format(ErrorEntityKind.ERROR_CLASS.getDebugText(), Arrays.copyOf(new Object[]{"unknown class"}, 1))));
      // These calls go through createErrorClassifier and createScopedErrorType, neither of which
      // reads a static field, so they do not depend on fields assigned later in this block.
      cyclicSupertypesType = createErrorType(ErrorTypeCategory.CYCLIC_SUPERTYPES);
      errorPropertyType = createErrorType(ErrorTypeCategory.ERROR_PROPERTY_TYPE);
      errorSet = kotlin.collections.p.setOf(new ErrorProperty());
   }
}
