/*
 * A float value that can be read as a primitive or boxed and written as a float.
 */
package unnamed;

public interface MutableFloatValue extends FloatValueProvider, ValueWithSetter {
   @Override
   float getFloatValue();

   Float getValue();

   void setFloatValue(float value);

   void setValue(float value);
}
