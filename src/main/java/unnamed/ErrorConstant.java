/*
 * Constant standing for an error: its stored value is Unit, getType builds an error type from the
 * message, getValue always throws, and toString returns the message.
 */
package unnamed;

import kotlin.Unit;

public final class ErrorConstant extends ConstantValueBase {
   public final String message;

   public ErrorConstant(String message) {
      super(Unit.INSTANCE);
      this.message = message;
   }

   @Override
   public ResolvedType getType(DeclarationContainer module) {
      return ErrorTypes.createErrorType(ErrorTypeCategory.ERROR_CONSTANT_VALUE, this.message);
   }

   @Override
   public Object getValue() {
      throw new UnsupportedOperationException();
   }

   public String toString() {
      return this.message;
   }
}
