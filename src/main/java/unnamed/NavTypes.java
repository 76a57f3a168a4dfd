/*
 * Holds one eagerly created, shared instance of each of eleven navigation argument types as static
 * final fields. These cover nullable int, boolean, float, long and double; non-null double and
 * string; a nullable-string array and list; and a double array and list. All eleven are built
 * together when the class is first initialised, and callers reuse these singletons instead of
 * creating new type objects. Because the class is abstract and declares nothing but these fields,
 * it cannot itself be instantiated and serves only as a holder.
 */
package unnamed;

import androidx.navigation.serialization.InternalNavType$BoolNullableType$1;
import androidx.navigation.serialization.InternalNavType$DoubleArrayType$1;
import androidx.navigation.serialization.InternalNavType$DoubleListType$1;
import androidx.navigation.serialization.InternalNavType$DoubleNullableType$1;
import androidx.navigation.serialization.InternalNavType$DoubleType$1;
import androidx.navigation.serialization.InternalNavType$FloatNullableType$1;
import androidx.navigation.serialization.InternalNavType$IntNullableType$1;
import androidx.navigation.serialization.InternalNavType$LongNullableType$1;
import androidx.navigation.serialization.InternalNavType$StringNonNullableType$1;
import androidx.navigation.serialization.InternalNavType$StringNullableArrayType$1;
import androidx.navigation.serialization.InternalNavType$StringNullableListType$1;

public abstract class NavTypes {
   public static final InternalNavType$IntNullableType$1 INT_NULLABLE_TYPE = new InternalNavType$IntNullableType$1();
   public static final InternalNavType$BoolNullableType$1 BOOL_NULLABLE_TYPE = new InternalNavType$BoolNullableType$1();
   /**
    * Unlike the nullable entries around it, this double type and the string type below are the
    * non-nullable forms.
    */
   public static final InternalNavType$DoubleType$1 DOUBLE_TYPE = new InternalNavType$DoubleType$1();
   public static final InternalNavType$DoubleNullableType$1 DOUBLE_NULLABLE_TYPE = new InternalNavType$DoubleNullableType$1();
   public static final InternalNavType$FloatNullableType$1 FLOAT_NULLABLE_TYPE = new InternalNavType$FloatNullableType$1();
   public static final InternalNavType$LongNullableType$1 LONG_NULLABLE_TYPE = new InternalNavType$LongNullableType$1();
   public static final InternalNavType$StringNonNullableType$1 STRING_NON_NULLABLE_TYPE = new InternalNavType$StringNonNullableType$1();
   /**
    * Both strings and doubles get an array form and a list form, so each collection shape has its
    * own ready type.
    */
   public static final InternalNavType$StringNullableArrayType$1 STRING_NULLABLE_ARRAY_TYPE = new InternalNavType$StringNullableArrayType$1();
   public static final InternalNavType$StringNullableListType$1 STRING_NULLABLE_LIST_TYPE = new InternalNavType$StringNullableListType$1();
   public static final InternalNavType$DoubleArrayType$1 DOUBLE_ARRAY_TYPE = new InternalNavType$DoubleArrayType$1();
   public static final InternalNavType$DoubleListType$1 DOUBLE_LIST_TYPE = new InternalNavType$DoubleListType$1();
}
