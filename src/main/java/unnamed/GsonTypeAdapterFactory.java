/*
 * Supplies a type adapter only for raw types that match the factory's kind, and null for every
 * other type. Kind 0 returns the stored delegate for Number, and kind 1 builds a MapTypeAdapter
 * around the delegate for Object. Any other kind returns the delegate for Calendar or
 * GregorianCalendar.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class GsonTypeAdapterFactory implements TypeAdapterFactoryBase {

    public final int kind;
    public final Object delegate;

    /**
     * The delegate's expected type depends on kind: cr8 for 0, coc for 1 and mwc otherwise. A
     * mismatch throws ClassCastException only when a matching type is requested.
     */
    public GsonTypeAdapterFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

   @Override
   public final TypeAdapterBase create(nt5 context, TypeToken token) {
      TypeAdapterBase result;
      switch (this.kind) {

         case 0:
            // The comparison is exact on the raw class, so a subclass such as Integer gets null.
            result = token.getRawType() == Number.class ? (cr8)this.delegate : null;
            break;
         case 1:
            // A new adapter is built on each call, using the context passed in.
            result = token.getRawType() == Object.class ? new MapTypeAdapter(context, (coc)this.delegate) : null;
            break;
         default:
            Class rawType = token.getRawType();
            // Calendar and GregorianCalendar share one delegate, while a request for, say, Date
            // yields null.
            result = rawType != Calendar.class ? (rawType == GregorianCalendar.class ? (mwc)this.delegate : null) : (mwc)this.delegate;
      }

      return result;
   }

   @Override
   public String toString() {
      // Only kind 2 gets a descriptive string. Kinds above 2 share create's default branch but
      // fall back to Object.toString here.
      switch (this.kind) {
         case 2:
            StringBuilder sb = new StringBuilder();
            sb.append("Factory[type=");
            sb.append("java.util.Calendar+java.util.GregorianCalendar");
            sb.append(",adapter=");
            sb.append((mwc)this.delegate);
            sb.append("]");
            return sb.toString();
         default:
            return super.toString();
      }
   }
}
