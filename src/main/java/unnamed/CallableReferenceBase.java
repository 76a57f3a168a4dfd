/*
 * Holds what identifies a callable reference: owner class, optional bound receiver, name,
 * signature, arity and flag bits. equals and hashCode compare and combine those same fields, so
 * two references built from equal inputs match. getArity reports the stored arity, and toString
 * leaves the text to ReflectionSupport.factory.
 */
package unnamed;

import java.util.Objects;
import java.io.Serializable;

public abstract class CallableReferenceBase implements ArityProvider, Serializable {
   public final int arity;
   public final int flags;
   public final Object receiver;
   public final Class owner;
   public final String name;
   public final String signature;
   public final boolean isTopLevel;

   /**
    * Arity is stored as given. Receiver may be null, but owner, name and signature are
    * dereferenced by equals and hashCode and must be non-null.
    */
   public CallableReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
      this.receiver = receiver;
      this.owner = owner;
      this.name = name;
      this.signature = signature;
      // Taken from the lowest bit of the flags, which marks a top-level declaration.
      this.isTopLevel = (flags & 1) == 1;
      this.arity = arity;
      // The lowest bit is dropped before storing. For example, flags 5 stores 2, and inputs 4 and 5
      // differ only through isTopLevel.
      this.flags = flags >> 1;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CallableReferenceBase)) {
         return false;
      } else {
         CallableReferenceBase that = (CallableReferenceBase)other;
         if (this.isTopLevel != that.isTopLevel) {
            return false;
         } else if (this.arity != that.arity) {
            return false;
         } else if (this.flags != that.flags) {
            return false;
         } else if (!Objects.equals(this.receiver, that.receiver)) {
            return false;
         } else if (!this.owner.equals(that.owner)) {
            return false;
         } else if (!this.name.equals(that.name)) {
            return false;
         } else {
            return this.signature.equals(that.signature);
         }
      }
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final int hashCode() {
      int receiverHash;
      if (this.receiver != null) {
         receiverHash = this.receiver.hashCode();
      } else {
         receiverHash = 0;
      }

      return ((HashCombiner2.addStringHash(HashCombiner2.addStringHash((this.owner.hashCode() + receiverHash * 31) * 31, 31, this.name), 31, this.signature) + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity) * 31 + this.flags;
   }

   @Override
   public final String toString() {
      return ReflectionSupport.factory.render(this);
   }
}
